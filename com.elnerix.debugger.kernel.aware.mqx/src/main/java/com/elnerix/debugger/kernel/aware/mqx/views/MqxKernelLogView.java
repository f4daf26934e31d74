package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.swt.widgets.Composite;

/**
 * View for displaying of kernel log entries
 *
 */
public class MqxKernelLogView extends MqxViewParent {

	/**
	 * Three headers and three widths; keep both arrays the same length.
	 */
	private final String[] columns = { "Seq No.", "Time (sec)", "Description"};
	private final int[] widths = { 180, 160, 320 };
		
	public static final String ID = "com.elnerix.debugger.kernel.aware.mqx.views.MqxKernelLogView";
	/**
	 * Enum ordinal, so reordering PluginViewID shifts it. It must stay on the constant passed to
	 * setInput below.
	 */
	public static final int ViewCommandID = PluginViewID.gKLogSumCmdID.ordinal();
	
	@Override
	public void createPartControl(Composite parent) 
	{
		createView(parent, columns, widths);
		
		// This code will retrieve the data from some command and update the master element accordingly
		viewer.setInput(new MqxResourceItem(PluginViewID.gKLogSumCmdID, true));		
	}
}
