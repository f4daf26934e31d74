/*
 * Shows message queue rows in a three-column tree table. The parent class builds the viewer, and
 * this class sets its input to an item keyed by the message queue command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows message queues of the MQX kernel.
 */
public class MqxMessageQView extends MqxViewParent{
	
	private final String columns[] = {"Queue#", "Entries", "Type/Owner"};
	/**
	 * Initial pixel widths; copied text pads each cell to the column's current width divided by 7,
	 * counted in characters.
	 */
	private final int widths[] = {160, 160, 400};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMessageQView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gMsgQueueInfoCmdID.ordinal();

	public MqxMessageQView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);

		viewer.setInput( new MqxResourceItem(PluginViewID.gMsgQueueInfoCmdID, true));
	}
}
