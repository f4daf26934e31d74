/*
 * Menu action for message queues: init sets the message queue view's command ID for enabling and
 * the view ID the inherited run shows.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxMessageQView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXMessageQAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxMessageQView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMessageQView";
	}
}
