/*
 * Builds a two-column tree view of memory extension blocks, showing block address and size, and
 * sets its input to a new MqxResourceItem created from the memory extension command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Memory extension blocks. Display basic global info about blocks (address and size)
 * 
 */
public class MqxMemoryExtensionBlocksView extends MqxViewParent {
	
	private final String[] columns = {"Block Address", "Block Size"};
	/**
	 * Both headers get the same width of 200.
	 */
	private final int[] widths = {200, 200};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryExtensionBlocksView";
	/**
	 * The position of gMemoryExtInfoCmdID in PluginViewID, which changes if that enum is
	 * reordered.
	 */
	public static final int ViewCommandID = PluginViewID.gMemoryExtInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gMemoryExtInfoCmdID, true));		
	}
}
