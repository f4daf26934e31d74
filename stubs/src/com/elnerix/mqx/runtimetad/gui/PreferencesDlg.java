// Stand-in for the Runtime TAD plug-in's preferences dialog: the status text, and the refresh
// timer on/off with its period in seconds. open() returns 0 on OK.
package com.elnerix.mqx.runtimetad.gui;

import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;
import com.elnerix.mqx.runtimetad.model.PreferencesData;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

public class PreferencesDlg extends Dialog {
	private final PreferencesData fData = new PreferencesData();
	private Button fTimer;
	private Spinner fPeriod;

	public PreferencesDlg(Shell parent) {
		super(parent);
	}

	public PreferencesData getPreferenceData() {
		return fData;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(RuntimeTADCom.RUNTIME_TAD_NAME + " Preferences");
	}

	protected Control createDialogArea(Composite parent) {
		Composite c = (Composite) super.createDialogArea(parent);
		c.setLayout(new GridLayout(2, false));
		Label status = new Label(c, SWT.NONE);
		status.setText(fData.getConStatus());
		new Label(c, SWT.NONE);
		fTimer = new Button(c, SWT.CHECK);
		fTimer.setText("Enable timed refresh, period in seconds:");
		fTimer.setSelection(fData.getTimerEnabled());
		fPeriod = new Spinner(c, SWT.BORDER);
		fPeriod.setMaximum(3600);
		fPeriod.setSelection(fData.getTimerInterval());
		return c;
	}

	protected void okPressed() {
		fData.setTimerEnabled(fTimer.getSelection() && fPeriod.getSelection() > 0);
		fData.setTimerInterval(fPeriod.getSelection());
		super.okPressed();
	}
}
