/*
 * Supplies text for a two-column table of Attrib rows, mapping each attribute to a name cell and a
 * value cell and showing no images.
 */
package com.elnerix.debugger.kernel.aware.mqx.sections;

import cwka.Attrib;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AttribTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Column 0 shows an Attrib's name, column 1 its value. Anything else shows blank.
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof Attrib) {
			Attrib attrib = (Attrib)element;
			return columnIndex == 0 ? attrib.name : columnIndex == 1 ? attrib.value : "";
		}
		return "";
	}

	/**
	 * The single-string form joins name and value, so an Attrib named prio with value 5 reads
	 * "prio, value=5"; any other element gets an empty string.
	 */
	public String getText(Object element) {
		if (element instanceof Attrib) {
			Attrib attrib = (Attrib)element;
			return attrib.name + ", value=" + attrib.value;
		}
		return "";
	}

}
