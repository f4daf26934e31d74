/*
 * Menu action for memory extension blocks: init sets that view's command ID, which decides the
 * enabled state, and the registered view ID opened by the inherited run.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryExtensionBlocksView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXMemoryExtensionBlocksAction extends MQXActionParent {

	/**
	 * Called when the action is initialized
	 * @param window
	 */
	@Override
	public void init(IWorkbenchWindow window) 
	{
		super.init(window);
		ourViewID = MqxMemoryExtensionBlocksView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMemoryExtensionBlocksView";
	}
	
}
