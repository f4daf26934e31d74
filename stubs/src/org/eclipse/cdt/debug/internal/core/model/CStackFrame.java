// Stand-in for Eclipse CDT's stack frame (CDT is not served here): the stand-in debugger's frame.
package org.eclipse.cdt.debug.internal.core.model;

import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.core.model.IVariable;

public class CStackFrame extends CDebugElement implements IStackFrame {
	private final CThread fThread;

	public CStackFrame(CThread thread) {
		super(thread.getDebugTarget());
		fThread = thread;
	}

	public IThread getThread() {
		return fThread;
	}

	/**
	 * Always empty here, unlike CDT, whose frame lists its local variables and arguments.
	 */
	public IVariable[] getVariables() {
		return new IVariable[0];
	}

	public boolean hasVariables() {
		return false;
	}

	public int getLineNumber() {
		return -1;
	}

	public int getCharStart() {
		return -1;
	}

	public int getCharEnd() {
		return -1;
	}

	public String getName() {
		return "main()";
	}

	public IRegisterGroup[] getRegisterGroups() {
		return new IRegisterGroup[0];
	}

	public boolean hasRegisterGroups() {
		return false;
	}
}
