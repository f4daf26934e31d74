// Stand-in for the Runtime TAD plug-in's preferences: timer on/off, period in seconds, status text.
package com.elnerix.mqx.runtimetad.model;

public class PreferencesData {
	private boolean fTimerEnabled;
	private int fTimerInterval;
	private String fConStatus = "";

	public boolean getTimerEnabled() {
		return fTimerEnabled;
	}

	public void setTimerEnabled(boolean enabled) {
		fTimerEnabled = enabled;
	}

	public int getTimerInterval() {
		return fTimerInterval;
	}

	public void setTimerInterval(int seconds) {
		fTimerInterval = seconds;
	}

	public String getConStatus() {
		return fConStatus;
	}

	public void setConStatus(String status) {
		fConStatus = status;
	}
}
