/*
 * Builds a three-column tree view for interrupt data and sets its input to a new MqxResourceItem
 * created from the interrupts command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of interrupts summary data
 * 
 */
public class MqxInterruptSummaryView extends MqxViewParent {
	
	private final String[] columns = {"Int#", "ISR", "Data"};
	/**
	 * One width per header: Int# gets 300, ISR 270 and Data 130.
	 */
	private final int[] widths = {300, 270, 130};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxInterruptSummaryView";
	/**
	 * This is the enum position of gIntsCmdID, the same constant passed to MqxResourceItem below.
	 */
	public static final int ViewCommandID = PluginViewID.gIntsCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gIntsCmdID, true));		
	}
}
