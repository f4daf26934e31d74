/*
 * Menu action for the kernel log: init sets the kernel log view's command ID for enabling and the
 * view ID that the inherited run shows.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxKernelLogView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXKernelLogAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxKernelLogView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxKernelLogView";
	}
}
