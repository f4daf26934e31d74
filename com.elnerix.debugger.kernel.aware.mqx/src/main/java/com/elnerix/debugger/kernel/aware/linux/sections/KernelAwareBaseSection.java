/*
 * Shows a two-column table of kernel modules and keeps four module commands in step with its
 * selection. createControls builds the table, sends selection changes to updateCommands and
 * registers the section with the shared SyncService. refresh adapts the stored input to a process
 * and reads its modules through LinuxCorbaManager. It then reselects the previous module by name
 * and updates the commands. A "Modules Symbolics Updated" event fired through the SyncService
 * triggers refresh. createControls must run before refresh, propertyChange or updateCommands,
 * since they use m_viewer. dispose only unregisters the listener.
 */
package com.elnerix.debugger.kernel.aware.linux.sections;

import com.elnerix.debugger.kernel.aware.linux.actions.ConfigModulesCommand;
import com.elnerix.debugger.kernel.aware.linux.actions.KernelCommand;
import com.elnerix.debugger.kernel.aware.linux.actions.LoadSymbolicsCommand;
import com.elnerix.debugger.kernel.aware.linux.actions.ReloadSymbolicsCommand;
import com.elnerix.debugger.kernel.aware.linux.actions.UnloadSymbolicsCommand;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.system.browser.ui.AbstractSection;

import linuxka.Module;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.Page;

/**
 * Modules section: lists the kernel modules of the debugged process and whether their symbolics
 * are targeted, and offers the module commands for the selected module.
 */
public class KernelAwareBaseSection extends AbstractSection implements IPropertyChangeListener
{
    /**
     * Only a CDebugElement yields a process in refresh; any other input, or null, gives an empty
     * table.
     */
    private Object m_input;

    private TableViewer m_viewer;

    /**
     * Each command is built with this section, and their order here is the order in which
     * setActionBarsForTab adds them to the toolbar.
     */
    private final KernelCommand[] m_commands = {new ConfigModulesCommand(this), new LoadSymbolicsCommand(this),
        new ReloadSymbolicsCommand(this), new UnloadSymbolicsCommand(this)
    };

    @Override
    public void createControls(Composite parent, Page page)
    {
        super.createControls(parent, page);
        Composite composite = getWidgetFactory().createComposite(parent);
        composite.setLayout(new FillLayout());
        // SINGLE selection matches getSelectedModule, which reads only the first selected element.
        m_viewer = new TableViewer(composite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
        Table table = m_viewer.getTable();
        table.setHeaderVisible(true);
        String[] columns = {"Module", "Symbolics"};
        for (String name : columns) {
            TableColumn column = new TableColumn(table, SWT.LEFT);
            column.setText(name);
            column.setWidth(200);
        }
        // The Module[] array that refresh passes to setInput becomes the rows directly, one row
        // per module.
        m_viewer.setContentProvider(ArrayContentProvider.getInstance());
        m_viewer.setLabelProvider(new ModuleLabelProvider());
        m_viewer.addSelectionChangedListener(event -> updateCommands());
        // Paired with the removal in dispose; until dispose is called, the shared SyncService
        // keeps a reference to this section.
        LinuxCorbaManager.getInstance().getSyncService().addPropertyChangeListener(this);
    }

    public Object getInput()
    {
        return m_input;
    }

    /**
     * Stores the input; the System Browser refreshes the shown section after handing it the input.
     */
    public void setInput(Object input)
    {
        m_input = input;
    }

    /**
     * Reads the module list again, keeping the selected module selected.
     */
    @Override
    public void refresh()
    {
        // The selection is read before setInput, because the new array holds new Module objects;
        // it is matched again by name below.
        Module selected = getSelectedModule();
        cwdbg.Process cwProcess = null;
        if (m_input instanceof CDebugElement) {
            cwProcess = ((CDebugElement) m_input).getAdapter(cwdbg.Process.class);
        }
        // With a null process this is an empty array, so the table is cleared rather than left
        // stale.
        Module[] modules = LinuxCorbaManager.getInstance().getModules(cwProcess);
        m_viewer.setInput(modules);
        // The loop does not stop at a match, so if two modules share the name the last one ends up
        // selected. If the name is gone, nothing is selected and the commands get a null item.
        // Example: with "nfs" selected and a new list [ext4, nfs], the nfs row is selected again.
        for (Module module : modules) {
            if (selected != null && module.name.equals(selected.name)) {
                m_viewer.setSelection(new StructuredSelection(module));
            }
        }
        // Called directly so the commands follow the new list even when the selection did not
        // visibly change.
        updateCommands();
    }

    private Module getSelectedModule()
    {
        // Returns null when nothing is selected; the cast holds because the only content is
        // Module[].
        return (Module) ((IStructuredSelection) m_viewer.getSelection()).getFirstElement();
    }

    /**
     * Makes the selected module the commands' current item and updates their state.
     */
    private void updateCommands()
    {
        Module selected = getSelectedModule();
        for (KernelCommand command : m_commands) {
            // The item is set before toggleCommandState so each command's state reflects the new
            // item, or null when nothing is selected.
            command.setCurrentItem(selected == null ? null : selected.name);
            command.toggleCommandState();
        }
    }

    public void setActionBarsForTab(IActionBars actionBars)
    {
        IToolBarManager toolbarMgr = actionBars.getToolBarManager();
        for (KernelCommand command : m_commands) {
            toolbarMgr.add(command);
        }
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        // Other properties are ignored, and the disposed check stops a late event from refreshing
        // a table whose widget is gone.
        if ("Modules Symbolics Updated".equals(event.getProperty()) && !m_viewer.getControl().isDisposed()) {
            refresh();
        }
    }

    public void dispose()
    {
        LinuxCorbaManager.getInstance().getSyncService().removePropertyChangeListener(this);
    }

    /**
     * Shows a module's name and whether its symbolics are targeted.
     */
    private static class ModuleLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

        /**
         * Column 0 gives the name; every other index gives the targeted state as text.
         */
        public String getColumnText(Object element, int columnIndex)
        {
            Module module = (Module) element;
            if (columnIndex == 0) {
                return module.name;
            }
            return module.targeted ? "targeted" : "not targeted";
        }
    }
}
