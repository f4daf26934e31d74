/*
 * Binds the names menu action to its view through the view's command number and its workbench view
 * ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxNamesView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXNamesAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = MqxNamesView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxNamesView"; //$NON-NLS-1$
	}
}
