package com.elnerix.debugger.kernel.aware.mqx;

import org.eclipse.osgi.util.NLS;

/**
 * Stores all strings that are used in the MQX Plug-in and whose values might
 * need to be different based on the plug-in's locality.
 */
public class Messages extends NLS {

	/**
	 * Fills each public static String field from the key of the same name in the bundle named
	 * after this class; renaming a field means renaming its key.
	 */
	static
	{
		NLS.initializeMessages(Messages.class.getCanonicalName(), Messages.class);
	}

	public static String Assert_Wrong_input_viewer;

	public static String Reset_Stats_Action;
	public static String Reset_Stats_Action_Descr;
	public static String Export_Action;
	public static String Export_Action_Descr;
	public static String Export_Action_Dlg_Title;
	public static String Export_Action_Dlg_Unimplemented;
	public static String Initialization_System_Info_Address;
	public static String Initialization_Panel_Name;
	public static String StatsSection_Stat_tab_shouldnt_be_visible;
	public static String LabelProvider_TrkRunningOn;
}
