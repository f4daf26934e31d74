/*
 * Builds a five-column tree view of lightweight semaphores and sets its input to a new
 * MqxResourceItem created from the lightweight semaphore command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Lightweight Semaphore Information
 * 
 */
public class MqxLwSemaphoresView extends MqxViewParent {
	
	private final String[] columns = {"LWSem", "Valid", "Value", "Waiting#", "Symbol"};
	/**
	 * One width per header in order: LWSem 190, Valid 150, Value 160, Waiting# 150, Symbol 250.
	 */
	private final int[] widths = {190, 150, 160, 150, 250};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxLwSemaphoresView";
	/**
	 * ordinal() of gLWSemInfoCmdID; reordering the enum constants shifts this value.
	 */
	public static final int ViewCommandID = PluginViewID.gLWSemInfoCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gLWSemInfoCmdID, true));		
	}
}
