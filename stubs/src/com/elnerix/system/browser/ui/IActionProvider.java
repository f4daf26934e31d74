// Stand-in for the IDE's System Browser: a contributed provider of the view's actions.
package com.elnerix.system.browser.ui;

import org.eclipse.ui.IActionBars;

public interface IActionProvider {
	void setActionBars(IActionBars actionBars);
}
