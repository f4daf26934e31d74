// Stand-in for the IDE debugger's CORBA services of one debug session: a registry of the session's
// local servants by name, each reachable through the IOR string that the registry hands out.
package com.elnerix.cdt.debug.cw.launch;

import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;

import java.util.HashMap;
import java.util.Map;

public class CorbaRegistry implements ICorbaServices {
	private final Map<String, String> fIors = new HashMap<String, String>();
	private final Map<String, org.omg.CORBA.Object> fObjects = new HashMap<String, org.omg.CORBA.Object>();

	public void register(String name, org.omg.CORBA.Object servant) {
		String ior = String.format("IOR:%08x%s", System.identityHashCode(servant), name.replace(':', '_'));
		fIors.put(name, ior);
		fObjects.put(ior, servant);
	}

	public String checkRegistry(String name, String hostName) {
		return fIors.get(name);
	}

	public org.omg.CORBA.Object iorToObject(String ior) {
		return fObjects.get(ior);
	}
}
