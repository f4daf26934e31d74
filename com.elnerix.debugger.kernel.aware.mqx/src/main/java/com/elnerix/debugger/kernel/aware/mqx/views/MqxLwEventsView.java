package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Lightweight Event data (stored in kernel data)
 * 
 */
public class MqxLwEventsView extends MqxViewParent {
	
	/**
	 * Six headers, six widths. Adding or removing a column means editing both arrays.
	 */
	private final String[] columns = {"LWEvent", "Valid", "BitMask", "Auto Clear", "Waiting#", "Symbol"};
	private final int[] widths = {190, 130, 160, 150, 130, 200};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwEventsView";
	/**
	 * Ordinal of gLWEventInfoCmdID, so reordering the enum changes it. Keep it matching the
	 * constant given to setInput.
	 */
	public static final int ViewCommandID = PluginViewID.gLWEventInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		
		// This code will retrieve the data from some command and update the master element accordingly
		viewer.setInput(new MqxResourceItem(PluginViewID.gLWEventInfoCmdID, true));		
	}
}
