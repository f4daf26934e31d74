/*
 * Builds a five-column tree view of lightweight memory pools with the same headers as the block
 * view except Owner, sets its input from the pools command ID, and overrides setFocus with an
 * empty body.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Lightweight Memory block pool information
 * 
 */
public class MqxLwMemPoolsView extends MqxViewParent {
	
	private final String[] columns = {"Address", "Size Hex", "Size Dec.", "Owner", "Type"};
	/**
	 * Widths pair with the headers in order, from 190 for Address to 200 for Type.
	 */
	private final int[] widths = {190, 150, 160, 150, 200};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMemPoolsView";
	/**
	 * ordinal() of gLWMemoryPoolsCmdID, so it changes if the PluginViewID constants are reordered.
	 */
	public static final int ViewCommandID = PluginViewID.gLWMemoryPoolsCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gLWMemoryPoolsCmdID, true));		
	}

	/**
	 * Empty override, so nothing inside the view takes focus when the view is activated.
	 */
	@Override
	public void setFocus() {
	}
}
