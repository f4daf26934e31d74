// Stand-in for the IDE debugger's settings tab contribution (extension point
// com.elnerix.debugger.stubs.settingsTabs).
package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import org.eclipse.swt.widgets.Composite;

public interface ISettingsTab {
	Composite createContent(ISettingsListener listener, Composite parent, int style);

	String getDisplayName();

	ISettingsData[] getSettingsData();
}
