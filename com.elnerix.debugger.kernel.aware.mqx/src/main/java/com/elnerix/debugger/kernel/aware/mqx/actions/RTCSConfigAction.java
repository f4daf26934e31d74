/*
 * Binds the RTCS configuration menu action to its view, taking the command number from that view
 * and its view ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.RTCSConfigView;

import org.eclipse.ui.IWorkbenchWindow;

public class RTCSConfigAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = RTCSConfigView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSConfigView"; //$NON-NLS-1$
	}
}
