/*
 * Binds the Ethernet configuration menu action to its view, taking the command number from that
 * view and its view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.RTCSEnetConfigView;

import org.eclipse.ui.IWorkbenchWindow;

public class RTCSEnetConfigAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = RTCSEnetConfigView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSEnetConfigView"; //$NON-NLS-1$
	}
}
