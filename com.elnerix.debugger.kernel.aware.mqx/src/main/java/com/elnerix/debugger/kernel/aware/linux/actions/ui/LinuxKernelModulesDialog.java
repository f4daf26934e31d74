/*
 * Lets the user edit the MODULE_FILES attribute of a launch configuration as free text.
 * createDialogArea fills a multi-line field from the attribute, or leaves it empty when the
 * attribute is unset. okPressed writes the text back through a working copy and saves it before
 * the dialog closes. Read and save failures are only logged, so the dialog still opens and closes
 * normally. m_files exists only after createDialogArea has run.
 */
package com.elnerix.debugger.kernel.aware.linux.actions.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import linuxka.LinuxKernelAwarePackage;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Edits the kernel module symbolics files of a launch configuration, one path a line. OK saves
 * the list into the configuration; Cancel leaves it unchanged.
 */
public class LinuxKernelModulesDialog extends Dialog
{
    private final ILaunchConfiguration m_configuration;

    /**
     * Null until createDialogArea builds the dialog area.
     */
    private Text m_files;

    public LinuxKernelModulesDialog(Shell parentShell, ILaunchConfiguration configuration)
    {
        super(parentShell);
        m_configuration = configuration;
    }

    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText("Linux Kernel Modules");
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // JFace's Dialog gives this composite a GridLayout, which is why the text field below is
        // sized with GridData.
        Composite composite = (Composite) super.createDialogArea(parent);
        new Label(composite, SWT.NONE).setText("Module symbolics files (one path a line):");
        m_files = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.widthHint = 400;
        data.heightHint = 120;
        m_files.setLayoutData(data);
        try {
            // The attribute text goes in unchanged, so each line break in the stored value starts
            // a new line in the field.
            m_files.setText(m_configuration.getAttribute(LinuxKernelAwarePackage.MODULE_FILES, ""));
        } catch (CoreException e) {
            // If the read fails, the field stays empty and the dialog opens anyway.
            CWExceptionLogger.log(e);
        }
        return composite;
    }

    @Override
    protected void okPressed()
    {
        try {
            // doSave writes this working copy back to the configuration; without it the edit would
            // be lost.
            ILaunchConfigurationWorkingCopy workingCopy = m_configuration.getWorkingCopy();
            workingCopy.setAttribute(LinuxKernelAwarePackage.MODULE_FILES, m_files.getText());
            workingCopy.doSave();
        } catch (CoreException e) {
            // A failed save is only logged, and the dialog still closes as if OK succeeded.
            CWExceptionLogger.log(e);
        }
        // This runs after the save because super.okPressed closes the dialog and disposes m_files.
        super.okPressed();
    }
}
