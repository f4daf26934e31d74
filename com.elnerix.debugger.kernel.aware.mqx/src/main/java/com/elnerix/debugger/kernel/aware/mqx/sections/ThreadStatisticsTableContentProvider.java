/*
 * Table content provider that reports each element request to the inherited updater and yields no
 * rows. Debug events go straight to the base handler, and on input change it asserts, when
 * assertions are enabled, that the viewer is the inherited fViewer.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.Messages;
import com.elnerix.system.browser.ui.ContentProviderAutoUpdater;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ThreadStatisticsTableContentProvider extends ContentProviderAutoUpdater implements IStructuredContentProvider {
	
	public ThreadStatisticsTableContentProvider(Viewer viewer) {
		super(viewer);
	}

	@Override
	public void handleDebugEvents(DebugEvent[] events) {
		super.handleDebugEvents(events);
	}

	public Object[] getElements(Object input) {
		elementsRequested();
		return new Object[0];
	}

	public void dispose() {
		super.dispose();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		assert viewer == fViewer : Messages.Assert_Wrong_input_viewer;
	}
}
