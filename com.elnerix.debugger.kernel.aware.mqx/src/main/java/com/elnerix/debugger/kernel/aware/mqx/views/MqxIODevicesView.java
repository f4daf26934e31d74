package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of I/O devices
 *
 */

public class MqxIODevicesView extends MqxViewParent {
	
	/**
	 * Three headers paired with three widths; keep both arrays the same length.
	 */
	private final String[] columns = {"Name", "Type", "Init. Handle"};
	private final int[] widths = {200, 200, 160};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxIODevicesView";
	/**
	 * Enum ordinal, so reordering PluginViewID shifts it. Keep it on the same constant as the
	 * input item below.
	 */
	public static final int ViewCommandID = PluginViewID.gIODevicesCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		
		// This code will retrieve the data from some command and update the master element accordingly
		viewer.setInput(new MqxResourceItem(PluginViewID.gIODevicesCmdID, true));		
	}
}
