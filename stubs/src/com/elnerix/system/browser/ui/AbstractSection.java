// Stand-in for the IDE's System Browser: the base of a section that TabbedSystemView shows in a tab.
package com.elnerix.system.browser.ui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.Page;

public abstract class AbstractSection {
	private TabbedWidgetFactory fWidgetFactory;

	public void createControls(Composite parent, Page page) {
		fWidgetFactory = new TabbedWidgetFactory();
	}

	public TabbedWidgetFactory getWidgetFactory() {
		return fWidgetFactory;
	}

	public abstract void setInput(Object input);

	public abstract Object getInput();

	public abstract void setActionBarsForTab(IActionBars actionBars);

	public abstract void dispose();

	public void refresh() {
	}

	public void aboutToBeShown() {
	}

	public void aboutToBeHidden() {
	}
}
