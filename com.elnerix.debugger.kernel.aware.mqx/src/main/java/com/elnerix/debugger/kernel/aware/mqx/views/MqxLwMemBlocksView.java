/*
 * Builds a five-column tree view of lightweight memory blocks and sets its input to a new
 * MqxResourceItem created from the lightweight memory blocks command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Lightweight Memory block information. Contain info about individual blocks
 * 
 */
public class MqxLwMemBlocksView extends MqxViewParent {
	
	private final String[] columns = {"Address", "Size Hex", "Size Dec.", "xOwner", "Type"};
	/**
	 * Five widths for five headers; the last column, Type, is the widest at 250.
	 */
	private final int[] widths = {190, 150, 160, 150, 250};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMemBlocksView";
	/**
	 * The enum position of gLWMemoryBlocksCmdID, the same constant used to build the root item
	 * below.
	 */
	public static final int ViewCommandID = PluginViewID.gLWMemoryBlocksCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gLWMemoryBlocksCmdID, true));		
	}
}
