package com.elnerix.debugger.kernel.aware.mqx.model;

import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider class is a information provider about presentation in a viewer 
 * of objects.
 */
public class LabelProvider extends org.eclipse.jface.viewers.LabelProvider {
	
	/**
	 * Replies graphical image that will be used as a visual object decoration 
	 * in viewer for user interface
	 * 
	 * @param element
	 *            is an element for which an image is provided
	 * @return image for the specified element, <code>null</code> if no
	 *         image is used
	 */
	public Image getImage(Object element) {
		// No element gets an image, so viewers show text only.
		return null;
	}
	
	/**
	 * Replies a label for the given element.
	 * 
	 * @param element
	 *            is an element the text is computed for
	 * @return the label/text for the given element
	 */
	public String getText(Object element) {
		String label = null;
		
		// Debug elements are labelled with their debug target's name; if getName throws, the error
		// is logged and null is returned. Other elements use toString, and null gives null.
		if(element instanceof CDebugElement) {
			IDebugTarget target = ((CDebugElement)element).getDebugTarget();			
			try {
				label = target.getName();
	        } catch (DebugException e) {
	        	KernelAwareActivator.log(e);
	        }
		} else
			if(element != null)
				label = element.toString();
		return label;
	}
}
