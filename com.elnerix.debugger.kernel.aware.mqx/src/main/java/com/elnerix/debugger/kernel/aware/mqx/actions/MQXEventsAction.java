/*
 * Menu action for MQX events: init sets the events view's command ID, used for enabling, and the
 * view ID that the inherited run opens.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxEventsView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXEventsAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxEventsView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxEventsView";
	}
}
