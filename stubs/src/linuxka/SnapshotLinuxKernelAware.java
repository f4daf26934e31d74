// Stand-in for the Linux kernel-aware DLL: a local CORBA object that keeps the kernel modules of a
// snapshot file (cwka.Snapshot), carries out the module commands and prints every request.
package linuxka;

import cwka.Snapshot;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.omg.CORBA.LocalObject;

public class SnapshotLinuxKernelAware extends LocalObject implements LinuxKernelAware {
	private static final long serialVersionUID = 1L;
	private final String fSnapshotPath;
	private final ILaunchConfiguration fConfiguration;
	private final cwdbg.Process fProcess;
	private final List<Module> fModules = new ArrayList<Module>();

	public SnapshotLinuxKernelAware(String snapshotPath, ILaunchConfiguration configuration, cwdbg.Process process)
			throws IOException {
		fSnapshotPath = snapshotPath;
		fConfiguration = configuration;
		fProcess = process;
		readModules();
	}

	private void readModules() throws IOException {
		fModules.clear();
		for (String[] r : new Snapshot(fSnapshotPath).of("module"))
			fModules.add(new Module(r[1], r[2].equals("1")));
	}

	private Module find(String name) {
		for (Module m : fModules)
			if (m.name.equals(name))
				return m;
		return null;
	}

	public synchronized boolean ExecuteCommand(cwdbg.Process process, EExecuteCommand command, String moduleName,
			CommandParamsHolder params) {
		System.out.println("LinuxKernelAware.ExecuteCommand(" + command + ", \"" + moduleName + "\", "
				+ String.join(",", params.value) + ")");
		if (process != fProcess)
			return false;
		if (command == EExecuteCommand.cmdConfigureModules)
			return configure();
		Module module = find(moduleName);
		if (module == null)
			return false;
		switch (command) {
		case cmdLoadSymbolics:
			module.targeted = params.value.length > 0 && new File(params.value[0]).isFile();
			return module.targeted;
		case cmdUnloadSymbolics:
			module.targeted = false;
			return true;
		default:
			return module.targeted;
		}
	}

	private boolean configure() {
		try {
			readModules();
			String files = fConfiguration.getAttribute(LinuxKernelAwarePackage.MODULE_FILES, "");
			for (String line : files.split("\\R")) {
				String name = new File(line.trim()).getName();
				for (Module m : fModules)
					if (name.equals(m.name + ".ko") || name.equals(m.name + ".o"))
						m.targeted = true;
			}
			return true;
		} catch (IOException | CoreException e) {
			return false;
		}
	}

	public synchronized Module[] GetModules(cwdbg.Process process) {
		System.out.println("LinuxKernelAware.GetModules()");
		if (process != fProcess)
			return new Module[0];
		List<Module> copy = new ArrayList<Module>();
		for (Module m : fModules)
			copy.add(new Module(m.name, m.targeted));
		return copy.toArray(new Module[0]);
	}
}
