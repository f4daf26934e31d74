/*
 * Binds the partition summary menu action to its view, taking the command number from that view
 * and naming it by view ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.MqxPartitionSummaryView;

import org.eclipse.ui.IWorkbenchWindow;

public class MQXPartitionSummaryAction extends MQXActionParent
{
	public void init(IWorkbenchWindow workbenchWindow)
	{
		super.init(workbenchWindow);
		ourViewID = MqxPartitionSummaryView.ViewCommandID;
		ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxPartitionSummaryView"; //$NON-NLS-1$
	}
}
