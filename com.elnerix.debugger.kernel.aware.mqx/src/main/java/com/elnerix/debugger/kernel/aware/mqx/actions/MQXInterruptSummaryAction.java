/*
 * Menu action for the interrupt summary: init sets the interrupt summary view's command ID, used
 * when enabling the action, and the view ID the inherited run opens.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxInterruptSummaryView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXInterruptSummaryAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxInterruptSummaryView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxInterruptSummaryView";
	}
}
