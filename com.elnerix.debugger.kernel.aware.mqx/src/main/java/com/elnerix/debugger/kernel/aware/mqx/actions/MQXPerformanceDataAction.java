/*
 * Unlike the view actions, run opens no view and sends the performance-data command number to the
 * shared item manager. That number is the PluginViewID ordinal, so reordering that enum changes
 * the value sent.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

public class MQXPerformanceDataAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = PluginViewID.gPerfDataCmdID.ordinal();
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxPerformanceDataAction"; //$NON-NLS-1$
	}
	
	public void run(IAction action){
		MqxItemManager manager = MqxItemManager.getManager();
		manager.sendCommand(PluginViewID.gPerfDataCmdID.ordinal());
	}

}
