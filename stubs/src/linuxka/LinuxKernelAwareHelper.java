// Stand-in for the Linux kernel-aware DLL's CORBA helper: narrows a (local) object.
package linuxka;

import org.omg.CORBA.BAD_PARAM;

public abstract class LinuxKernelAwareHelper {
	public static LinuxKernelAware narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof LinuxKernelAware)
			return (LinuxKernelAware) obj;
		throw new BAD_PARAM("Not a LinuxKernelAware object");
	}
}
