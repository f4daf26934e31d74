/*
 * Binds the stack usage menu action to its view, taking the command number from that view and its
 * view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxStackView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXStackUsageAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = MqxStackView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxStackView"; //$NON-NLS-1$
	}
}
