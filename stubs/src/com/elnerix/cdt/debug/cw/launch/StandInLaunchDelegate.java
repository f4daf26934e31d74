// Stand-in for the IDE's debugger: launching a configuration reads its snapshot file, registers the
// kernel-aware servants that answer from it (the MQX one under the name of the processor's DLL)
// and starts a debug target named "<processor>, <configuration name>" that stops at entry.
package com.elnerix.cdt.debug.cw.launch;

import cwka.SnapshotMqxOS;

import java.io.IOException;

import linuxka.LinuxKernelAware;
import linuxka.SnapshotLinuxKernelAware;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.omg.CORBA.LocalObject;

public class StandInLaunchDelegate implements ILaunchConfigurationDelegate {
	public static final String SNAPSHOT = "com.elnerix.cdt.debug.cw.launch.Snapshot";
	public static final String PROCESSOR = "com.elnerix.cdt.debug.cw.launch.Processor";
	public static final String DEFAULT_PROCESSOR = "ColdFire";
	/** Connection type attribute and its two TRK values, as the System Browser title reads them. */
	public static final String CONNECTION_TYPE = "com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type";
	public static final String TRK_TCPIP = "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP";
	public static final String TRK_SERIAL = "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial";

	private static class SessionProcess extends LocalObject implements cwdbg.Process {
		private static final long serialVersionUID = 1L;
	}

	/** Returns the registry name of the MQX servant for a processor, or null for an unknown one. */
	public static String mqxServantName(String processor) {
		switch (processor) {
		case "ColdFire":
			return "cwka::MqxOSCF";
		case "ARM Processors":
			return "cwka::MqxOSCORTEXM";
		case "EPPC":
			return "cwka::MqxOSPPC";
		default:
			return null;
		}
	}

	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		String path = configuration.getAttribute(SNAPSHOT, "");
		String processor = configuration.getAttribute(PROCESSOR, DEFAULT_PROCESSOR);
		cwdbg.Process process = new SessionProcess();
		CorbaRegistry registry = new CorbaRegistry();
		try {
			String mqxName = mqxServantName(processor);
			if (mqxName != null)
				registry.register(mqxName, new SnapshotMqxOS(path));
			registry.register(LinuxKernelAware.REGISTRY_NAME, new SnapshotLinuxKernelAware(path, configuration, process));
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, CDebugTarget.MODEL_ID, "Cannot read the snapshot file " + path, e));
		}
		CDebugTarget target = new CDebugTarget(launch, processor + ", " + configuration.getName(), registry, process);
		launch.addDebugTarget(target);
		target.start();
	}
}
