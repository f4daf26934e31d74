/*
 * Shows a fixed welcome label telling the user to open individual views from the MQX menu, and
 * stores the last object passed to setInput so getInput can return it. The refresh, aboutToBeShown
 * and aboutToBeHidden overrides only pass through to AbstractSection, while dispose and
 * setActionBarsForTab do nothing. A static helper turns a CDT debug context into its thread.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.system.browser.ui.AbstractSection;
import com.elnerix.system.browser.ui.TabbedWidgetFactory;

import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.Page;

public class MySection extends AbstractSection 
{
	private final PluginViewID viewId = PluginViewID.gKernelInfoCmdID;
	private final String viewTitle = "ROOT";
	
	/**
	 * Holds exactly what setInput last received, returned unchanged by getInput; null until
	 * setInput is first called.
	 */
	private Object fInput;
	
	/**
	 * createControls(Composite parent, final Page page)
	 * 
	 * Creates (and instantiates) individual controls, parent is tab folder.
	 * 
	 */	
	@Override
	public void createControls(Composite parent, Page page) {		
		super.createControls(parent, page);
		TabbedWidgetFactory widgetFactory = getWidgetFactory();
		Composite composite = widgetFactory.createComposite(parent);
		// A GridLayout built with no arguments has one column, so the label gets its own row.
		composite.setLayout(new GridLayout());
		Label label = new Label(composite, SWT.LEFT);
		label.setText("Welcome to MQX Kernel Aware Debugger plug-in. Please use the MQX menu to open individual views.");
		GridData data = new GridData();
		data.horizontalSpan = 2;
		// FILL together with grabExcessHorizontalSpace lets the label stretch with the composite
		// instead of keeping its preferred width.
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		label.setLayoutData(data);
	}
	
	/**
	 * getCThreadContext(final IAdaptable debugContext)
	 * 
	 * Get the thread context from the given debug context
	 * 
	 */
	private static CThread getCThreadContext(final IAdaptable debugContext) {
		// A CThread is returned as is and a CStackFrame gives its owning thread; anything else,
		// including null (instanceof is false for null), gives null.
		if (debugContext instanceof CThread)
			return (CThread) debugContext;
		if (debugContext instanceof CStackFrame)
			return (CThread) ((CStackFrame) debugContext).getThread();
		return null;	
	}
	
	
	public void dispose() {
	}

	public Object getInput() {
		return fInput;
	}

	/**
	 * Only calls the base refresh, so this section refreshes exactly as AbstractSection does.
	 */
	@Override
	public void refresh() {
		super.refresh();
	}

	public void setActionBarsForTab(IActionBars actionBars) {
	}

	public void setInput(Object input) {
		fInput = input;
	}
	
	@Override
	public void aboutToBeShown()
	{
		super.aboutToBeShown();
	}
	
	@Override
	public void aboutToBeHidden()
	{
		super.aboutToBeHidden();
	}

}
