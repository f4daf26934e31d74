/*
 * Shows semaphore rows in a six-column tree table built by the parent class, with input keyed by
 * the semaphore command.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/*
 * This view shows semaphores of the MQX kernel.
 */
public class MqxSemaphoresView extends MqxViewParent{
	
	/**
	 * Each header gets the width at the same index in widths; createView reads a width for every
	 * column, so fewer widths would throw.
	 */
	private final String columns[] = {"Sem", "Owning#", "Waiting#","Count","Destroy","Name"};
	private final int widths[] = {190,  160,160,100,100,200};
	
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxSemaphoresView"; //$NON-NLS-1$
	public static final int ViewCommandID = PluginViewID.gSemaphoreInfoCmdID.ordinal();

	public MqxSemaphoresView() {}

	public void createPartControl(Composite parent) {
		createView(parent, columns, widths);
		viewer.setInput( new MqxResourceItem(PluginViewID.gSemaphoreInfoCmdID, true));
	}
}
