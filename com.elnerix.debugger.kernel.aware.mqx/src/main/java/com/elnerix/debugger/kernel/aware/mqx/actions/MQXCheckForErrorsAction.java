/*
 * Menu action for the MQX error check: init ties it to the error-check view's command ID, which
 * decides enabling, and the inherited run opens that view.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxErrorsCheckView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXCheckForErrorsAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxErrorsCheckView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxErrorsCheckView";
	}
}
