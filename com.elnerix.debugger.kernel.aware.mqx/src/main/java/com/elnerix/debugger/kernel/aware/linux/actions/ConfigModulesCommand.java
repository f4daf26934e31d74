/*
 * Provides the action that opens the kernel modules dialog and then tells the debugger backend to
 * reconfigure its module list. When run, it takes the owning section's input as a C debug element,
 * gets its CDI target and shows the dialog for that target's launch configuration. If the user
 * confirms, it sends the configure-modules command through the CORBA manager for the adapted
 * debugged process. Unlike the sibling module commands, it needs no current module, so it keeps
 * itself enabled.
 */
package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;
import com.elnerix.debugger.kernel.aware.linux.actions.ui.LinuxKernelModulesDialog;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.jface.dialogs.Dialog;
import org.omg.CORBA.SystemException;

/**
 * Class implements command, which updates  Linux kernel modules list.
 * 
 */
public class ConfigModulesCommand extends KernelCommand
{

    /**
     * Parameterless constructor. Used as plug-in extension entry. Constructs command
     * with invalid <code>KernelAwareBaseSection</code> instance value.
     */
    public ConfigModulesCommand()
    {
        // With a null parent, run does nothing until setParent supplies a section.
        this(null);
    }

    /**
     * Constructs command instance with specified <code>KernelAwareBaseSection</code> instance value.
     * @param parent KernelAwareBaseSection
     */
    public ConfigModulesCommand(KernelAwareBaseSection parent)
    {
        super(KernelAwareResources.Modules_Desc_Name_Config);

        m_parent = parent;
        setImageDescriptor(KernelAwareActivator.imageDescriptorFromPlugin(KernelAwareActivator.getPluginId(),
                "icons/modules.gif"));
        setToolTipText(KernelAwareResources.Modules_Desc_ToolTip_Config);
        // The base constructor disables every command, so this one is switched back on here.
        setEnabled(true);
    }

    /**
     * {@inheritDoc}
     */
    public void run()
    {
        if (m_parent != null) {
            Object input = m_parent.getInput();
            if (input instanceof CDebugElement) {

                // The cast assumes the CDI target is this package's Target type, because the
                // launch configuration is read from it.
                Target target = (Target) ((CDebugElement) input).getCDITarget();
                if (target != null) {
                    LinuxKernelModulesDialog dlg =
                        new LinuxKernelModulesDialog(KernelAwareActivator.getDefault().getWorkbench().getDisplay()
                                .getActiveShell(), target.getLaunchConfiguration());
                    // The backend command is sent only when the dialog closes with OK, so
                    // cancelling sends nothing.
                    if (dlg.open() == Dialog.OK) {
                        try {
                            cwdbg.Process cwProcess = ((CDebugElement) input).getAdapter(cwdbg.Process.class);
                            // The command goes with an empty item argument, and its boolean result
                            // is ignored.
                            LinuxCorbaManager.getInstance().executeCommand(cwProcess,
                                    EExecuteCommand.cmdConfigureModules, "");
                        } catch (SystemException e) {
                            // CORBA system failures are logged, not rethrown, so the action ends
                            // quietly.
                            CWExceptionLogger.log(e);
                        }
                    }
                }

            }
        }

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void doToggleCommandState(cwdbg.Process debuggedProcess)
    {
        // The base toggle first disables the command, so this re-enables it whether or not a
        // debugged process was found.
        setEnabled(true);
    }    

}
