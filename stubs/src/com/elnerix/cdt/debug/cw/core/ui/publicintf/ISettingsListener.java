// Stand-in for the IDE debugger's listener handed to a contributed settings tab.
package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import org.eclipse.swt.events.ModifyListener;

public interface ISettingsListener {
	ModifyListener getModifyListener();
}
