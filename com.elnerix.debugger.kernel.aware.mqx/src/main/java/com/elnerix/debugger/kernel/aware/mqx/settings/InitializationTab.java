package com.elnerix.debugger.kernel.aware.mqx.settings;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsTab;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Composite;

/**
 * A Settings tab.
 * 
 * 
 */
public class InitializationTab implements ISettingsTab {
	
	/**
	 * Creates the tab 
	 */
	@Override
	public Composite createContent(ISettingsListener listener,
			Composite parent, int style) {
		// Each call builds a new panel bound to the given listener.
		return new Initialization(listener, parent, style);
	}

	/**
	 * Gets the display name of the tab
	 */
	@Override
	public String getDisplayName() {
		return Initialization.getDisplayName();
	}

	/**
	 * Gets the settings data associated with the tab
	 */
	@Override
	public ISettingsData[] getSettingsData() {

		// The single entry only supplies defaults. It delegates to Initialization so the default
		// value is defined in one place.
		ISettingsData sdata = new ISettingsData()
		{
			@Override
			public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
			{
				Initialization.setDefaultAttrs(configuration);
			}
		};
		
		return new ISettingsData[] { sdata };
	}

}
