/*
 * Shows mutex rows in a seven-column tree table. Header texts and widths go to the parent's
 * createView, which builds the viewer that then receives an item keyed by the mutex command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows mutexes of the MQX kernel.
 */
public class MqxMutexesView extends MqxViewParent{
	
	private final String columns[] = {"Mutex","Locked By", "Waiting", "Destroy", "Wait Policy", "Prior Inherit", "Prior Protect"};
	private final int widths[] = {200, 400,   100, 100, 120, 120, 120};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxMutexesView"; //$NON-NLS-1$
	/**
	 * The ordinal follows the declaration order of the PluginViewID constants, so reordering them
	 * changes this value.
	 */
	public static final int ViewCommandID = PluginViewID.gMutexInfoCmdID.ordinal();

	public MqxMutexesView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gMutexInfoCmdID, true));
	}
}
