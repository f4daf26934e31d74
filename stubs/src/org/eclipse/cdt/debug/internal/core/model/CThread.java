// Stand-in for Eclipse CDT's thread (CDT is not served here): the one thread of the stand-in
// debugger's target, with one stack frame while suspended.
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;

public class CThread extends CDebugElement implements IThread {
	private final CStackFrame fFrame = new CStackFrame(this);

	public CThread(CDebugTarget target) {
		super(target);
	}

	public IStackFrame[] getStackFrames() {
		return isSuspended() ? new IStackFrame[] { fFrame } : new IStackFrame[0];
	}

	public boolean hasStackFrames() {
		return isSuspended();
	}

	public int getPriority() {
		return 0;
	}

	public IStackFrame getTopStackFrame() {
		return isSuspended() ? fFrame : null;
	}

	public String getName() {
		return "Thread [main]";
	}

	public IBreakpoint[] getBreakpoints() {
		return new IBreakpoint[0];
	}
}
