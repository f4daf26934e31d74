// Stand-in for the IDE debugger's persistence of a contributed settings tab's content.
package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public interface ISettingsPersistence {
	void loadSettings(ILaunchConfiguration configuration);

	void saveSettings(ILaunchConfigurationWorkingCopy configuration);
}
