// Stand-in for the IDE's System Browser: the factory of the widgets of a section.
package com.elnerix.system.browser.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class TabbedWidgetFactory {
	public Composite createComposite(Composite parent) {
		return new Composite(parent, SWT.NONE);
	}
}
