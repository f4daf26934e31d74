/*
 * Shows a task summary in a six-column tree table. The parent class creates the viewer, the
 * content and label providers and the actions, and this class sets the input to an item keyed by
 * the task info command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows a summary of the tasks in MQX.
 */
public class MqxTaskSummaryView extends MqxViewParent{
	private final String columns[] = {"Task Name", "Task ID", "TD","Priority", "State", "Task Error Code"};
	private final int widths[] = {190, 150, 160, 100, 150, 240};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gTaskInfoCmdID.ordinal();

	public MqxTaskSummaryView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		// Needs createView first, since viewer is null until then.
		viewer.setInput( new MqxResourceItem(PluginViewID.gTaskInfoCmdID, true));
	}
}
