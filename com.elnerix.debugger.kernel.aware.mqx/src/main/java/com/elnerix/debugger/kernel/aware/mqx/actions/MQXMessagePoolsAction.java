/*
 * Menu action for message pools: init sets the message pools view's command ID, used for enabling,
 * and the view ID opened by the inherited run.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxMessagePoolsView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXMessagePoolsAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxMessagePoolsView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMessagePoolsView";
	}
}
