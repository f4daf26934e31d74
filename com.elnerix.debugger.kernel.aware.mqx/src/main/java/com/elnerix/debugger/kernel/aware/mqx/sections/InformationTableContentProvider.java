/*
 * Supplies the rows of the information table: getElements calls the inherited elementsRequested
 * and then always returns an empty array, so the table shows no rows.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.Messages;
import com.elnerix.system.browser.ui.ContentProviderAutoUpdater;

import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class InformationTableContentProvider extends
		ContentProviderAutoUpdater implements IStructuredContentProvider,
		IDebugEventSetListener {

	public InformationTableContentProvider(Viewer viewer) {
		super(viewer);
	}

	public Object[] getElements(Object input) {
		elementsRequested();
		return new Object[0];
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// When assertions are enabled, this checks that the viewer matches the inherited fViewer
		// field; otherwise input changes are ignored.
		assert (viewer == fViewer) : Messages.Assert_Wrong_input_viewer;
	}
}
