/*
 * Shows a partition summary in a three-column tree table built by the parent class, with input
 * keyed by the partition summary command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows partitions in the system.
 */
public class MqxPartitionSummaryView extends MqxViewParent{
	
	/**
	 * Headers are empty, so the header row shows no labels and copied text starts with a row of
	 * padding only.
	 */
	private final String columns[] = {"","",""};
	private final int widths[] = { 200, 200, 160};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxPartitionSummaryView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gPartSumCmdID.ordinal();

	public MqxPartitionSummaryView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gPartSumCmdID, true));
	}
}
