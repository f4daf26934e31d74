// Stand-in for the IDE debugger's main launch tab: snapshot file, processor and TRK connection.
package com.elnerix.cdt.debug.cw.launch;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.AbstractLaunchConfigurationTab;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class MainTab extends AbstractLaunchConfigurationTab {
	private Text fSnapshot, fIp;
	private Combo fProcessor, fConnection;
	private Spinner fPort;

	public void createControl(Composite parent) {
		Composite c = new Composite(parent, SWT.NONE);
		c.setLayout(new GridLayout(3, false));
		fSnapshot = field(c, "Snapshot file:");
		Button browse = new Button(c, SWT.PUSH);
		browse.setText("Browse...");
		browse.addListener(SWT.Selection, e -> {
			String path = new FileDialog(c.getShell()).open();
			if (path != null)
				fSnapshot.setText(path);
		});
		fProcessor = combo(c, "Processor:", SWT.DROP_DOWN, "ColdFire", "ARM Processors", "EPPC");
		fConnection = combo(c, "TRK connection:", SWT.READ_ONLY, "TCP/IP", "Serial");
		fIp = field(c, "IP address:");
		new Label(c, SWT.NONE);
		new Label(c, SWT.NONE).setText("Serial port (0 = COM1):");
		fPort = new Spinner(c, SWT.BORDER);
		fPort.addModifyListener(e -> updateLaunchConfigurationDialog());
		setControl(c);
	}

	private Text field(Composite c, String label) {
		new Label(c, SWT.NONE).setText(label);
		Text t = new Text(c, SWT.BORDER);
		t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		t.addModifyListener(e -> updateLaunchConfigurationDialog());
		return t;
	}

	private Combo combo(Composite c, String label, int style, String... items) {
		new Label(c, SWT.NONE).setText(label);
		Combo combo = new Combo(c, style | SWT.BORDER);
		combo.setItems(items);
		combo.addModifyListener(e -> updateLaunchConfigurationDialog());
		new Label(c, SWT.NONE);
		return combo;
	}

	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(StandInLaunchDelegate.PROCESSOR, StandInLaunchDelegate.DEFAULT_PROCESSOR);
		configuration.setAttribute(StandInLaunchDelegate.CONNECTION_TYPE, StandInLaunchDelegate.TRK_TCPIP);
	}

	public void initializeFrom(ILaunchConfiguration configuration) {
		try {
			fSnapshot.setText(configuration.getAttribute(StandInLaunchDelegate.SNAPSHOT, ""));
			fProcessor.setText(configuration.getAttribute(StandInLaunchDelegate.PROCESSOR, StandInLaunchDelegate.DEFAULT_PROCESSOR));
			boolean serial = StandInLaunchDelegate.TRK_SERIAL.equals(configuration.getAttribute(StandInLaunchDelegate.CONNECTION_TYPE, ""));
			fConnection.select(serial ? 1 : 0);
			fIp.setText(configuration.getAttribute(CWTRKTcpIpConnectionData.Ip, ""));
			fPort.setSelection(configuration.getAttribute(CWTRKSerialConnectionData.Port, 0));
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}

	public void performApply(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(StandInLaunchDelegate.SNAPSHOT, fSnapshot.getText());
		configuration.setAttribute(StandInLaunchDelegate.PROCESSOR, fProcessor.getText());
		configuration.setAttribute(StandInLaunchDelegate.CONNECTION_TYPE,
				fConnection.getSelectionIndex() == 1 ? StandInLaunchDelegate.TRK_SERIAL : StandInLaunchDelegate.TRK_TCPIP);
		configuration.setAttribute(CWTRKTcpIpConnectionData.Ip, fIp.getText());
		configuration.setAttribute(CWTRKSerialConnectionData.Port, fPort.getSelection());
	}

	public String getName() {
		return "Main";
	}
}
