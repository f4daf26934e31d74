/*
 * Shows task queue rows in a four-column tree table built by the parent class, with input keyed by
 * the task queue command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows task queues in MQX.
 */
public class MqxTaskQueuesView extends MqxViewParent{
	
	private final String columns[] = {"Task Queue","Valid", "Type", "Waiting#"};
	/**
	 * A 220-pixel column pads shorter copied cells to 32 characters: 220/7 = 31 by integer
	 * division, plus the one space always added.
	 */
	private final int widths[] = {220, 160,160,160};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskQueuesView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gTaskQInfoCmdID.ordinal();

	public MqxTaskQueuesView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gTaskQInfoCmdID, true));
	}
}
