/*
 * Shows per-task stack usage in a six-column tree table whose viewer and actions come from the
 * parent class. This class supplies the headers, the widths and the stack-use input item.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows task stack usage summary in MQX.
 */
public class MqxStackView extends MqxViewParent{
	private final String columns[] = {"Task", "Stack Base", "Stack Limit", "Stack Used", "% Used", "Overflow?"};
	private final int widths[] = {190, 150, 160,100,100, 100};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxStackView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gStackUseCmdID.ordinal();

	public MqxStackView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		// Runs after createView, which creates the viewer used here, and must stay in that order.
		viewer.setInput( new MqxResourceItem(PluginViewID.gStackUseCmdID, true));
	}

}
