/*
 * Gives text-only labels for the kernel aware view: a debug element shows its debug target's name,
 * any other object shows its toString value, and null gets no label.
 */
package com.elnerix.debugger.kernel.aware.linux.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.swt.graphics.Image;

/**
 * Linux kernel aware view label provider
 * 
 */
public class LabelProvider extends org.eclipse.jface.viewers.LabelProvider
{

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(Object obj)
    {
        // No element has an image.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object obj)
    {
        if (obj instanceof CDebugElement) {
            IDebugTarget debugTarget = ((CDebugElement) obj).getDebugTarget();
            try {
                return debugTarget.getName();
            } catch (DebugException e) {
                // If the name lookup fails, the error is logged and the method falls through to
                // return null.
                CWExceptionLogger.log(e);
            }
        } else if (obj != null) {
            return obj.toString();
        }
        // Reached for null input or after a failed target-name lookup.
        return null;
    }

}
