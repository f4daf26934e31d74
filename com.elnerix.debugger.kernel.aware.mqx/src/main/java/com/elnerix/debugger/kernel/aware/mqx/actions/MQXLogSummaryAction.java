/*
 * Menu action for the log summary: init sets the log summary view's command ID, which decides
 * enabling, and the view ID that the inherited run opens.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxLogSummaryView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXLogSummaryAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxLogSummaryView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLogSummaryView";
	}
}
