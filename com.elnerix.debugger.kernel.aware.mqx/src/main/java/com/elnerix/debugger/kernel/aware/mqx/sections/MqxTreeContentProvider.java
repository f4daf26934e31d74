/*
 * Feeds a tree viewer with MqxResourceItem nodes fetched from the shared item manager.
 * inputChanged must run before getElements, because it caches the manager that getElements
 * queries. getElements splits the manager's flat list into a title and children, which it stores
 * on the input item. getChildren and hasChildren then read those stored children arrays.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerEvent;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerListener;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;
import com.elnerix.system.browser.ui.ContentProviderAutoUpdater;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MqxTreeContentProvider extends ContentProviderAutoUpdater implements ITreeContentProvider, MqxItemManagerListener {

	
	public MqxTreeContentProvider(Viewer viewer) {
		super(viewer);
	}

	public void dispose() {
		super.dispose();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		manager = MqxResourceItem.getManager();
	}

	private MqxItemManager manager;
	
	public Object[] getChildren(Object parentElement) {
		elementsRequested();
		MqxResourceItem itm = (MqxResourceItem)parentElement;
		return itm.children;
	}

	public Object getParent(Object element) {
		if (element instanceof MqxResourceItem) {
			MqxResourceItem itm = (MqxResourceItem)element;
			return itm.parent;
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof MqxResourceItem) {
			MqxResourceItem itm = (MqxResourceItem)element;
			if (itm.children.length > 0)
				return true;
			return false;
		}
		return false;
	}

	public Object[] getElements(Object inputElement) {
		elementsRequested();
		MqxResourceItem itm = (MqxResourceItem)inputElement;
		String title = "ROOT";
		// The first returned item only supplies a title and the rest become children: with four
		// items, the title is items[0].itemText and children holds items[1] to items[3]. With no
		// items, the title stays ROOT and the existing children are kept.
		MqxResourceItem items[] = manager.GetItems(itm);
		if (items.length > 0) {
			title = items[0].itemText;
			itm.children = new MqxResourceItem[items.length-1];
			for (int i = 1; i < items.length; i++) {
				itm.children[i-1] = items[i];
			}
		}
		// On this branch the input itself is relabelled with the title and returned as the single
		// top-level node, so the children appear one level below it.
		if (itm.itemText == "ROOT") {
			itm.itemText = title;
			return new Object[] { itm };
		}
		return itm.children;
	}

	public void mqxDataChanged(MqxItemManagerEvent event) {
	}
}
