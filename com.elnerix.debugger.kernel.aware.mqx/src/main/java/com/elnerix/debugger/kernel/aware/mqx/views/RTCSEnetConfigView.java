/*
 * Shows Ethernet configuration rows in a five-column unlabeled tree table built by the parent
 * class, with input keyed by the Ethernet configuration command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows the RTCS Ethernet configuration.
 */
public class RTCSEnetConfigView extends MqxViewParent{
	
	private final String columns[] = {"", "", "","", ""};
	private final int widths[] = {220, 160, 160, 160, 160};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSEnetConfigView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gENETCfgCmdID.ordinal();

	public RTCSEnetConfigView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		// Must come after createView, which creates the viewer and the content and label providers
		// that this input is handed to.
		viewer.setInput( new MqxResourceItem(PluginViewID.gENETCfgCmdID, true));
	}
}
