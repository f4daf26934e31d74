/*
 * Builds a five-column tree view listing lightweight timer queues and sets its input to a new
 * MqxResourceItem created from the lightweight timer command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Lightweight Timer information. 
 * Contains info about all LWTimer queues in the system
 * 
 */
public class MqxLwTimerQueuesView extends MqxViewParent {
	
	private final String[] columns = {"LWTimer Queue", "Valid", "Number of LWTimer(s)", "Timer Period", "Time to Fire"};
	/**
	 * Five widths match the five headers; Timer Period and Time to Fire each get 100 even though
	 * their headers are long.
	 */
	private final int[] widths = {190, 100, 190, 100, 100};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwTimerQueuesView";
	/**
	 * The enum position of gLWTimerInfoCmdID, the same constant that builds the root item below.
	 */
	public static final int ViewCommandID = PluginViewID.gLWTimerInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gLWTimerInfoCmdID, true));		
	}
}
