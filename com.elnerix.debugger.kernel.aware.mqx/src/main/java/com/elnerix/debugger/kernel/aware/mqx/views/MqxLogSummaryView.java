/*
 * Builds a three-column tree view summarising logs and sets its input to a new MqxResourceItem
 * created from the log summary command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of summary data about all logs
 * 
 */
public class MqxLogSummaryView extends MqxViewParent {
		
	private final String[] columns = {"Log Number", "Current Status", "Type"};
	/**
	 * Widths pair with the three headers in order: 200 for Log Number, 220 for Current Status, 160
	 * for Type.
	 */
	private final int[] widths = {200, 220, 160};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLogSummaryView";
	/**
	 * ordinal() depends on where gLogSumCmdID is declared in PluginViewID, not on its name.
	 */
	public static final int ViewCommandID = PluginViewID.gLogSumCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gLogSumCmdID, true));		
	}
}
