/*
 * Content provider that always yields an empty element list; on input change it only asserts, when
 * assertions are enabled, that the viewer matches the inherited fViewer.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.Messages;
import com.elnerix.system.browser.ui.ContentProviderAutoUpdater;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MySectionContentProvider extends ContentProviderAutoUpdater implements IStructuredContentProvider {

	public MySectionContentProvider(Viewer viewer) {
		super(viewer);
	}

	public Object[] getElements(Object input) {
		return new Object[0];
	}


	public void dispose() {
		super.dispose();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		assert viewer == fViewer : Messages.Assert_Wrong_input_viewer;
	}
}
