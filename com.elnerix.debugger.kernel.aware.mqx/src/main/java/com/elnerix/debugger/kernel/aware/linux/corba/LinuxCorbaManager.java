/*
 * Routes kernel-aware calls to the servant of the debug context currently selected in the debug
 * UI. getCorbaRef repeats the lookup on every call. The context must adapt to ICorbaServices, and
 * its registry must hold an IOR under LinuxKernelAware.REGISTRY_NAME, which is turned into an
 * object and narrowed to LinuxKernelAware. A failed step yields null, and callers then get false
 * or an empty array. One shared instance also owns the SyncService that carries change notices to
 * listeners.
 */
package com.elnerix.debugger.kernel.aware.linux.corba;

import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;

import linuxka.CommandParamsHolder;
import linuxka.LinuxKernelAware;
import linuxka.LinuxKernelAwareHelper;
import linuxka.LinuxKernelAwarePackage.EExecuteCommand;
import linuxka.Module;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;

/**
 * Reaches the Linux kernel aware servant of the current debug session through the CORBA services
 * of the debug context. Without a servant, commands answer false and the module list is empty.
 */
public class LinuxCorbaManager
{
    /**
     * Created lazily; getInstance is synchronized so two threads that both see null cannot each
     * create an instance.
     */
    private static LinuxCorbaManager m_instance = null;

    /**
     * One SyncService per manager, so every listener added through getInstance shares the same
     * list.
     */
    private final SyncService m_syncService = new SyncService();

    public static synchronized LinuxCorbaManager getInstance()
    {
        if (m_instance == null) {
            m_instance = new LinuxCorbaManager();
        }
        return m_instance;
    }

    public SyncService getSyncService()
    {
        return m_syncService;
    }

    public boolean executeCommand(cwdbg.Process debuggedProcess, EExecuteCommand command, String item)
    {
        // Passes a fresh, empty params holder; anything the servant puts into it is dropped by
        // this overload.
        return executeCommand(debuggedProcess, command, item, new CommandParamsHolder());
    }

    public boolean executeCommand(cwdbg.Process debuggedProcess, EExecuteCommand command, String item,
            CommandParamsHolder params)
    {
        LinuxKernelAware servant = getCorbaRef();
        // A null process also returns false without calling the servant.
        if (servant == null || debuggedProcess == null) {
            return false;
        }
        return servant.ExecuteCommand(debuggedProcess, command, item, params);
    }

    /**
     * Returns the kernel modules of the debugged process.
     */
    public Module[] getModules(cwdbg.Process debuggedProcess)
    {
        LinuxKernelAware servant = getCorbaRef();
        if (servant == null || debuggedProcess == null) {
            return new Module[0];
        }
        return servant.GetModules(debuggedProcess);
    }

    /**
     * Returns whether the symbolics of the named module are targeted.
     */
    public boolean isTargetedModule(cwdbg.Process debuggedProcess, String moduleName)
    {
        // This is a linear scan with an exact, case-sensitive name match that returns the first
        // hit. A later module with the same name is never read. It gives false when nothing
        // matches, including when no servant exists and the list is empty.
        for (Module module : getModules(debuggedProcess)) {
            if (module.name.equals(moduleName)) {
                return module.targeted;
            }
        }
        return false;
    }

    private LinuxKernelAware getCorbaRef()
    {
        // The instanceof test below also rejects a null context, for example when nothing is
        // selected.
        Object input = DebugUITools.getDebugContext();
        if (!(input instanceof IAdaptable)) {
            return null;
        }
        ICorbaServices corbaServices = ((IAdaptable) input).getAdapter(ICorbaServices.class);
        if (corbaServices == null) {
            return null;
        }
        String ior = corbaServices.checkRegistry(LinuxKernelAware.REGISTRY_NAME, null);
        if (ior == null) {
            return null;
        }
        // The registry answers with an IOR string, which is first turned back into a CORBA object
        // and then narrowed to the typed interface.
        return LinuxKernelAwareHelper.narrow(corbaServices.iorToObject(ior));
    }
}
