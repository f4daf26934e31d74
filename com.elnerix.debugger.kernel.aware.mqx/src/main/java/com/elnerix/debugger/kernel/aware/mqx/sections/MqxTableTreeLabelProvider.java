package com.elnerix.debugger.kernel.aware.mqx.sections;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxResourceItem;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * class MqxTableTreeLabelProvider is needed to correctly display MQX entities (tasks, partitions, etc entities)
 * in a Tree control
 * 
 */
public class MqxTableTreeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
	
	/**
	 * getColumnImage(Object element, int columnIndex)
	 * 
	 * No images are displayed in the table, so null is always returned.
	 * 
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// No column shows an image, for any element or column index.
		return null;
	}

	/**
	* getColumnText(Object element, int columnIndex)
	 * 
	 * This function is used to determine what text should be displayed in the column columnIndex.
	 * If element is of type MqxResourceItem, then the list of substrings (columns) is stored
	 * in itemSubstrings[] - this value is immediately returned (or an empty string if the column
	 * does not exist). Otherwise a "Loading" label (for the first column 0) is displayed, 
	 * and the "???" string is displayed in the other columns. 
	 * 
	 */
	public String getColumnText(Object objElement, int columnIndex) {
		// Elements that are not MqxResourceItem are shown as placeholder rows: "Loading..." in
		// column 0 and "???" in every other column.
		if (objElement instanceof MqxResourceItem)
		{
			MqxResourceItem itm = (MqxResourceItem) objElement;
			// Columns past the item's substrings show an empty string. For example, two substrings
			// in a four-column view leave columns 2 and 3 blank.
			return columnIndex < itm.itemSubstrings.length ? itm.itemSubstrings[columnIndex] : "";	// prevent index out of bounds error
		}
		else
		{
			if (columnIndex == 0)
				return "Loading...";
			else
				return "???";
		}
	}

	/**
	 * getBackground(Object element, int columnIndex)
	 * 
	 * Used to determine color of the background for the cell in the tree table.
	 * For items below the top level with non-empty data that does not start with the special 
	 * data prefix, grey color is used as background. Otherwise, if the item was "updated" the yellow color 
	 * is used as background. In all other cases the default background color is used.
	 * 
	 */
	public Color getBackground(Object element, int columnIndex) {

		// The grey test runs first, so a changed nested item with non-empty, unprefixed data shows
		// grey, not yellow. With no current Display on this thread, both tests fall through to
		// null.
		if (element instanceof MqxResourceItem)
		{
			MqxResourceItem itm = (MqxResourceItem) element;
		
			// Determines the deepness (nesting level) of the element.
			int lev = this.getLevel(element);
			
			// Set background color of nested items to grey (except for special cases).
			if ((lev > 0) && (itm != null) && (itm.itemData.length() > 0) && !itm.itemData.startsWith(MqxResourceItem.SPECIAL_DATA_PREFIX))
			{
				Display disp = Display.getCurrent();
				if (disp != null)
				{
					return disp.getSystemColor(SWT.COLOR_GRAY);
				}
			}			
			
			// Set background color of the changed items to yellow
			if (itm.isChanged)
			{
				Display disp = Display.getCurrent();
				if (disp != null)
				{
					return disp.getSystemColor(SWT.COLOR_YELLOW);
				}
			}
		}
		
		// By default use background color coming from theme
		return null;
	}
	
	/**
	 * getForeground(Object element, int columnIndex)
	 * 
	 * Used to determine color of the text for the cell in the tree table.
	 * Depends on the parent item (if its data starts with the special data prefix) or 
	 * directly on the deepness (nesting) level of the item.
	 * 
	 */
	public Color getForeground(Object element, int columnIndex) {
		if (element instanceof MqxResourceItem)
		{
			MqxResourceItem itm = (MqxResourceItem) element;
			
			// If we are displaying special suffix, use parent for computation of foreground
			if ((itm.parent != null) && (itm.parent.itemData.startsWith(MqxResourceItem.SPECIAL_DATA_PREFIX)))
			{
				// This recursion repeats while ancestors carry the special prefix. It stops at the
				// first ancestor whose parent lacks the prefix, and that ancestor's level decides
				// the colour.
				return this.getForeground(itm.parent, columnIndex);
			}
			
			// Determines the deepness (nesting level) of the element.
			int lev = this.getLevel(element);
			
			// Items at odd nesting levels are displayed in blue.
			if ((lev > 0) && ((lev % 2) == 1))
			{
				// Levels 1, 3, 5 and so on are blue. Level 0 and even levels keep the theme
				// colour.
				Display disp = Display.getCurrent();
				return disp.getSystemColor(SWT.COLOR_BLUE);
			}
		}
		
		return null;
	}
	
	/**
	 * getLevel(Object element) 
	 * 
	 * returns the nesting level of the item. Level 0 is the top-most level
	 * 
	 */
	private int getLevel(Object element)
	{
		if (element instanceof MqxResourceItem)
		{
			MqxResourceItem itm = (MqxResourceItem) element;
			if (itm.parent == null)
				return 0;
			
			// If parent is not null, go upper in the hierarchy and count the number of levels
			int n = 0;
			// Counts the ancestors above the parent, capped at 10. A child of a root item gets 0
			// and a grandchild gets 1. The cap also ends the walk if the parent chain loops.
			for(MqxResourceItem par = itm.parent; par.parent != null && n < 10; par = par.parent, n++);
			
			return n;
		}
		else
			return 0;
	}
}
