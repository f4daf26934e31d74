/*
 * Builds a three-column tree view of lightweight message queues and sets its input to a new
 * MqxResourceItem created from the lightweight message queue command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Lightweight Message Queue Information
 * 
 */
public class MqxLwMessageQView extends MqxViewParent {
	
	private final String[] columns = {"Queue Address", "Entries", "Valid"};
	/**
	 * Queue Address gets 320, Entries 150 and Valid 100, one width per header.
	 */
	private final int[] widths = {320, 150, 100};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMessageQView";
	/**
	 * The position of gLWMsgQueueInfoCmdID within PluginViewID, the same constant passed to
	 * MqxResourceItem below.
	 */
	public static final int ViewCommandID = PluginViewID.gLWMsgQueueInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gLWMsgQueueInfoCmdID, true));		
	}
}
