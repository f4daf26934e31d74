/*
 * Binds the lightweight memory pools menu action to its view, taking that view's command number
 * and view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMemPoolsView;

import org.eclipse.ui.IWorkbenchWindow;

public class MqxLwMemPoolsAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = MqxLwMemPoolsView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMemPoolsView"; //$NON-NLS-1$
	}
}
