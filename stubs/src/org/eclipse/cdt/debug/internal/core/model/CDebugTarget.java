// Stand-in for Eclipse CDT's debug target (CDT is not served here): the stand-in debugger's target,
// named "<processor>, <configuration name>", with one thread. It holds the session's CORBA services
// and process, and fires the debug events of a debugger that stops at entry.
package org.eclipse.cdt.debug.internal.core.model;

import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IThread;

public class CDebugTarget extends CDebugElement implements IDebugTarget {
	public static final String MODEL_ID = "com.elnerix.debugger.stubs";

	private final ILaunch fLaunch;
	private final String fName;
	private final CThread fThread;
	final Target fCDITarget;
	final ICorbaServices fCorbaServices;
	final cwdbg.Process fProcess;
	private boolean fSuspended = false;
	private boolean fTerminated = false;

	public CDebugTarget(ILaunch launch, String name, ICorbaServices corbaServices, cwdbg.Process process) {
		super(null);
		fLaunch = launch;
		fName = name;
		fCDITarget = new Target(launch.getLaunchConfiguration());
		fCorbaServices = corbaServices;
		fProcess = process;
		fThread = new CThread(this);
	}

	/** Announces the target and stops at entry: CREATE, RESUME, then SUSPEND. */
	public void start() {
		fire(DebugEvent.CREATE, DebugEvent.UNSPECIFIED);
		fThread.fire(DebugEvent.CREATE, DebugEvent.UNSPECIFIED);
		fire(DebugEvent.RESUME, DebugEvent.CLIENT_REQUEST);
		fSuspended = true;
		fireThreadAndTarget(DebugEvent.SUSPEND, DebugEvent.BREAKPOINT);
	}

	/** Fires the event on the thread, then on the target, as a debugger reports a stop or a run. */
	private void fireThreadAndTarget(int kind, int detail) {
		fThread.fire(kind, detail);
		fire(kind, detail);
	}

	public IDebugTarget getDebugTarget() {
		return this;
	}

	public ILaunch getLaunch() {
		return fLaunch;
	}

	public IProcess getProcess() {
		return null;
	}

	public IThread[] getThreads() {
		return fTerminated ? new IThread[0] : new IThread[] { fThread };
	}

	public boolean hasThreads() {
		return !fTerminated;
	}

	public String getName() {
		return fName;
	}

	public boolean supportsBreakpoint(IBreakpoint breakpoint) {
		return false;
	}

	public boolean canResume() {
		return fSuspended && !fTerminated;
	}

	public boolean canSuspend() {
		return !fSuspended && !fTerminated;
	}

	public boolean isSuspended() {
		return fSuspended;
	}

	public void resume() {
		if (!canResume())
			return;
		fSuspended = false;
		fireThreadAndTarget(DebugEvent.RESUME, DebugEvent.CLIENT_REQUEST);
	}

	public void suspend() {
		if (!canSuspend())
			return;
		fSuspended = true;
		fireThreadAndTarget(DebugEvent.SUSPEND, DebugEvent.CLIENT_REQUEST);
	}

	public boolean canTerminate() {
		return !fTerminated;
	}

	public boolean isTerminated() {
		return fTerminated;
	}

	public void terminate() {
		if (fTerminated)
			return;
		fTerminated = true;
		fSuspended = false;
		fireThreadAndTarget(DebugEvent.TERMINATE, DebugEvent.UNSPECIFIED);
	}

	public boolean canDisconnect() {
		return false;
	}

	public void disconnect() {
	}

	public boolean isDisconnected() {
		return false;
	}

	public boolean supportsStorageRetrieval() {
		return false;
	}

	public IMemoryBlock getMemoryBlock(long startAddress, long length) {
		return null;
	}

	public void breakpointAdded(IBreakpoint breakpoint) {
	}

	public void breakpointRemoved(IBreakpoint breakpoint, IMarkerDelta delta) {
	}

	public void breakpointChanged(IBreakpoint breakpoint, IMarkerDelta delta) {
	}
}
