/*
 * Shows name and value rows in a two-column tree table whose viewer the parent class builds before
 * this class sets its input.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows named values in MQX.
 */
public class MqxNamesView extends MqxViewParent{
	
	private final String columns[] = {"Value","Name"};
	/**
	 * With two 200-pixel columns, copied text pads each shorter cell to 29 characters: 200/7 = 28,
	 * plus the one space always added.
	 */
	private final int widths[] = { 200, 200};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxNamesView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gNameInfoCmdID.ordinal();

	public MqxNamesView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gNameInfoCmdID, true));
	}
}
