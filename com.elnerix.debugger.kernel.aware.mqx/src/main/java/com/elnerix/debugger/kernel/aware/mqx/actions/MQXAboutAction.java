package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.AboutBox;
import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

public class MQXAboutAction extends MQXActionParent 
{
	/**
	 * Called when the action is initialized
	 * @param window
	 */
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		// UNDEFINED makes the parent always enable this action instead of asking about view
		// availability.
		ourViewID = PluginViewID.UNDEFINED.ordinal();			// this is a special case
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxAboutAction";
	}
	
	/**
	 * Called when the action is run.
	 */
	@Override
	public void run(IAction action)
	{
		// Without a window there is no parent shell, so no dialog opens.
		if (window == null) {
			return;
		}
		AboutBox dlg = new AboutBox(window.getShell());
		dlg.open();
	}
}
