/*
 * Menu action for lightweight events: init sets that view's command ID for the enabled state and
 * the registered view ID shown by the inherited run.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxLwEventsView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXLwEventsAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxLwEventsView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwEventsView";
	}
}
