/*
 * Supplies table rows from an MqxItemManager: inputChanged looks the manager up through the static
 * MqxResourceItem.getManager, and getElements asks that manager for the items of an
 * MqxResourceItem input.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerEvent;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerListener;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;
import com.elnerix.system.browser.ui.ContentProviderAutoUpdater;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MqxTableContentProvider extends ContentProviderAutoUpdater
		implements IStructuredContentProvider, MqxItemManagerListener {

	public MqxTableContentProvider(Viewer viewer) {
		super(viewer);
	}

	/**
	 * Stays null until the first inputChanged call, and getElements returns no rows while it is
	 * null.
	 */
	private MqxItemManager manager;

	public Object[] getElements(Object inputElement) {
		elementsRequested();
		// An input that is not an MqxResourceItem, including null, or a missing manager gives an
		// empty array.
		if (inputElement instanceof MqxResourceItem && manager != null) {
			MqxResourceItem itm = (MqxResourceItem) inputElement;
			return manager.GetItems(itm);
		}
		return new Object[0];
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The lookup ignores the viewer and both inputs, and is repeated on every input change.
		manager = MqxResourceItem.getManager();

	}

	@Override
	public void mqxDataChanged(MqxItemManagerEvent event) {

	}
}
