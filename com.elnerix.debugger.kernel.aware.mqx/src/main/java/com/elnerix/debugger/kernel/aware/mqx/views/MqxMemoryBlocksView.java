/*
 * Builds a five-column tree view of memory blocks and sets its input to a new MqxResourceItem
 * created from the memory info command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Memory block information. Contain info about individual blocks
 * 
 */
public class MqxMemoryBlocksView extends MqxViewParent {
	
	private final String[] columns = {"Address", "Size", "Size (Dec)", "Owner", "Type"};
	/**
	 * Address gets 190 and each of the other four headers gets 160.
	 */
	private final int[] widths = {190, 160, 160, 160, 160};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryBlocksView";
	/**
	 * ordinal() of gMemoryInfoCmdID, the same constant passed to MqxResourceItem below; enum order
	 * decides it.
	 */
	public static final int ViewCommandID = PluginViewID.gMemoryInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gMemoryInfoCmdID, true));		
	}
}
