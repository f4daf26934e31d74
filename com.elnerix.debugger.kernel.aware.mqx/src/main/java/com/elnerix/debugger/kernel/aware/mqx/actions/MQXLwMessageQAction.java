/*
 * Menu action for lightweight message queues: init sets that view's command ID and view ID for the
 * inherited enabling and run. It declares IWorkbenchWindowActionDelegate, which MQXActionParent
 * already implements.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMessageQView;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class MQXLwMessageQAction extends MQXActionParent implements IWorkbenchWindowActionDelegate
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxLwMessageQView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMessageQView";
	}
}
