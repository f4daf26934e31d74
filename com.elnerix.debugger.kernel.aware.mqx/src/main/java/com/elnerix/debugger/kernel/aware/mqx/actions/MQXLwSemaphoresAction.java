/*
 * Menu action for lightweight semaphores: init sets that view's command ID, which decides
 * enabling, and the view ID the inherited run opens.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxLwSemaphoresView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXLwSemaphoresAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxLwSemaphoresView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwSemaphoresView";
	}
}
