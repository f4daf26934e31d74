// Stand-in for the IDE's System Browser view. For the current debug context it shows a tab for each
// section contributed through the extension point com.elnerix.debugger.stubs.systemBrowser whose
// filter accepts the context, drives the sections, and shows the contributed label providers' text
// for the context as its title.
package com.elnerix.system.browser.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.debug.ui.contexts.IDebugContextService;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;

public class TabbedSystemView extends ViewPart implements IDebugContextListener {
	public static final String ID = "com.elnerix.system.browser.ui.TabbedSystemView";
	public static final String EXTENSION_POINT = "com.elnerix.debugger.stubs.systemBrowser";

	/** A contributed section and, while its filter accepts the context, its tab. */
	private static class Tab {
		IConfigurationElement element;
		IFilter filter, inputFilter;
		AbstractSection section;
		CTabItem item;
	}

	private final List<Tab> fTabs = new ArrayList<Tab>();
	private final List<ILabelProvider> fLabelProviders = new ArrayList<ILabelProvider>();
	private final List<IActionProvider> fActionProviders = new ArrayList<IActionProvider>();
	private CTabFolder fFolder;
	private Tab fShown;
	private IDebugContextService fContextService;

	public void createPartControl(Composite parent) {
		fFolder = new CTabFolder(parent, SWT.TOP | SWT.BORDER);
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
			try {
				if (e.getName().equals("section")) {
					Tab tab = new Tab();
					tab.element = e;
					if (e.getAttribute("filter") != null)
						tab.filter = (IFilter) e.createExecutableExtension("filter");
					if (e.getAttribute("inputFilter") != null)
						tab.inputFilter = (IFilter) e.createExecutableExtension("inputFilter");
					fTabs.add(tab);
				} else if (e.getName().equals("labelProvider"))
					fLabelProviders.add((ILabelProvider) e.createExecutableExtension("class"));
				else if (e.getName().equals("actionProvider"))
					fActionProviders.add((IActionProvider) e.createExecutableExtension("class"));
			} catch (CoreException ex) {
				CWExceptionLogger.log(ex);
			}
		}
		fFolder.addListener(SWT.Selection, e -> show(tabOf((CTabItem) e.item)));
		fContextService = DebugUITools.getDebugContextManager().getContextService(getSite().getWorkbenchWindow());
		fContextService.addDebugContextListener(this);
		setContext(DebugUITools.getDebugContext());
	}

	public void debugContextChanged(DebugContextEvent event) {
		if (event.getContext() instanceof IStructuredSelection)
			setContext(((IStructuredSelection) event.getContext()).getFirstElement());
	}

	private Tab tabOf(CTabItem item) {
		for (Tab tab : fTabs)
			if (tab.item == item)
				return tab;
		return null;
	}

	/** Shows a tab for each accepting section, hands them the context and sets the title. */
	public void setContext(Object selected) {
		if (fFolder.isDisposed())
			return;
		Object context = selected instanceof IAdaptable ? ((IAdaptable) selected).getAdapter(IDebugElement.class) : null;
		int index = 0;
		for (Tab tab : fTabs) {
			boolean accepted = tab.filter == null || tab.filter.select(context);
			if (accepted && tab.item == null) {
				try {
					tab.section = (AbstractSection) tab.element.createExecutableExtension("class");
				} catch (CoreException ex) {
					CWExceptionLogger.log(ex);
					continue;
				}
				tab.item = new CTabItem(fFolder, SWT.NONE, index);
				tab.item.setText(tab.element.getAttribute("label"));
				Composite composite = new Composite(fFolder, SWT.NONE);
				composite.setLayout(new FillLayout());
				tab.section.createControls(composite, null);
				tab.item.setControl(composite);
			} else if (!accepted && tab.item != null) {
				if (fShown == tab) {
					tab.section.aboutToBeHidden();
					fShown = null;
				}
				tab.item.getControl().dispose();
				tab.item.dispose();
				tab.section.dispose();
				tab.item = null;
				tab.section = null;
			}
			if (tab.item != null) {
				index++;
				if (tab.inputFilter == null || tab.inputFilter.select(context))
					tab.section.setInput(context);
			}
		}
		if (fShown == null && fFolder.getItemCount() > 0)
			show(tabOf(fFolder.getItem(0)));
		else if (fShown != null)
			fShown.section.refresh();
		Set<String> texts = new LinkedHashSet<String>();
		for (ILabelProvider provider : fLabelProviders) {
			String text = context == null ? null : provider.getText(context);
			if (text != null && !text.isEmpty())
				texts.add(text);
		}
		setContentDescription(String.join(" - ", texts));
	}

	private void show(Tab tab) {
		if (tab == null || tab == fShown)
			return;
		if (fShown != null)
			fShown.section.aboutToBeHidden();
		fShown = tab;
		fFolder.setSelection(tab.item);
		IActionBars bars = getViewSite().getActionBars();
		bars.getToolBarManager().removeAll();
		for (IActionProvider provider : fActionProviders)
			provider.setActionBars(bars);
		tab.section.aboutToBeShown();
		tab.section.setActionBarsForTab(bars);
		bars.updateActionBars();
		tab.section.refresh();
	}

	public void setFocus() {
		fFolder.setFocus();
	}

	public void dispose() {
		if (fContextService != null)
			fContextService.removeDebugContextListener(this);
		for (Tab tab : fTabs)
			if (tab.section != null)
				tab.section.dispose();
		super.dispose();
	}
}
