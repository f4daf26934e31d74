// Stand-in for the IDE debugger's launch tabs: the main tab, one tab for each settings tab
// contributed through the extension point com.elnerix.debugger.stubs.settingsTabs, and the common tab.
package com.elnerix.cdt.debug.cw.launch;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsTab;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;

public class StandInTabGroup extends AbstractLaunchConfigurationTabGroup {
	public void createTabs(ILaunchConfigurationDialog dialog, String mode) {
		List<ILaunchConfigurationTab> tabs = new ArrayList<ILaunchConfigurationTab>();
		tabs.add(new MainTab());
		for (IConfigurationElement e : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.elnerix.debugger.stubs.settingsTabs")) {
			try {
				tabs.add(new SettingsTab((ISettingsTab) e.createExecutableExtension("class")));
			} catch (CoreException ex) {
				CWExceptionLogger.log(ex);
			}
		}
		tabs.add(new CommonTab());
		setTabs(tabs.toArray(new ILaunchConfigurationTab[0]));
	}
}
