package com.elnerix.debugger.kernel.aware.mqx.model;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.progress.DeferredTreeContentManager;
import org.eclipse.ui.progress.UIJob;

/**
 * Tree content provider that loads children through a DeferredTreeContentManager and refreshes on
 * manager refresh events. refreshPending merges refresh requests until the deferred fetch reports
 * done.
 */
public class MqxDeferredContentProvider implements ITreeContentProvider,
		MqxItemManagerListener, IJobChangeListener, IDebugEventSetListener {

	private MqxItemManager manager;
	private TreeViewer viewer;
	private DeferredTreeContentManager dman; // deferred content manager
	/**
	 * Top-level index of the first selected item, captured before a refresh and restored in done;
	 * -1 means nothing to restore.
	 */
	private int SelectedIndex = -1;
	private boolean refreshPending = false;
	
	/*
	 * Job for asynchronous processing of refresh.
	 */
	public class RefreshJob extends UIJob {

		public RefreshJob(String name) {
			super(name);
		}
		
		public IStatus runInUIThread(IProgressMonitor monitor) {
			int index = -1;
			
			if (viewer != null) {
				// The selection is recorded before refresh because refresh may rebuild the tree
				// items. indexOf gives -1 for a selection that is not a top-level item.
				TreeItem[] selected = viewer.getTree().getSelection();
				if (selected.length > 0)
					index = viewer.getTree().indexOf(selected[0]);

				SelectedIndex = index;
				viewer.refresh();				
			}
			return Status.OK_STATUS;
		}
		
	};

	/**
	 * The viewer and manager are set in inputChanged, not from this argument.
	 */
	public MqxDeferredContentProvider(Viewer viewer) {
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		if(manager != null)
			manager.removeMqxManagerListener(this);
	}

	/**
	 * Remembers this tree viewer has pending content request. When content
	 * is requested - set the flag to true. This flag is used in 
	 * invalidate() method to exclude duplicate refresh of the viewer.
	 * 
	 */
	protected void elementsRequested() {
		refreshPending = true;
	}
	
	/** 
	 * Asynchronously initiates viewer refresh and remembers this viewer has 
	 * pending refresh request.  */
	synchronized public void invalidate() {
		// A refresh already pending is not repeated. The flag is cleared only in done or by
		// getChildren(null). manager must be non-null here.
		if (refreshPending) {
			manager.writeToConsole("MqxDeferredCP: invalidate ignored, pending refresh.", IStatus.INFO);			
			return;
		}
		
		manager.writeToConsole("MqxDeferredCP: refresh started.", IStatus.INFO);
		refreshPending = true;
		RefreshJob job = new RefreshJob("DCP refresh");
		job.schedule();
	}
	
	public MqxItemManager getMqxItemManager() {
		return manager;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The listener is removed from the previous manager before another is added, so events are
		// not delivered twice. With null input the manager field keeps its old value but is no
		// longer listened to.
		this.viewer = (TreeViewer) viewer;
		MqxResourceItem itm = null;
		
		if (newInput != null) {
			itm = (MqxResourceItem) newInput;
		}
		
		if (manager != null) {
			manager.removeMqxManagerListener(this);
		}
		
		if (itm != null) {
			// The manager is taken from MqxResourceItem, not from the input object itself.
			manager = MqxResourceItem.getManager();
			if (manager != null) {
				manager.addMqxManagerListener(this);
			}
		}
		
		if (viewer instanceof AbstractTreeViewer) {
			// A new deferred manager is created on every input change. This provider is registered
			// for its completion, so done runs when a deferred fetch ends.
			dman = new DeferredTreeContentManager((AbstractTreeViewer) viewer);
			dman.addUpdateCompleteListener(this);
		}
	}

	public Object[] getChildren(Object parentElement) {
		// Set before fetching so that invalidate calls arriving during the fetch are ignored.
		elementsRequested();
		
		if (parentElement != null) {
				return dman.getChildren(parentElement);
		}
		else
			refreshPending = false;
		
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof MqxResourceItem) {
			MqxResourceItem itm = (MqxResourceItem) element;
			return itm.parent;
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof MqxResourceItem) {
			MqxResourceItem itm = (MqxResourceItem) element;
			//All non-directory items will have 0 arguments.
			if (itm.itemData.length() > 0)
				return true;
			else
				return false;
		}
		return false;
	}
	
	public Object[] getElements(Object inputElement) {
		Object[] result;
		
		// An invalid debug context disables the tree; only done enables it again.
		if (!manager.isValidDebugContext()) {
			viewer.getTree().setEnabled(false);
			result = new Object[0];
		} else if (inputElement != null && inputElement instanceof MqxResourceItem) {
			result = getChildren(inputElement);
		} else
			result = new Object[0];
		
		return result;
		
	}

	// MqxItemManagerListener interface members
	public void mqxDataChanged(MqxItemManagerEvent event) {
		
		manager.writeToConsole("MqxDeferredCP: entered mqxDataChanged", IStatus.INFO);
		
		if (viewer == null)
			return;

		// Only disable and refresh are acted on; other event types are ignored.
		if (event.type == MqxItemManagerEvent.EventType.disable) {
			manager.writeToConsole("MqxDeferredCP: disable event", IStatus.INFO);
			viewer.getTree().setEnabled(false);
		} else if (event.type == MqxItemManagerEvent.EventType.refresh) {
			invalidate();
		}
	}


	/*
	 * Invoked when a job is about to be run. Not interested in this
	 * event.
	 * 
	 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#aboutToRun(org.eclipse.core.runtime.jobs.IJobChangeEvent)
	 */
	public void aboutToRun(IJobChangeEvent event) {
	}

	/*
	 * Invoked when a job is awakened. Not interested in this event.
	 * 
	 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#awake(org.eclipse.core.runtime.jobs.IJobChangeEvent)
	 */
	public void awake(IJobChangeEvent event) {
	}

	/*
	 * Invoked when a running job completes execution.
	 * 
	 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#done(org.eclipse.core.runtime.jobs.IJobChangeEvent)
	 */
	public void done(IJobChangeEvent event) {
		
		// Clearing the flag here allows the next invalidate to schedule a refresh.
		refreshPending = false;
		manager.writeToConsole("MqxDeferredCP: refreshPending reset.", IStatus.INFO);
		
		
		viewer.getTree().setEnabled(true);
		// The saved index is restored only if it is still within the current item count, e.g.
		// index 3 is dropped when the refreshed tree has 3 items.
		if (SelectedIndex >= 0 && SelectedIndex < viewer.getTree().getItemCount()) {
			Tree tree = viewer.getTree();
			TreeItem node = tree.getItem(SelectedIndex);
			if (node != null) {
				tree.setSelection(node);
			}
		}
	}

	/*
	 * Invoked when a sleeping job is running again. Not interested in this event.
	 * 
	 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#running(org.eclipse.core.runtime.jobs.IJobChangeEvent)
	 */
	public void running(IJobChangeEvent event) {
	}

	/*
	 * Invoked when a job is scheduled. Not interested in this event.
	 * 
	 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#scheduled(org.eclipse.core.runtime.jobs.IJobChangeEvent)
	 */
	public void scheduled(IJobChangeEvent event) {
	}

	/*
	 * Invoked when a running job goes to sleep. Not interested in this
	 * event.
	 * 
	 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#sleeping(org.eclipse.core.runtime.jobs.IJobChangeEvent)
	 */
	public void sleeping(IJobChangeEvent event) {
	}

	/*
	 * Not interested in this event.
	 * 
	 * @see org.eclipse.debug.core.IDebugEventSetListener#handleDebugEvents(org.eclipse.debug.core.DebugEvent[])
	 */
	public void handleDebugEvents(DebugEvent[] events) {
	}

}
