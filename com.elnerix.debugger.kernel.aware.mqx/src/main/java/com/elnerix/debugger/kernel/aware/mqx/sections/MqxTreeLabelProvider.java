/*
 * Labels MqxResourceItem nodes in a multi-column viewer. The whole row text comes from itemText,
 * each column from the matching entry of itemSubstrings, and column 1 is drawn in red.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class MqxTreeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getText(Object element) {
		if (element instanceof MqxResourceItem) {
			MqxResourceItem itm = (MqxResourceItem)element;
			return itm.itemText;
		}
		return "?";
	}
	
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof MqxResourceItem) {
			MqxResourceItem itm = (MqxResourceItem)element;
			// A column past the end of the substring array shows blank instead of indexing beyond
			// it; elements that are not items show ??? instead.
			if (columnIndex < itm.itemSubstrings.length) {
				return itm.itemSubstrings[columnIndex];
			}
			return "";
		}
		return "???";
	}

	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		if (columnIndex == 1) {
			// System colors belong to the display and are not disposed here; other columns return
			// null to keep the default color.
			Display display = Display.getCurrent();
		    return display.getSystemColor(SWT.COLOR_RED);
		}
		return null;
	}

}
