/*
 * Menu entry with the UNDEFINED command number whose run returns at once. Choosing it changes
 * nothing and sends nothing to the item manager.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

public class MQXRefreshMenuAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = PluginViewID.UNDEFINED.ordinal();
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxRefreshAction"; //$NON-NLS-1$
	}
	
	public void run(IAction action){
		// here we do nothing
		return;
	}
}
