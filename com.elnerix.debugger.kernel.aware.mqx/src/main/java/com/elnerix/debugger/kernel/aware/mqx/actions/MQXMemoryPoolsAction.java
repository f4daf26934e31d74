/*
 * Menu action for memory pools: init sets the memory pools view's command ID for enabling and the
 * view ID that the inherited run opens.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryPoolsView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXMemoryPoolsAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxMemoryPoolsView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryPoolsView";
	}
}
