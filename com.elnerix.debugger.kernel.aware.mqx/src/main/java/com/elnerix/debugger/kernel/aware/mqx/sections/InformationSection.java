/*
 * Builds a section holding a headerless, two-column table whose rows come from
 * InformationTableContentProvider and whose labels come from AttribTableLabelProvider, starting
 * from the current debug context. Show and hide notifications are passed on to the content
 * provider. setInput records every input but resets the viewer only when the debug target changes.
 * createControls must run before any other method here that uses fTableViewer.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.system.browser.ui.AbstractSection;
import com.elnerix.system.browser.ui.TabbedWidgetFactory;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.Page;

public class InformationSection extends AbstractSection {
	/**
	 * Width in pixels given to both columns.
	 */
	private static final int DEFAULT_COLUMN_WIDTH = 150;
	/**
	 * Created in createControls; aboutToBeShown, aboutToBeHidden, setInput and refresh dereference
	 * it, so they must not run before that.
	 */
	private TableViewer fTableViewer;

	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public void createControls(Composite parent, Page page) {
		super.createControls(parent, page);
		TabbedWidgetFactory widgetFactory = getWidgetFactory();
		Composite composite = widgetFactory.createComposite(parent);
		composite.setLayout(new GridLayout());

		fTableViewer = new TableViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.SINGLE);
		fTableViewer.getControl().setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, true));
		Table table = fTableViewer.getTable();
		// With headers hidden, the two columns carry no titles and only their grid lines separate
		// the cells.
		table.setHeaderVisible(false);
		table.setLinesVisible(true);
		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setWidth(DEFAULT_COLUMN_WIDTH);
		column = new TableColumn(table, SWT.LEFT);
		column.setWidth(DEFAULT_COLUMN_WIDTH);
		fTableViewer
				.setContentProvider(new InformationTableContentProvider(fTableViewer));
		fTableViewer
				.setLabelProvider(new AttribTableLabelProvider());
		// The first input is whatever the active debug context is, which may be null, and is used
		// before any setInput call.
		fTableViewer.setInput(DebugUITools.getDebugContext());
	}

	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
		// The cast assumes the provider set in createControls; the null check covers a viewer with
		// no provider.
		InformationTableContentProvider contentProvider = (InformationTableContentProvider) fTableViewer
				.getContentProvider();
		if (contentProvider != null)
			contentProvider.viewerAboutToBeShown();
	}

	@Override
	public void aboutToBeHidden() {
		super.aboutToBeHidden();
		InformationTableContentProvider contentProvider = (InformationTableContentProvider) fTableViewer
				.getContentProvider();
		if (contentProvider != null)
			contentProvider.viewerAboutToBeHidden();
	}

	public void dispose() {
	}

	public void setActionBarsForTab(IActionBars actionBars) {
	}

	/**
	 * Holds the last value passed to setInput, even when the viewer's own input was left
	 * unchanged, so getInput may differ from fTableViewer.getInput().
	 */
	private Object m_input;

	public void setInput(Object input) {
		m_input = input;
		Object currentInput = fTableViewer.getInput();
		// This is a reference comparison, so passing the same object again does nothing to the
		// viewer. For example, selecting a second thread of the same debug target leaves the
		// viewer on the first element while m_input becomes the second.
		if (input != currentInput) {
			if (input instanceof CDebugElement) {
				CDebugElement newInput = (CDebugElement) input;
				// Only reset the viewer when the debug target changes
				if (!(currentInput instanceof CDebugElement)
						|| (((CDebugElement) currentInput).getDebugTarget() != newInput
								.getDebugTarget())) {
					fTableViewer.setInput(newInput);
				}
			} else {
				// Any input that is not a CDebugElement, including null, clears the viewer.
				fTableViewer.setInput(null);
			}
		}
	}

	public Object getInput() {
		return m_input;
	}

	@Override
	public void refresh() {
		// The viewer is refreshed before the superclass refresh runs.
		fTableViewer.refresh();
		super.refresh();
	}
}
