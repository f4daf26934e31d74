/*
 * Shows configuration rows in a five-column tree table built by the parent class, with input keyed
 * by the configuration command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows the RTCS configuration.
 */
public class RTCSConfigView extends MqxViewParent{
	
	private final String columns[] = {"", "", "","", ""};
	/**
	 * The columns are unlabeled; these widths only set their size and how far copied cells are
	 * padded.
	 */
	private final int widths[] = {220, 160, 160, 160, 160};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSConfigView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gRTCSConfigCmdID.ordinal();

	public RTCSConfigView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gRTCSConfigCmdID, true));
	}
}
