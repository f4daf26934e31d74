/*
 * Binds the semaphores menu action to its view, taking the command number from that view and its
 * view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxSemaphoresView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXSemaphoresAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = MqxSemaphoresView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxSemaphoresView"; //$NON-NLS-1$
	}
}
