// Stand-in for the IDE debugger's TRK serial connection settings: the launch attribute keys.
package com.elnerix.cdt.debug.cw.core.settings;

public class CWTRKSerialConnectionData {
	public static final String Port = "com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData.Port";
}
