package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXTaskSummaryAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		// This view ID matches the one toggleTaskSummaryView hides and reopens after attaching or
		// detaching.
		super.init(workbenchWindow);
		ourViewID = MqxTaskSummaryView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView"; //$NON-NLS-1$
	}
}
