// Stand-in for Eclipse CDT's debug element (CDT is not served here): the base of the stand-in
// debugger's target, thread and frame. Run control goes to the target; the element adapts to the
// debugger's object identifier, CORBA services and process of its session.
package org.eclipse.cdt.debug.internal.core.model;

import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;
import com.elnerix.cdt.debug.cw.core.publicintf.IDebuggerObjectIdentifier;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.DebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IStep;
import org.eclipse.debug.core.model.ISuspendResume;
import org.eclipse.debug.core.model.ITerminate;

public abstract class CDebugElement extends DebugElement
		implements ISuspendResume, IStep, ITerminate, IDebuggerObjectIdentifier {

	protected CDebugElement(IDebugTarget target) {
		super(target);
	}

	protected CDebugTarget target() {
		return (CDebugTarget) getDebugTarget();
	}

	public String getModelIdentifier() {
		return CDebugTarget.MODEL_ID;
	}

	public Target getCDITarget() {
		return target().fCDITarget;
	}

	/** Fires a debug event of the given kind and detail with this element as its source. */
	void fire(int kind, int detail) {
		fireEvent(new DebugEvent(this, kind, detail));
	}

	public String getOID() {
		return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IDebuggerObjectIdentifier.class)
			return (T) this;
		if (adapter == ICorbaServices.class)
			return (T) target().fCorbaServices;
		if (adapter == cwdbg.Process.class)
			return (T) target().fProcess;
		return super.getAdapter(adapter);
	}

	public boolean canResume() {
		return target().canResume();
	}

	public boolean canSuspend() {
		return target().canSuspend();
	}

	public boolean isSuspended() {
		return target().isSuspended();
	}

	public void resume() throws DebugException {
		target().resume();
	}

	public void suspend() throws DebugException {
		target().suspend();
	}

	public boolean canTerminate() {
		return target().canTerminate();
	}

	public boolean isTerminated() {
		return target().isTerminated();
	}

	public void terminate() throws DebugException {
		target().terminate();
	}

	public boolean canStepInto() {
		return false;
	}

	public boolean canStepOver() {
		return false;
	}

	public boolean canStepReturn() {
		return false;
	}

	public boolean isStepping() {
		return false;
	}

	public void stepInto() {
	}

	public void stepOver() {
	}

	public void stepReturn() {
	}
}
