// Stand-in for the IDE debugger's CORBA services: the registry of the kernel-aware servants of a session.
package com.elnerix.cdt.debug.cw.core.publicintf;

public interface ICorbaServices {
	/** Returns the IOR registered under the name, or null. */
	String checkRegistry(String name, String hostName);

	org.omg.CORBA.Object iorToObject(String ior);
}
