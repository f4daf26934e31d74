// Stand-in for the Runtime TAD plug-in's connection dialog: Direct RS232 with a port, connection
// through a plug-in, or File mode with an input file; and the ELF file.
package com.elnerix.mqx.runtimetad.gui;

import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;
import com.elnerix.mqx.runtimetad.model.ConnectionData;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ConnectionDialog extends Dialog {
	private final ConnectionData fData = new ConnectionData();
	private String fElfDir = "";
	private Button fRS232, fPlugin, fFile;
	private Text fPort, fPluginName, fInputFile, fElf;

	public ConnectionDialog(Shell parent) {
		super(parent);
	}

	public void setDefaultElfFilePath(String path) {
		fData.elfFilePath = path;
	}

	public void setElfFileDefaultDir(String dir) {
		fElfDir = dir;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(RuntimeTADCom.RUNTIME_TAD_NAME + " connection");
	}

	protected Control createDialogArea(Composite parent) {
		Composite c = (Composite) super.createDialogArea(parent);
		c.setLayout(new GridLayout(2, false));
		fRS232 = radio(c, "Direct RS232");
		fPort = text(c, "COM1");
		fPlugin = radio(c, "Connection through a plug-in");
		fPluginName = text(c, "");
		fFile = radio(c, "File mode");
		fInputFile = text(c, "");
		new Label(c, SWT.NONE).setText("ELF file (in " + fElfDir + "):");
		fElf = text(c, fData.elfFilePath);
		fRS232.setSelection(true);
		return c;
	}

	private Button radio(Composite c, String label) {
		Button b = new Button(c, SWT.RADIO);
		b.setText(label);
		return b;
	}

	private Text text(Composite c, String value) {
		Text t = new Text(c, SWT.BORDER);
		t.setText(value);
		t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return t;
	}

	protected void okPressed() {
		fData.directRS232 = fRS232.getSelection();
		fData.pluginConnection = fPlugin.getSelection();
		fData.fileConnection = fFile.getSelection();
		fData.port = fPort.getText();
		fData.plugin = fPluginName.getText();
		fData.fileModeFile = fInputFile.getText();
		fData.elfFilePath = fElf.getText();
		super.okPressed();
	}

	public ConnectionData getConnectionData() {
		return fData;
	}
}
