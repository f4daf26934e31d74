// Stand-in for the MQX kernel-aware DLL's CORBA helper: narrows a (local) object to MqxOS.
package cwka;

import org.omg.CORBA.BAD_PARAM;

public abstract class MqxOSHelper {
	public static MqxOS narrow(org.omg.CORBA.Object obj) {
		if (obj == null || obj instanceof MqxOS)
			return (MqxOS) obj;
		throw new BAD_PARAM("Not an MqxOS object");
	}
}
