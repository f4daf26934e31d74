/*
 * Menu action for I/O devices: init sets the I/O devices view's command ID for enabling and the
 * registered view ID that the inherited run shows.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxIODevicesView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXIODevicesAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxIODevicesView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxIODevicesView";
	}
}
