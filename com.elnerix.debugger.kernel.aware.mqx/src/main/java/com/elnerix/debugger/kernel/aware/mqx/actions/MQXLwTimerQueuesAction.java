/*
 * Menu action for lightweight timer queues: init sets that view's command ID for the enabled state
 * and the registered view ID opened by the inherited run.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxLwTimerQueuesView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXLwTimerQueuesAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxLwTimerQueuesView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwTimerQueuesView";
	}
}
