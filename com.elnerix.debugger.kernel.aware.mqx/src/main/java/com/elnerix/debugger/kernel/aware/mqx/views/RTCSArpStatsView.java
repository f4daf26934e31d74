/*
 * Shows ARP statistics in a five-column tree table built by the parent class, with input keyed by
 * the ARP statistics command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows RTCS ARP statistics.
 */
public class RTCSArpStatsView extends MqxViewParent{
	
	/**
	 * Blank headers leave the header row unlabeled; the widths still size each column and pad
	 * copied cells.
	 */
	private final String columns[] = {"", "", "","", ""};
	private final int widths[] = {200, 200, 200, 100, 100};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSArpStatsView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gARPStatsID.ordinal();

	public RTCSArpStatsView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gARPStatsID, true));
	}
}
