/*
 * Binds the ready queue menu action to its view, taking the command number from that view and its
 * view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxReadyQueueView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXReadyQAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = MqxReadyQueueView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxReadyQueueView"; //$NON-NLS-1$
	}
}
