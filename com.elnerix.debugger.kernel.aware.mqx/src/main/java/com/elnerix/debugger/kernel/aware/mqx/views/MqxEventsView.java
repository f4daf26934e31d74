package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of individual Event data (stored in kernel data)
 * 
 */

public class MqxEventsView extends MqxViewParent {
	
	private final String[] columns = {"Event", "Waiting#", "Bit Mask", "Name"};
	/**
	 * Same length as columns: four headers, four widths.
	 */
	private final int[] widths = {220, 150, 150, 300};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxEventsView";
	/**
	 * Ordinal of gEventInfoCmdID; reordering the enum changes it. Keep it matching the constant
	 * passed to setInput.
	 */
	public static final int ViewCommandID = PluginViewID.gEventInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		
		// This code will retrieve the data from some command and update the master element accordingly
		viewer.setInput(new MqxResourceItem(PluginViewID.gEventInfoCmdID, true));		
	}
}
