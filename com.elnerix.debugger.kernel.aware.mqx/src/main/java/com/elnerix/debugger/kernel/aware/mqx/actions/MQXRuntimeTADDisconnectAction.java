/*
 * Closes an open runtime TAD connection and switches the shared item manager out of runtime mode.
 * It then tells the user and calls the connect action's helper to refresh the task summary view.
 * init supplies the interface, manager and window.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class MQXRuntimeTADDisconnectAction extends Action implements
		IWorkbenchWindowActionDelegate{

	RuntimeTADCom runtimeTAD = null;
	MqxItemManager manager = null;
	IWorkbenchWindow window = null;

	public void run(IAction action) {
	
		if(runtimeTAD == null)
			return;
		
		// With no open connection, run does nothing and shows no message.
		if(runtimeTAD.isOpen())
		{
			runtimeTAD.close();
			
			// If the manager is null, the connection is still closed, but no message appears and
			// the view is not toggled.
			if(manager != null){
				manager.setRuntimeMode(false);
				
				MessageDialog.openInformation(null, RuntimeTADCom.RUNTIME_TAD_NAME, "Connection to target has been closed.");
				MQXRuntimeTADConnectAction.toggleTaskSummaryView(window, false);
			}
	    }
	}
	
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		return;
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
		runtimeTAD = RuntimeTADCom.getRuntimeTADInterface();
		manager = MqxItemManager.getManager();
		this.window = window;
	}

}
