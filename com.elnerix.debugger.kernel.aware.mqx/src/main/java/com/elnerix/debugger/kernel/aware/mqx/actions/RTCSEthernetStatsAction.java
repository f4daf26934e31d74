/*
 * Binds the Ethernet statistics menu action to its view, taking the command number from that view
 * and its view ID string.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.RTCSEthernetStatsView;

import org.eclipse.ui.IWorkbenchWindow;

public class RTCSEthernetStatsAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = RTCSEthernetStatsView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSEthernetStatsView"; //$NON-NLS-1$
	}
}
