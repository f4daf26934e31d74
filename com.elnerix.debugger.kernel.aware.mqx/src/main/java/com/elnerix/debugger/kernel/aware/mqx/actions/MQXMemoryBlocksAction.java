/*
 * Menu action for memory blocks: init sets the memory blocks view's command ID, used for enabling,
 * and the view ID that the inherited run shows.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryBlocksView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXMemoryBlocksAction extends MQXActionParent
{

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxMemoryBlocksView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryBlocksView";
	}
}
