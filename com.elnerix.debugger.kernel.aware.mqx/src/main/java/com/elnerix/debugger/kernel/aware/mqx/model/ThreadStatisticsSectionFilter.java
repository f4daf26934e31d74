/*
 * Passes a JFace filter only for CDT thread or stack frame objects, including subclasses of
 * either, because the check uses instanceof.
 */
package com.elnerix.debugger.kernel.aware.mqx.model;

import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.jface.viewers.IFilter;

public class ThreadStatisticsSectionFilter implements IFilter {

    public ThreadStatisticsSectionFilter() {
        super();
    }

    public boolean select(Object toTest) {
        // Null and objects of any other type return false here.
        if (!((toTest instanceof CThread) || (toTest instanceof CStackFrame))) {
            return (false);
        }
        return (true);
    }    
}
