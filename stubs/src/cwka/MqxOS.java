// Stand-in for the MQX kernel-aware DLL's CORBA interface MqxOS.
package cwka;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;

public interface MqxOS extends org.omg.CORBA.Object {
	boolean GetDataList(int command, String itemData, AttributeListHolder attributes);

	boolean GetCommandStatus(int command, BooleanHolder enabled, IntHolder status);
}
