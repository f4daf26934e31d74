package com.elnerix.debugger.kernel.aware.linux.actions;

import com.elnerix.debugger.kernel.aware.linux.sections.KernelAwareBaseSection;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.jface.action.Action;

/**
 * Base class for all commands related to Kernel Aware debugging
 * 
 */
public abstract class KernelCommand extends Action
{
    /** Command identification name. */
    protected final String m_cmdName;

    /** Parent (Modules section) instance. */
    protected KernelAwareBaseSection m_parent;

    /** Current module name to operate on */
    protected String m_currentItem;

    /**
     * Constructs command with specified name.
     * @param name command identification name.
     */
    public KernelCommand(String name)
    {
        m_cmdName = name;
        m_currentItem = null;
        setText(name);
        // Commands start disabled. Subclasses enable them in their constructors or through
        // doToggleCommandState.
        setEnabled(false);
    }

    /**
     * Default implementation of stand-alone command execution.
     * @param debuggedProcess debugger process instance
     * @param item current item name
     * @return operation execution result
     */
    public boolean runStandalone(cwdbg.Process debuggedProcess, String item)
    {
        // A subclass that does not override this reports failure for standalone execution.
        return false;
    }

    /**
     * Returns command identification name.
     * @return command name.
     */
    public String getName()
    {
        return m_cmdName;
    }

    /**
     * Updates command parent section instance.
     * @param parent KernelAwareBaseSection
     */
    public void setParent(KernelAwareBaseSection parent)
    {
        m_parent = parent;
    }

    /**
     * Sets current module name.
     * @param itemName current item name.
     */
    public void setCurrentItem(String itemName)
    {
        m_currentItem = itemName;
    }

    /**
     * Method is called by subclasses in order to update command state.
     */
    public void toggleCommandState()
    {
        // Disables first, so the command stays off when there is no parent or when
        // doToggleCommandState does not enable it again.
        setEnabled(false);

        if (m_parent != null) {
            // debugged process
            cwdbg.Process cwProcess = null;
            Object input = m_parent.getInput();
            if (input != null && input instanceof CDebugElement) {
                cwProcess = ((CDebugElement) input).getAdapter(cwdbg.Process.class);
            }

            // The process passed on is null when the input is not a CDebugElement or has no
            // process adapter. Overrides must handle null.
            doToggleCommandState(cwProcess);
        }

    }

    /**
     * Method should be overridden in order to implement common operations flow
     * of command state update performed on the debugged process instance.
     * <p>
     * Only commands which needs precise check implements this method.
     * </p>
     * @param debuggedProcess debugged process instance.
     */
    protected void doToggleCommandState(cwdbg.Process debuggedProcess)
    {

    }

}
