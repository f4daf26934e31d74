/*
 * Opens the system browser view with the UNDEFINED command number, and greys itself out while the
 * item manager is in runtime mode.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;

public class MQXSystemBrowserAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{	
		super.init(workbenchWindow);
		ourViewID = PluginViewID.UNDEFINED.ordinal();
		ID = "com.elnerix.system.browser.ui.TabbedSystemView"; //$NON-NLS-1$
	}
	
	/**
	 * Enablement is recomputed on each selection change. A null inherited manager leaves the
	 * action enabled.
	 */
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		
		if(manager != null && manager.isInRuntimeMode())
		{
			action.setEnabled(false);
			return;
		}
		
		action.setEnabled(true);
	}
}
