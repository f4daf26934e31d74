package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;

/**
 * Class implements command, which unloads selected Linux kernel module's symbolics.
 * 
 */
public class UnloadSymbolicsCommand extends KernelCommand
{

    /**
     * Parameterless constructor. Used as plug-in extension entry. Constructs command
     * with invalid <code>KernelAwareBaseSection</code> instance value.
     */
    public UnloadSymbolicsCommand()
    {
        // Until setParent is called the parent stays null, so run does nothing.
        this(null);
    }

    /**
     * Constructs command instance with specified <code>KernelAwareBaseSection</code> instance value.
     * @param parent KernelAwareBaseSection
     */
    public UnloadSymbolicsCommand(KernelAwareBaseSection parent)
    {
        super(KernelAwareResources.Modules_Desc_Name_Unload);

        m_parent = parent;
        setImageDescriptor(KernelAwareActivator.imageDescriptorFromPlugin(KernelAwareActivator.getPluginId(),
                "icons/undo_edit.gif"));
        setToolTipText(KernelAwareResources.Modules_Desc_ToolTip_Unload);
        // Stays disabled until doToggleCommandState finds the selected module already targeted.
        setEnabled(false);
    }

    /**
     * {@inheritDoc}
     * Method performs symbolics unloading operation for command associated <code>KernelAwareBaseSection</code>
     * instance model and current module name. 
     * Please make sure prior when that current module name is set prior to the command execution.
     */
    @Override
    public void run()
    {
        // Needs both a parent section and a selected module; otherwise run does nothing.
        if (m_parent != null && m_currentItem != null) {

            Object input = m_parent.getInput();
            if (input instanceof CDebugElement) {

                cwdbg.Process cwProcess = ((CDebugElement) input).getAdapter(cwdbg.Process.class);

                boolean opResult =
                    LinuxCorbaManager.getInstance().executeCommand(cwProcess,
                            EExecuteCommand.cmdUnloadSymbolics, m_currentItem);
                // Listeners are notified only when the unload succeeded.
                if (opResult) {
                    LinuxCorbaManager.getInstance().getSyncService()
                            .firePropertyChanged("Modules Symbolics Updated");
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
        if (m_currentItem != null && debuggedProcess != null) {
            // Unloading is offered only for modules that are already targeted. If the module or
            // process is null, the command stays disabled as toggleCommandState left it.
            setEnabled(LinuxCorbaManager.getInstance().isTargetedModule(debuggedProcess, m_currentItem));
        }
    }

}
