/*
 * Menu action for MQX kernel data: init sets the kernel data view's command ID, which decides
 * enabling, and the registered view ID opened by the inherited run.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxKernelDataView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXKernelDataAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxKernelDataView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxKernelDataView";
	}
}
