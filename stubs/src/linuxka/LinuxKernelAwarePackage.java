// Stand-in for the Linux kernel-aware DLL's CORBA module scope: its command enumeration and the
// launch attribute that holds the kernel-module symbolics files of a configuration.
package linuxka;

public interface LinuxKernelAwarePackage {
	/** Launch configuration attribute: the module symbolics files, one path a line. */
	String MODULE_FILES = "linuxka.LinuxKernelAware.ModuleFiles";

	enum EExecuteCommand {
		cmdConfigureModules, cmdLoadSymbolics, cmdReloadSymbolics, cmdUnloadSymbolics
	}
}
