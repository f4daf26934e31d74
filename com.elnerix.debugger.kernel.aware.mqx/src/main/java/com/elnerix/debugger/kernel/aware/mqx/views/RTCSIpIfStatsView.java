/*
 * Creates the viewer with MqxViewParent.createView, five columns with empty headers and widths
 * 220, 160, 160, 160, 160. It then feeds it an MqxResourceItem for PluginViewID.gIPIFStatsCmdID
 * with true. ViewCommandID exposes that same constant's ordinal.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows RTCS IP interface statistics.
 */
public class RTCSIpIfStatsView extends MqxViewParent{
	
	private final String columns[] = {"", "", "","", ""};
	private final int widths[] = {220, 160, 160, 160, 160};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSIpIfStatsView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gIPIFStatsCmdID.ordinal();

	public RTCSIpIfStatsView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gIPIFStatsCmdID, true));
	}
}
