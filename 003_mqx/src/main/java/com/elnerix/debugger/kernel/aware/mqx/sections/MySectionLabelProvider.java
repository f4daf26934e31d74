package com.elnerix.debugger.kernel.aware.mqx.sections;

import cwka.Attrib;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class MySectionLabelProvider extends LabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * An Attrib shows as "name, value=value". Anything else shows blank.
	 */
	public String getText(Object element) {
		if (element instanceof Attrib) {
			Attrib attrib = (Attrib)element;
			return attrib.name + ", value=" + attrib.value;
		}
		return "";
	}

}
