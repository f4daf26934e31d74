// Stand-in for the Linux kernel-aware DLL's CORBA interface.
package linuxka;

import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

public interface LinuxKernelAware extends org.omg.CORBA.Object {
	String REGISTRY_NAME = "linuxka::LinuxKernelAware";

	boolean ExecuteCommand(cwdbg.Process process, EExecuteCommand command, String moduleName, CommandParamsHolder params);

	Module[] GetModules(cwdbg.Process process);
}
