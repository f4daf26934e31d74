// Stand-in for the MQX kernel-aware DLL: a local CORBA object that answers from a snapshot file
// (format in Snapshot), read again for every request as a target's memory is, and prints every
// request it receives on standard output.
package cwka;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;

public class SnapshotMqxOS extends LocalObject implements MqxOS {
	private static final long serialVersionUID = 1L;
	private final String fPath;

	/** Reads the file once, so that an unreadable one fails here. */
	public SnapshotMqxOS(String path) throws IOException {
		fPath = path;
		new Snapshot(path);
	}

	private List<String[]> records() {
		try {
			return new Snapshot(fPath).of("mqx");
		} catch (IOException e) {
			System.out.println("MqxOS: cannot read " + fPath + ": " + e);
			return new ArrayList<String[]>();
		}
	}

	private static boolean names(List<String[]> records, int command) {
		for (String[] r : records)
			if (r[1].equals(Integer.toString(command)))
				return true;
		return false;
	}

	public boolean GetDataList(int command, String itemData, AttributeListHolder attributes) {
		System.out.println("MqxOS.GetDataList(" + command + ", \"" + itemData + "\")");
		List<String[]> records = records();
		List<Attrib> list = new ArrayList<Attrib>();
		for (String[] r : records)
			if (r[1].equals(Integer.toString(command)) && r[2].equals(itemData))
				list.add(new Attrib(r[3], r[4]));
		attributes.value = list.toArray(new Attrib[0]);
		return names(records, command);
	}

	public boolean GetCommandStatus(int command, BooleanHolder enabled, IntHolder status) {
		System.out.println("MqxOS.GetCommandStatus(" + command + ")");
		enabled.value = names(records(), command);
		status.value = 0;
		return true;
	}
}
