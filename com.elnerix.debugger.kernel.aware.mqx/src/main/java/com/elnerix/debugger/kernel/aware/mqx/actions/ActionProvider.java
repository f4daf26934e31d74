/*
 * System browser action provider whose setActionBars leaves the given action bars untouched.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.system.browser.ui.IActionProvider;

import org.eclipse.ui.IActionBars;

public class ActionProvider implements IActionProvider {

	public void setActionBars(IActionBars actionBars) {
	}

}
