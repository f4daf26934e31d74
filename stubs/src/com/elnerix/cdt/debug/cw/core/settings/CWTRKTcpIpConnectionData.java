// Stand-in for the IDE debugger's TRK TCP/IP connection settings: the launch attribute keys.
package com.elnerix.cdt.debug.cw.core.settings;

public class CWTRKTcpIpConnectionData {
	public static final String Ip = "com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData.Ip";
}
