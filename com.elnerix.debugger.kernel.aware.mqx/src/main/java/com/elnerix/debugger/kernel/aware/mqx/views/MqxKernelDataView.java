package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of kernel data (stored in kernel data structure)
 *
 */

public class MqxKernelDataView extends MqxViewParent {
	
	/**
	 * The third header is blank, but it still needs its own width, 250.
	 */
	private final String[] columns = { "Property", "Value", ""};
	private final int[] widths = { 300, 400, 250 };
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxKernelDataView";
	/**
	 * Ordinal of gKernelInfoCmdID, which reordering the enum changes. The input item below uses
	 * the same constant.
	 */
	public static final int ViewCommandID = PluginViewID.gKernelInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		
		// This code will retrieve the data from some command and update the master element accordingly
		viewer.setInput(new MqxResourceItem(PluginViewID.gKernelInfoCmdID, true));		
	}
	
}
