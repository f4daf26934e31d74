/*
 * Shows message pool rows in a five-column tree table built by the parent class, with input keyed
 * by the message pool command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows message pools of the MQX kernel.
 */
public class MqxMessagePoolsView extends MqxViewParent{
	
	private final String columns[] = {"Type/ID", "Size", "Total#", "Free", "Limit"};
	private final int widths[] = {190, 150, 150, 150,150};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMessagePoolsView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gMsgPoolInfoCmdID.ordinal();

	public MqxMessagePoolsView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		// Must follow createView, which creates the viewer used here; setting input earlier would
		// hit a null viewer.
		viewer.setInput( new MqxResourceItem(PluginViewID.gMsgPoolInfoCmdID, true));
	}

}
