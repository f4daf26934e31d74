package com.elnerix.debugger.kernel.aware.mqx.settings;

import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.mqx.Messages;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Panel that allows setting of the address of the system information data
 * 
 * 
 */
public class Initialization extends Composite implements ISettingsPersistence 
{
	// Attributes for MQX plug-in
	private Text fSysInfoAddr;
	
	/**
	 * Launch configuration key for the address text. Renaming it leaves values saved under the old
	 * key unread, and the empty default then applies.
	 */
	public static final String SYSTEM_INFO_ADDR = "com.elnerix.kernel.aware.sample.sysInfoAddr";
	public static final String Default_SYSTEM_INFO_ADDR = "";
	
	/**
	 * Instantiates all controls for the "Settings" tab
	 * 
	 * @param listener
	 * @param parent
	 * @param style
	 */
	public Initialization(ISettingsListener listener, Composite parent, int style) {
		super(parent, style);
		// Two columns, so the label and the text field share one row.
		this.setLayout(new GridLayout(2, false));
		////////////////////////////////////////////////////////////////////
		// _SYS_INFO_DATA: Location of the system information data
		////////////////////////////////////////////////////////////////////
		Label label = new Label(this, SWT.NONE);
		label.setText(Messages.Initialization_System_Info_Address);
		label.setLayoutData(new GridData());
		this.fSysInfoAddr = new Text(this, SWT.BORDER);
		GridData gd_fSysInfoAddr = new GridData(SWT.FILL, SWT.BEGINNING, false, false);
		gd_fSysInfoAddr.widthHint = 150;
		this.fSysInfoAddr.setLayoutData(gd_fSysInfoAddr);
		// Every edit is reported through the listener's modify listener, so the settings dialog
		// sees the tab change.
		this.fSysInfoAddr.addModifyListener(listener.getModifyListener());
		
	}

	/**
	 * Returns the name of the tab. This name is used by the debug infrastructure
	 * to define the tab's name
	 * 
	 */
	public static String getDisplayName()
	{
		return Messages.Initialization_Panel_Name;
	}
	
	/**
	 * Retrieves values for custom attributes and sets the content of GUI controls
	 */
	@Override
	public void loadSettings(ILaunchConfiguration configuration) {
		try {
			// Uses the empty default when the attribute is absent. On CoreException the error is
			// logged and the field keeps its current text.
			this.fSysInfoAddr.setText(configuration.getAttribute(SYSTEM_INFO_ADDR, Default_SYSTEM_INFO_ADDR));	
		} 
		catch (CoreException exc){
			KernelAwareActivator.log(exc);
		}		
	}
	
	/**
	 * Saves custom attributes from GUI controls to the current configuration
	 */
	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
		
		// Stores the text as typed, without trimming or checks. An empty field saves an empty
		// string.
		configuration.setAttribute(SYSTEM_INFO_ADDR, this.fSysInfoAddr.getText());		
	}
	
	/**
	 * Returns a custom string that will be assigned to the section name of the tab panel.
	 */
	public String getPanelId()
	{
		// Fixed string, independent of the display name returned by getDisplayName.
		return "KA Sample Initialization";
	}	
	
	/**
	 * Used to set default values for the given launch configuration
	 * 
	 * @param configuration
	 */
	public static void setDefaultAttrs (ILaunchConfigurationWorkingCopy configuration)
	{
		// Writes the same default that loadSettings falls back to when the key is missing.
		configuration.setAttribute(SYSTEM_INFO_ADDR, Default_SYSTEM_INFO_ADDR);
	}
}
