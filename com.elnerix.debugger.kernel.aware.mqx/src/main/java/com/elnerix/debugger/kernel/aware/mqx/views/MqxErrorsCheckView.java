package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of Errors check of MQX data
 * 
 */
public class MqxErrorsCheckView extends MqxViewParent {
	
	/**
	 * Both headers are blank. There are two headers to match the two widths.
	 */
	private final String[] columns = { " ", "" };
	private final int[] widths = { 500, 100 };
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxErrorsCheckView";
	/**
	 * Enum ordinal, so reordering the PluginViewID constants changes this number. setInput below
	 * must use the same constant.
	 */
	public static final int ViewCommandID = PluginViewID.gCheckErrCmdID.ordinal();
		
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		
		// This code will retrieve the data from some command and update the master element accordingly
		viewer.setInput (new MqxResourceItem (PluginViewID.gCheckErrCmdID, true));
	}
	
}
