/*
 * Shows ready-queue rows in a four-column tree table. The parent class builds the viewer and
 * actions, and this class sets the input to an item keyed by the ready queue command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows built-in ready queues of the MQX kernel.
 */
public class MqxReadyQueueView extends MqxViewParent{
	
	private final String columns[] = {"Priority", "Task ID", "TD","Task Name"};
	private final int widths[] = {200, 150, 160, 150};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxReadyQueueView"; //$NON-NLS-1$
	/**
	 * Ordinal of the command constant, fixed by its position in PluginViewID.
	 */
	public static final int ViewCommandID = PluginViewID.gReadyQCmdID.ordinal();

	public MqxReadyQueueView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gReadyQCmdID, true));
	}

}
