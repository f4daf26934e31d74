// Stand-in for the IDE debugger's exception logger: writes to the Eclipse error log.
package com.elnerix.cdt.debug.cw;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CWExceptionLogger {
	private static final String ID = "com.elnerix.debugger.stubs";

	public static void log(Throwable t) {
		ILog.of(CWExceptionLogger.class).log(new Status(IStatus.ERROR, ID, String.valueOf(t.getMessage()), t));
	}

	public static void logAssert(boolean condition, String message) {
		if (!condition)
			ILog.of(CWExceptionLogger.class).log(new Status(IStatus.ERROR, ID, "Assertion failed: " + message));
	}
}
