/*
 * Section that shows statistics for the selected debug thread in a two-column attribute table.
 * createControls must run first: it builds the viewer that every other method dereferences, seeds
 * it from the current debug context and hands it to the reset action. setInput later resolves a
 * stack frame to its owning thread and re-inputs the viewer only when the thread changes. Show and
 * hide notifications are forwarded to the content provider.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.Messages;
import com.elnerix.debugger.kernel.aware.mqx.actions.ResetStatisticsAction;
import com.elnerix.system.browser.ui.AbstractSection;
import com.elnerix.system.browser.ui.TabbedWidgetFactory;

import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.Page;

public class ThreadStatisticsSection extends AbstractSection {

	private static final int DEFAULT_COLUMN_WIDTH = 150;
	private TableViewer fTableViewer;
	private Object fInput;
	private ResetStatisticsAction fResetStatisticsAction = new ResetStatisticsAction();
	
	public boolean shouldUseExtraSpace() {
		return true;
	}
	
	public void createControls(Composite parent, Page page) {
		super.createControls(parent, page);
		TabbedWidgetFactory widgetFactory = getWidgetFactory();
		Composite composite = widgetFactory.createComposite(parent);

		composite.setLayout(new GridLayout());
		// SINGLE limits selection to one row; a GridData that grabs space in both directions lets
		// the table fill the section, in line with shouldUseExtraSpace.
		fTableViewer = new TableViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		fTableViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Table table = fTableViewer.getTable();
		table.setHeaderVisible(false);
		table.setLinesVisible(true);

		// Two columns of 150 pixels line up with AttribTableLabelProvider, which fills column 0
		// with the name and column 1 with the value.
		TableColumn column = null;
		column = new TableColumn(table, SWT.LEFT);
		column.setWidth(DEFAULT_COLUMN_WIDTH);
		column = new TableColumn(table, SWT.LEFT);
		column.setWidth(DEFAULT_COLUMN_WIDTH);

		fTableViewer.setContentProvider(new ThreadStatisticsTableContentProvider(fTableViewer));
		fTableViewer.setLabelProvider(new AttribTableLabelProvider());
		fTableViewer.setInput(getCThreadContext(DebugUITools.getDebugContext()));
		fResetStatisticsAction.setViewer(fTableViewer);
	}

	/**
	 * Returns a thread context directly or a stack frame's owning thread; any other context,
	 * including null, yields null, which then becomes the viewer input.
	 */
	private static CThread getCThreadContext(IAdaptable debugContext) {
		if ( debugContext instanceof CThread ) {
			return (CThread) debugContext;	
		}
		else if ( debugContext instanceof  CStackFrame) {
			return (CThread) ((CStackFrame)debugContext).getThread();
		}
		return null;
	} 

	public void aboutToBeShown() {
		super.aboutToBeShown();
		ThreadStatisticsTableContentProvider contentProvider = (ThreadStatisticsTableContentProvider) fTableViewer.getContentProvider();
		if ( contentProvider != null ) {
			contentProvider.viewerAboutToBeShown();
		}
	}

	public void aboutToBeHidden() {
		super.aboutToBeHidden();
		ThreadStatisticsTableContentProvider contentProvider = (ThreadStatisticsTableContentProvider) fTableViewer.getContentProvider();
		if ( contentProvider != null ) {
			contentProvider.viewerAboutToBeHidden();
		}
	}

	public void dispose() {
	}

	public void setInput(Object input) {
		// The raw input is stored before any check, so getInput returns the frame itself when a
		// CStackFrame was given, not its thread.
		fInput = input;
		if ( !(input instanceof CThread) && !(input instanceof CStackFrame) ) {
			fTableViewer.setInput(null);
			assert false : Messages.StatsSection_Stat_tab_shouldnt_be_visible;
			return;
		}

		CThread  currentInput = (CThread) fTableViewer.getInput();
		// This identity test runs before frame resolution, so it only returns early when the same
		// thread is passed again. A frame of the current thread passes through here and is then
		// stopped by the comparison below, leaving the viewer input unchanged.
		if ( input == currentInput) {
			return;
		}
		
		if ( input instanceof CStackFrame ) {
			input = ((CStackFrame)input).getThread(); 
		}
		
		CThread newInput = (CThread) input;
		if ( currentInput == null || currentInput != newInput ) {
			fTableViewer.setInput(newInput);
		}
	}
	
	public Object getInput() {
		return fInput;
	}

	public void refresh() {
		fTableViewer.refresh();
		super.refresh();
	}

	public void setActionBarsForTab(IActionBars actionBars) {

		if (fResetStatisticsAction != null) {
			IToolBarManager toolbarMgr = actionBars.getToolBarManager();
			toolbarMgr.add(fResetStatisticsAction);
		}
	}

}
