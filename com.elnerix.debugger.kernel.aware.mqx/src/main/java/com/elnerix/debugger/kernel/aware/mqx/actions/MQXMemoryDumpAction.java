/*
 * Menu action that asks the MQX item manager to send the MQX data command. Enabling still follows
 * the parent's availability check on gMQXDataCmdID.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchWindow;

public class MQXMemoryDumpAction extends MQXActionParent
{
	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = PluginViewID.gMQXDataCmdID.ordinal();
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MQXMemoryDumpAction";
	}
	
	/**
	 * Called when the action is run.
	 */
	@Override
	public void run(IAction action)
	{
		MqxItemManager manager = MqxItemManager.getManager();
		// Sends the command rather than opening a view, so the ID set in init plays no part when
		// this runs.
		manager.sendCommand(ourViewID);
	}
}
