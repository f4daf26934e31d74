// Stand-in for the Runtime TAD plug-in that reads a board's MQX data without a debugger. Only the
// file mode works here: it opens a snapshot file (cwka.Snapshot) and serves it; the RS232 and
// plug-in connections fail, as no board is reachable from this machine.
package com.elnerix.mqx.runtimetad.com;

import cwka.MqxOS;
import cwka.SnapshotMqxOS;

import java.io.IOException;

public class RuntimeTADCom {
	public static final String RUNTIME_TAD_NAME = "Runtime TAD";
	/** Connection string prefixes, as ConnectionData builds them. */
	public static final String FILE = "FILE:", RS232 = "RS232:", PLUGIN = "PLUGIN:";
	public static final int ERROR_NONE = 0, ERROR_FILE = 1, ERROR_NO_BOARD = 2;

	private static RuntimeTADCom instance = null;

	private String fConnection = "";
	private MqxOS fServant = null;
	private int fLastError = ERROR_NONE;
	private String fFileError = "";

	public static synchronized RuntimeTADCom getRuntimeTADInterface() {
		if (instance == null)
			instance = new RuntimeTADCom();
		return instance;
	}

	public static synchronized void releaseRuntimeTADInterface() {
		if (instance != null)
			instance.close();
		instance = null;
	}

	public void setConnectionString(String connection) {
		fConnection = connection;
	}

	public void setElfFilePath(String path) {
		System.out.println("RuntimeTAD: ELF file " + path);
	}

	public boolean open() {
		System.out.println("RuntimeTAD: open " + fConnection);
		if (!fConnection.startsWith(FILE)) {
			fLastError = ERROR_NO_BOARD;
			return false;
		}
		try {
			fServant = new SnapshotMqxOS(fConnection.substring(FILE.length()));
			fLastError = ERROR_NONE;
			return true;
		} catch (IOException e) {
			fLastError = ERROR_FILE;
			fFileError = "Cannot read the input file: " + e;
			return false;
		}
	}

	public void close() {
		System.out.println("RuntimeTAD: close");
		fServant = null;
	}

	public boolean isOpen() {
		return fServant != null;
	}

	public int getLastError() {
		return fLastError;
	}

	public String getErrorDescription(int error) {
		switch (error) {
		case ERROR_NONE:
			return "No error.";
		case ERROR_FILE:
			return fFileError;
		default:
			return "No board is reachable over this connection.";
		}
	}

	public MqxOS getServant() {
		return fServant;
	}
}
