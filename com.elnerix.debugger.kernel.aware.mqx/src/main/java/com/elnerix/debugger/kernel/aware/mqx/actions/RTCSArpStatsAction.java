/*
 * Binds the ARP statistics menu action to its view, taking the command number from that view and
 * its view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.RTCSArpStatsView;

import org.eclipse.ui.IWorkbenchWindow;

public class RTCSArpStatsAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = RTCSArpStatsView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSArpStatsView"; //$NON-NLS-1$
	}
}
