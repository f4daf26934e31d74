/*
 * Supplies tree content from an MQX item manager to a JFace TreeViewer and refreshes the viewer
 * when the manager reports data events. Children come from the manager's GetItems, with leading
 * rows of top-level views dropped, and each item is replaced by a cached instance keyed by its
 * hash. Refreshes run either through the UI job or directly via invalidateNow, and both save the
 * selected top-level index and the expanded paths before viewer.refresh and restore them after.
 * The refreshPending flag, the SelectedIndex field and the tree's enabled state are shared between
 * event handling, the refresh paths and getChildren. The enabled state decides whether getChildren
 * fetches anything.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerEvent;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerListener;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.progress.UIJob;

public class MqxTableTreeContentProvider implements ITreeContentProvider,
		MqxItemManagerListener {

	private MqxItemManager mqxManager;
	private TreeViewer viewer;
	private boolean refreshPending;
	/**
	 * Index of the selected top-level tree item, or -1 when none is remembered; a disable event
	 * can set it ahead of the next refresh, which then keeps it instead of re-reading the
	 * selection.
	 */
	private int SelectedIndex = -1;
	/**
	 * Maps an item hash to the item instance handed to the viewer; it is recreated on every input
	 * change.
	 */
	private Map<String, Object> itemCache;
	RefreshJob refreshJob;
	
	/**
	 * Gates timed_refresh events only; plain refresh events are always honoured.
	 */
	private boolean allowTimedRefresh = false;
	
	private TreePath[] expandedPaths;
	
	/**
	 * Static, so the preference hint is shown at most once for all providers until a terminate
	 * event resets it.
	 */
	private static boolean timerInfoDone = false;
	
	public void setTimedRefreshEnabled(boolean enabled){
		allowTimedRefresh = enabled;
		// The hint appears only when enabling with a manager present whose auto refresh interval
		// is 0.
		if (enabled && !timerInfoDone && mqxManager != null && mqxManager.getAutoRefreshInterval() == 0){
			MessageDialog.openInformation(null, RuntimeTADCom.RUNTIME_TAD_NAME, "Timer is currently not enabled in RuntimeTAD preferences.\nPlease define the refresh period in MQX Tools > RuntimeTAD Preferences.");
			timerInfoDone = true;
		}
	}

	public boolean getTimedRefresh(){
		return allowTimedRefresh;
	}
	
	public MqxTableTreeContentProvider(Viewer viewer) {
		refreshPending = false;
		refreshJob = new RefreshJob("Getting TAD data");
	}

	public void dispose() {
		if (mqxManager != null)
			mqxManager.removeMqxManagerListener(this);
	}

	public MqxItemManager getMqxItemManager() {
		return mqxManager;
	}

	protected void elementsRequested() {
	}

	/**
	 * Coalesces refresh requests: while a RefreshJob is pending, further requests are dropped.
	 * RefreshJob, invalidateNow and the early exits of getChildren clear the flag.
	 */
	public synchronized void invalidate() {
		if (refreshPending) {
			mqxManager.writeToConsole(
					"MqxCP: invalidate ignored, pending refresh.", IStatus.OK);
			return;
		}
		// The flag is set before scheduling, so a request arriving before the job runs is dropped
		// by the check above.
		refreshPending = true;
		refreshJob.schedule();
	}

	/**
	 * Refreshes the viewer directly in the caller thread.
	 */
	public synchronized void invalidateNow() {
		if (refreshPending) {
			mqxManager.writeToConsole(
					"MqxCP: invalidate ignored, pending refresh.", IStatus.OK);
			return;
		}

		if (viewer != null) {
			// A non-negative index saved earlier (for example by a disable event) wins over the
			// current selection.
			if (SelectedIndex < 0) {
				TreeItem[] selected = viewer.getTree().getSelection();
				int index;

				if (selected.length > 0)
					index = viewer.getTree().indexOf(selected[0]);
				else
					index = -1;

				SelectedIndex = index;
			}
			// remember old selected index

			saveTreeCollapseState();
			resetChangedFlagInCache();
			viewer.getTree().setEnabled(true);
			mqxManager.writeToConsole(
					"MqxTTCP: invalidateNow calling viewer.refresh.", IStatus.OK);

			// viewer.refresh calls back into getElements and getChildren, which use the cache and
			// the tree's enabled state set just above.
			viewer.refresh();

			if (SelectedIndex >= 0) {
				Tree tree = viewer.getTree();
				// Only a top-level index is stored, so selection is restored by position; if the
				// tree now has fewer items the old selection is dropped.
				if ((tree != null)
						&& (SelectedIndex < viewer.getTree().getItemCount())) {
					TreeItem node = tree.getItem(SelectedIndex);
					if (node != null) {
						tree.setSelection(node);
					}
				}
				SelectedIndex = -1;
			}
			// restore last selection

			restoreTreeCollapseState();
			// Cleared here so a later invalidate can schedule the job again.
			refreshPending = false;
			mqxManager.writeToConsole("MqxTTCP: refreshPending reset.", IStatus.OK);
		}
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The viewer passed to the constructor is not stored; this cast is where the field gets
		// its TreeViewer.
		this.viewer = (TreeViewer) viewer;
		// A fresh cache per input, so items from a previous input are never reused.
		itemCache = new HashMap<String, Object>(100);
		MqxResourceItem itm = null;
		if (newInput != null) {

			itm = (MqxResourceItem) newInput;
		}

		if (mqxManager != null) {
			mqxManager.removeMqxManagerListener(this);
		}

		if (itm != null) {
			// The manager comes from MqxResourceItem's static accessor, not from the input, and
			// the listener moves to it from the previous manager.
			mqxManager = MqxResourceItem.getManager();
			if (mqxManager != null)
				mqxManager.addMqxManagerListener(this);
		}
		else {
			mqxManager = null;
		}
	}

	public Object[] getChildren(Object parentElement) {
		if ((parentElement == null)
				|| !(parentElement instanceof MqxResourceItem)) {
			// Also clears refreshPending so a refresh that ends with no content does not block
			// later invalidate calls.
			refreshPending = false;
			mqxManager
					.writeToConsole(
							"MqxTTCP: getChildren parent is null or not MqxResourceItem.",
							IStatus.OK);
			return new Object[0];
		}
		// A disabled tree (invalid context, empty result, disable or terminate event) yields no
		// children until a refresh path re-enables it.
		if (!viewer.getTree().isEnabled()) {
			refreshPending = false;
			mqxManager.writeToConsole(
					"MqxTTCP: getChildren tree is not enabled.", IStatus.OK);
			return new Object[0];
		}

		MqxResourceItem itm = (MqxResourceItem) parentElement;
		// Items with empty itemData are fetched only when they are the root; other such items
		// return whatever children array they already hold, possibly null.
		if (itm.itemData.length() > 0 || itm.isRoot) {
			MqxResourceItem[] items = mqxManager.GetItems(itm);
			// The offset drops header rows; for example with offset 2 and five items from
			// GetItems, children become items 2, 3 and 4, in that order.
			int offset = getItemOffset(itm);

			// With as many or fewer items than the offset (such as two items with offset 2) the
			// children are set to an empty array.
			if (items.length > offset) {
				itm.children = new MqxResourceItem[items.length - offset];
				for (int i = offset; i < items.length; i++) {
					itm.children[i - offset] = getCachedItemWithUpdate(items[i]);
				}
				return itm.children;
			} else {
				mqxManager
						.writeToConsole(
								"MqxTTCP: getChildren reseting view, did not get items.",
								IStatus.OK);
				itm.children = new MqxResourceItem[0];
			}

			return itm.children;
		} else {
			return itm.children;
		}

	}

	private MqxResourceItem getCachedItemWithUpdate(
			MqxResourceItem cachedItem) {
		MqxResourceItem itm = null, tmpItem = null;

		// Items with the same hash are treated as the same element across refreshes.
		String hash = cachedItem.getHash();
		if (itemCache.containsKey(hash)) {
			tmpItem = (MqxResourceItem) itemCache.get(hash);
	
			// We have cache value, need update cached item data
			if ((tmpItem != null) && (tmpItem instanceof MqxResourceItem)) {
				itm = tmpItem;
				// The cached object takes the new values and is returned, so the viewer keeps
				// getting the same instance for an element.
				itm.updateValue(cachedItem);
				// reinsert the updated object into the cache
				itemCache.put(hash, itm);
			}
		} 
		
		// First sighting of a hash, or a null cache entry: the new item itself becomes the cached
		// instance.
		if (itm == null) {
			itemCache.put(hash, cachedItem);
			itm = cachedItem;
		}
		
		return itm;
		
	}

	public Object getParent(Object element) {
		if ((element == null) || !(element instanceof MqxResourceItem))
			return null;

		MqxResourceItem itm = (MqxResourceItem) element;

		return itm.parent;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof MqxResourceItem) {
			MqxResourceItem itm = (MqxResourceItem) element;
			// Expandability depends only on non-empty itemData; the root's content is reached
			// through getElements instead.
			if (itm.itemData.length() > 0) {
				return true;
			}
		}
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// An invalid debug context disables the tree, which also makes later getChildren calls
		// return nothing until re-enabled.
		if (!mqxManager.isValidDebugContext()) {
			mqxManager.writeToConsole(
					"CP: invalid context, disabling tree", IStatus.OK);
			viewer.getTree().setEnabled(false);

			return new Object[0];
		}

		if ((inputElement == null)
				|| !(inputElement instanceof MqxResourceItem)) {
			viewer.getTree().setEnabled(false);
			return new Object[0];
		}

		Object[] r = getChildren(inputElement);
		
		// An empty top level disables the tree as well.
		if (r == null || r.length == 0) {
			viewer.getTree().setEnabled(false);
		}

		return r;
	}

	// number of leading items to skip in the top level of each view
	private int getItemOffset(MqxResourceItem itm) {
		int offset = 0;
		// Offsets apply only to top-level items, those with empty itemData; nested items and views
		// not listed here skip nothing.
		if (itm.itemData.length() == 0) {
			switch (itm.viewId) {
			case gCheckErrCmdID:
				offset = 1;
				break;
			case gIntsCmdID:
				offset = 1;
				break;
			case gStackUseCmdID:
				offset = 2;
				break;
			case gIODevicesCmdID:
				offset = 2;
				break;
			case gPartSumCmdID:
				offset = 1;
				break;
			case gReadyQCmdID:
				offset = 2;
				break;
			case gInitCmdID:
				offset = 1;
				break;
			case gNameInfoCmdID:
				offset = 1;
				break;
			case gTaskQInfoCmdID:
				offset = 1;
				break;
			case gLWEventInfoCmdID:
				offset = 1;
				break;
			case gLWSemInfoCmdID:
				offset = 2;
				break;
			case gMutexInfoCmdID:
				offset = 1;
				break;
			case gMsgPoolInfoCmdID:
				offset = 1;
				break;
			case gKernelInfoCmdID:
				offset = 1;
				break;
			case gLWMemoryBlocksCmdID:
				offset = 1;
				break;
			case gLWMemoryPoolsCmdID:
				offset = 1;
				break;
			case gMemoryPoolInfoCmdID:
				offset = 1;
				break;
			case gMemoryExtInfoCmdID:
				offset = 1;
				break;
			case gMsgQueueInfoCmdID:
				offset = 1;
				break;
			case gSemaphoreInfoCmdID:
				offset = 1;
				break;
			case gTaskInfoCmdID:
				offset = 2;
				break;
			default:
				break;
			}
		}

		return offset;
	}

	/**
	 * Notify event for MqxResourceItem manager
	 */
	@Override
	public void mqxDataChanged(MqxItemManagerEvent event) {
		if (viewer == null) {
			mqxManager.writeToConsole("MqxCP: viewer is null", IStatus.OK);
			return;
		}

		if (event.type == MqxItemManagerEvent.EventType.terminate) {
			// Terminate resets the static flag so the timer hint can show again in the next
			// session.
			timerInfoDone = false;
			mqxManager
					.writeToConsole("Info: Terminate event received", IStatus.INFO);
			viewer.getTree().setEnabled(false);
			viewer.refresh();
		} else if (event.type == MqxItemManagerEvent.EventType.disable) {
			mqxManager.writeToConsole("MqxCP: disable event", IStatus.OK);
			// Remembers the selection before disabling so the next refresh can restore it by
			// index.
			TreeItem[] selected = viewer.getTree().getSelection();
			int index;

			if (selected.length > 0) {
				index = viewer.getTree().indexOf(selected[0]);
			} else {
				index = -1;
			}

			// A -1 here leaves any previously saved index untouched.
			if (index >= 0) {
				SelectedIndex = index;
			}

			// No refresh happens here; the tree stays disabled until a refresh path enables it
			// again.
			viewer.getTree().setEnabled(false);

		} else if (event.type == MqxItemManagerEvent.EventType.refresh) {
			invalidate();
		}
		else if (event.type == MqxItemManagerEvent.EventType.timed_refresh) {
			if (allowTimedRefresh)
				invalidate();
		}
		else if (event.type == MqxItemManagerEvent.EventType.item_cache_clear) {
			// Clearing first means the following refresh builds new instances instead of updating
			// old ones.
			resetItemsCache();
			invalidate();
		}
	}

	private void saveTreeCollapseState() {
		this.expandedPaths = viewer.getExpandedTreePaths();
	}

	private void restoreTreeCollapseState() {
		// Nothing saved or nothing expanded leaves the viewer's expansion as refresh left it.
		if (expandedPaths == null || expandedPaths.length == 0)
			return;

		viewer.setExpandedTreePaths(expandedPaths);
	}

	private void resetChangedFlagInCache() {

		Collection<Object> items = itemCache.values();
		for (Object o : items) {
			if (o instanceof MqxResourceItem) {
				((MqxResourceItem) o).isChanged = false;
			}
		}
	}

	protected void resetItemsCache() {

		itemCache.clear();
	}

	/**
	 * Runs on the UI thread and repeats invalidateNow's save, refresh and restore sequence. The
	 * sequence ends by clearing refreshPending, which lets the next invalidate schedule the job
	 * again.
	 */
	public class RefreshJob extends UIJob {

		public RefreshJob(java.lang.String name) {
			super(name);
		}

		/**
		 * Runs through the UI job on the display thread, so the widget calls below are made from
		 * that thread.
		 */
		public IStatus runInUIThread(IProgressMonitor monitor) {
			monitor.beginTask("MQX Refresh view", 3);
			if (viewer != null) {
				if (SelectedIndex < 0) {
					TreeItem[] selected = viewer.getTree().getSelection();
					int index;

					if (selected.length > 0)
						index = viewer.getTree().indexOf(selected[0]);
					else
						index = -1;

					SelectedIndex = index;
				}

				// remember old selected index

				saveTreeCollapseState();
				// The tree is enabled before refresh because getChildren returns nothing while it
				// is disabled.
				viewer.getTree().setEnabled(true);
				resetChangedFlagInCache();
				monitor.worked(1);
				mqxManager.writeToConsole(
						"MqxTTCP: RefreshJob calling viewer.refresh.", IStatus.OK);

				viewer.refresh();
				monitor.worked(2);

				if (SelectedIndex >= 0) {
					Tree tree = viewer.getTree();
					if ((tree != null)
							&& (SelectedIndex < viewer.getTree().getItemCount())) {
						TreeItem node = tree.getItem(SelectedIndex);
						if (node != null) {
							tree.setSelection(node);
						}
					}
					SelectedIndex = -1;
				}
				// restore last selection

				restoreTreeCollapseState();
				// Done only when a viewer exists; this is the reset that reopens invalidate.
				refreshPending = false;
				mqxManager.writeToConsole("MqxTTCP: refreshPending reset.", IStatus.OK);
				monitor.worked(3);
			} else {
				mqxManager.writeToConsole("MqxTTCP: viewer is null", IStatus.OK);
			}
			monitor.done();

			return Status.OK_STATUS;
		}

	}
}
