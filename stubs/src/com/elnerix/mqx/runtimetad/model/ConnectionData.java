// Stand-in for the Runtime TAD plug-in's connection settings chosen in its ConnectionDialog.
package com.elnerix.mqx.runtimetad.model;

import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;

public class ConnectionData {
	public boolean directRS232, pluginConnection, fileConnection;
	public String port = "", plugin = "", fileModeFile = "", elfFilePath = "";

	public boolean getDirectRS232State() {
		return directRS232;
	}

	public boolean getPluginConnectionState() {
		return pluginConnection;
	}

	public boolean getFileConnectionState() {
		return fileConnection;
	}

	public String getSelectedPort() {
		return port;
	}

	public String getSelectedPlugin() {
		return plugin;
	}

	public String getFileModeFile() {
		return fileModeFile;
	}

	public String getElfFilePath() {
		return elfFilePath;
	}

	public String getConnectionString() {
		if (fileConnection)
			return RuntimeTADCom.FILE + fileModeFile;
		if (pluginConnection)
			return RuntimeTADCom.PLUGIN + plugin;
		return RuntimeTADCom.RS232 + port;
	}
}
