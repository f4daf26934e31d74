package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.linux.KernelAwareResources;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import linuxka.CommandParamsHolder;
import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Class implements command, which loads selected Linux kernel module's symbolics.
 * 
 */
public class LoadSymbolicsCommand extends KernelCommand
{

    /**
     * Parameterless constructor. Used as plug-in extension entry. Constructs command
     * with invalid <code>KernelAwareBaseSection</code> instance value.
     */
    public LoadSymbolicsCommand()
    {
        // Until setParent is called the parent stays null, so run does nothing.
        this(null);
    }

    /**
     * Constructs command instance with specified <code>KernelAwareBaseSection</code> instance value.
     * @param parent KernelAwareBaseSection
     */
    public LoadSymbolicsCommand(KernelAwareBaseSection parent)
    {
        super(KernelAwareResources.Modules_Desc_Name_Load);

        m_parent = parent;
        setImageDescriptor(KernelAwareActivator.imageDescriptorFromPlugin(KernelAwareActivator.getPluginId(),
                "icons/symbolics.gif"));
        setToolTipText(KernelAwareResources.Modules_Desc_ToolTip_Load);
        // Stays disabled until doToggleCommandState finds a selected module whose symbolics are
        // not yet targeted.
        setEnabled(false);
    }

    /**
     * {@inheritDoc}
     * Method performs symbolics loading operation for command associated <code>KernelAwareBaseSection</code>
     * instance model and current module name. 
     * Please make sure prior when that current module name is set prior to the command execution.
     */
    public void run()
    {
        // Needs both a parent section and a selected module; otherwise run does nothing.
        if (m_parent != null && m_currentItem != null) {

            Object input = m_parent.getInput();
            if (input instanceof CDebugElement) {

                cwdbg.Process cwProcess = ((CDebugElement) input).getAdapter(cwdbg.Process.class);

                boolean opResult = loadSymbolics(cwProcess, m_currentItem);
                if (opResult) {
                    // Listeners are notified only when the load succeeded.
                    LinuxCorbaManager.getInstance().getSyncService()
                            .firePropertyChanged("Modules Symbolics Updated");
                }
            }
        }

    }

    /**
     * Command loads symbolics for specified debugged process and specified module, e.g. 
     * modules list does not get updated. Module name should not be <code>null</code>.
     * @param debuggedProcess debugger process instance
     * @return operation execution result.
     * 
     * @see KernelCommand#runStandalone(Process, String)
     */
    public boolean runStandalone(cwdbg.Process debuggedProcess, String itemName)
    {
        // Process and module come from the caller, so this works without a parent section or a
        // current item.
        boolean opResult = loadSymbolics(debuggedProcess, itemName);
        if (opResult) {
            LinuxCorbaManager.getInstance().getSyncService().firePropertyChanged("Modules Symbolics Updated");
        }
        return opResult;
    }

    /**
     * Helper function loads symbolics file for selected (specified) moduleName.
     * @param cwProcess Process instance
     * @param moduleName module name
     * @return operation execution result.
     */
    private boolean loadSymbolics(cwdbg.Process cwProcess, String moduleName)
    {
        boolean opResult = false;

        // The file dialog offers only the two module file extensions.
        String filterExtensions[] = new String[] {KernelAwareResources.Modules_Desc_Ko_Ext,
            KernelAwareResources.Modules_Desc_O_Ext
        };

        // The active shell can be null when no workbench window has focus. In that case the first
        // open shell is used, or a new shell if none exist.
        Shell sh = KernelAwareActivator.getDefault().getWorkbench().getDisplay().getActiveShell();
        if (sh == null) {
            Shell[] shells = KernelAwareActivator.getDefault().getWorkbench().getDisplay().getShells();

            if (shells.length > 0) {
                sh = shells[0];
            } else {
                sh = new Shell(KernelAwareActivator.getDefault().getWorkbench().getDisplay());
            }
        }

        FileDialog dialog = new FileDialog(sh);

        dialog.setFilterExtensions(filterExtensions);
        String path = dialog.open();

        // An empty file name means no file was chosen, so nothing is sent to the target and the
        // result stays false.
        if (dialog.getFileName().length() != 0) {
            CommandParamsHolder params = new CommandParamsHolder();
            // The chosen path is the only command parameter.
            params.value = new String[1];
            params.value[0] = path;
            opResult = LinuxCorbaManager.getInstance().executeCommand(cwProcess,
                    EExecuteCommand.cmdLoadSymbolics, moduleName, params);
        }

        return opResult;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doToggleCommandState(cwdbg.Process debuggedProcess)
    {
        if (m_currentItem != null && debuggedProcess != null) {
            // Loading is offered only for modules that are not already targeted, the reverse of
            // the reload and unload commands. If the module or process is null, the command stays
            // disabled as toggleCommandState left it.
            setEnabled(!LinuxCorbaManager.getInstance().isTargetedModule(debuggedProcess, m_currentItem));
        }
    }

}
