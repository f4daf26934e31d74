package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxMutexesView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXMutexesAction extends MQXActionParent
{
	/**
	 * Binds this action to the mutexes view by its command number and view ID.
	 */
	public void init(IWorkbenchWindow workbenchWindow)
	{
		// The parent init runs first, so the view command and ID set after it take precedence.
		super.init(workbenchWindow);
		ourViewID = MqxMutexesView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMutexesView"; //$NON-NLS-1$
	}
}
