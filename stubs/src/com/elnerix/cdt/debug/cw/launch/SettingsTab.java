// Stand-in for the IDE debugger's host of a contributed settings tab inside its launch dialog.
package com.elnerix.cdt.debug.cw.launch;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsTab;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class SettingsTab extends AbstractLaunchConfigurationTab implements ISettingsListener {
	private final ISettingsTab fTab;
	private Composite fContent;

	public SettingsTab(ISettingsTab tab) {
		fTab = tab;
	}

	public void createControl(Composite parent) {
		fContent = fTab.createContent(this, parent, SWT.NONE);
		setControl(fContent);
	}

	public ModifyListener getModifyListener() {
		return e -> updateLaunchConfigurationDialog();
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		for (ISettingsData data : fTab.getSettingsData())
			data.setDefaults(configuration);
	}

	public void initializeFrom(ILaunchConfiguration configuration) {
		if (fContent instanceof ISettingsPersistence)
			((ISettingsPersistence) fContent).loadSettings(configuration);
	}

	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		if (fContent instanceof ISettingsPersistence)
			((ISettingsPersistence) fContent).saveSettings(configuration);
	}

	public String getName() {
		return fTab.getDisplayName();
	}
}
