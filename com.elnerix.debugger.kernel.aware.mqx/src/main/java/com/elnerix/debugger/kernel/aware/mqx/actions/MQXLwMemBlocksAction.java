/*
 * Menu action for lightweight memory blocks: init sets that view's command ID, used for enabling,
 * and the view ID opened by the inherited run.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMemBlocksView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXLwMemBlocksAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxLwMemBlocksView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwMemBlocksView";
	}
}
