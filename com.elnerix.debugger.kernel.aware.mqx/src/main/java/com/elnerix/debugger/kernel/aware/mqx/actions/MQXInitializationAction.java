/*
 * Menu action for the initialization view: init runs the parent setup first, then sets the command
 * ID checked for enabling and the view ID opened when run.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxInitializationView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXInitializationAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxInitializationView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxInitializationView";
	}
}
