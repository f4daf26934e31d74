/*
 * Shows memory pool rows in a tree table. The parent class builds the viewer and actions, and this
 * class supplies only the column headers, widths and the input item built from its command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

public class MqxMemoryPoolsView extends MqxViewParent{
	
	/**
	 * Paired by index with widths, so both arrays need the same length.
	 */
	private final String columns[] = {"Start", "End", "Size (hex)", "Size (dec)", "Highest","Used","Percent used"};
	private final int widths[] = {160,160,160,160, 160,100,100};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryPoolsView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gMemoryPoolInfoCmdID.ordinal();

	public MqxMemoryPoolsView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gMemoryPoolInfoCmdID, true));
	}
}
