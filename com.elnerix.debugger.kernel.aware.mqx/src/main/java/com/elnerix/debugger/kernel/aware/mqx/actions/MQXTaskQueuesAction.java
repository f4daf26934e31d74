/*
 * Binds the task queues menu action to its view, taking the command number from that view and its
 * view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskQueuesView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXTaskQueuesAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = MqxTaskQueuesView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskQueuesView"; //$NON-NLS-1$
	}
}
