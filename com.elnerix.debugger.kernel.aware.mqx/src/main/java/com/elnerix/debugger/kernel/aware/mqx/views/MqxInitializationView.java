/*
 * Builds a four-column tree view and sets its input to a new MqxResourceItem created from the
 * initialization command ID.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of initialization system data
 * 
 */
public class MqxInitializationView extends MqxViewParent {
	
	/**
	 * All four headers are blank; widths gives 250, 100, 250 and 300, one value per header.
	 */
	private final String[] columns = {"", "", "", ""};
	private final int[] widths = {250, 100, 250, 300};
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxInitializationView";
	/**
	 * ordinal() is the position of gInitCmdID in PluginViewID, so reordering that enum changes
	 * this number.
	 */
	public static final int ViewCommandID = PluginViewID.gInitCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		viewer.setInput(new MqxResourceItem(PluginViewID.gInitCmdID, true));		
	}
}
