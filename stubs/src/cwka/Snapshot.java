/*
 * Stand-in for a target's memory as the kernel-aware DLLs read it: the snapshot file that the
 * stand-in debugger and the Runtime TAD file mode are given.
 *
 * Plain UTF-8 text, one record a line, fields separated by '|'; a line starting with '#' is a
 * comment. In a field \t, \r, \n and \\ stand for tab, carriage return, line feed and backslash.
 *   mqx|<command number>|<item data asked for>|<attribute value>|<attribute name>
 *       one attribute of the reply to GetDataList(command, item data); the name holds the row's
 *       columns separated by tabs, the value is the item data that fetches the row's children.
 *   module|<name>|<0 or 1>
 *       a Linux kernel module of the target and whether its symbolics are targeted.
 */
package cwka;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Snapshot {
	/** The records of the file, each split into its unescaped fields. */
	public final List<String[]> records = new ArrayList<String[]>();

	public Snapshot(String path) throws IOException {
		for (String line : Files.readAllLines(Path.of(path), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] fields = line.split("\\|", -1);
			for (int i = 0; i < fields.length; i++)
				fields[i] = unescape(fields[i]);
			records.add(fields);
		}
	}

	/** Returns the records of the given kind. */
	public List<String[]> of(String kind) {
		List<String[]> out = new ArrayList<String[]>();
		for (String[] r : records)
			if (r[0].equals(kind))
				out.add(r);
		return out;
	}

	private static String unescape(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				b.append(n == 't' ? '\t' : n == 'r' ? '\r' : n == 'n' ? '\n' : n);
			} else
				b.append(c);
		}
		return b.toString();
	}
}
