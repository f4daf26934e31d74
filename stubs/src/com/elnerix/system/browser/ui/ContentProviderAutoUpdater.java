// Stand-in for the IDE's System Browser: a content provider base that refreshes its viewer when
// the debugger suspends while the viewer is shown and has asked for its elements.
package com.elnerix.system.browser.ui;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.jface.viewers.Viewer;

public abstract class ContentProviderAutoUpdater implements IDebugEventSetListener {
	protected Viewer fViewer;
	private boolean fShown = false;
	private boolean fRequested = false;

	public ContentProviderAutoUpdater(Viewer viewer) {
		fViewer = viewer;
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	public void dispose() {
		DebugPlugin.getDefault().removeDebugEventListener(this);
	}

	protected void elementsRequested() {
		fRequested = true;
	}

	public void viewerAboutToBeShown() {
		fShown = true;
	}

	public void viewerAboutToBeHidden() {
		fShown = false;
	}

	public void handleDebugEvents(DebugEvent[] events) {
		for (DebugEvent event : events) {
			if (event.getKind() == DebugEvent.SUSPEND && fShown && fRequested) {
				fViewer.getControl().getDisplay().asyncExec(() -> {
					if (!fViewer.getControl().isDisposed())
						fViewer.refresh();
				});
				return;
			}
		}
	}
}
