/*
 * Attaches the TAD views to a target through the runtime TAD interface instead of the debugger.
 * run refuses while a connection is open and offers to cancel an active debug session. It then
 * prefills a connection dialog from the project last seen in selectionChanged and opens the port.
 * On success it puts the shared item manager into runtime mode with a status text, then switches
 * to the Debug perspective and reopens the task summary view. init must run before run, because it
 * fetches the interface and manager. The disconnect action also calls the static
 * toggleTaskSummaryView.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.mqx.runtimetad.com.ProjectHelper;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;
import com.elnerix.mqx.runtimetad.gui.ConnectionDialog;
import com.elnerix.mqx.runtimetad.model.ConnectionData;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class MQXRuntimeTADConnectAction extends Action implements
		IWorkbenchWindowActionDelegate{

	/**
	 * Both are filled by init and stay null until then.
	 */
	RuntimeTADCom runtimeTAD = null;
	MqxItemManager manager = null;
	
	/**
	 * Last C project seen in a selection. Later selections without a project leave it unchanged,
	 * so it can refer to an earlier choice.
	 */
	ICProject curProject;
	
	/**
	 * Window from init, used to switch the perspective and to show the task summary view.
	 */
	IWorkbenchWindow window = null;

	@Override
	public void run(IAction action) {
	
		// Only one runtime connection is allowed at a time, so the user must detach first.
		if(runtimeTAD != null && runtimeTAD.isOpen())
		{
			MessageDialog.openInformation(null, RuntimeTADCom.RUNTIME_TAD_NAME, "Please first detach from current target.");
			return;
		}
		
		// The debugger and runtime mode feed the same views, so the debug session is cancelled
		// before switching. Answering No leaves both states as they were.
		if(manager != null && manager.isDebugging())
		{
			boolean r;
			
			r = MessageDialog.openQuestion(null, RuntimeTADCom.RUNTIME_TAD_NAME, "You are currently debugging.\nDo you really wish to switch TAD to Runtime mode?\n\nIf you switch to Runtime TAD mode, the TAD views will display information from RuntimeTAD plug-in instead of those from the TAD attached to the debugger.");
			
			if(!r)
				return;
			
			manager.cancelDebugging();
		}
		
		// get current output file and the project path
		String elfFile;
		String rootDir;
		
		// With no selected project, the dialog gets no ELF path and starts browsing at C:/. A
		// project whose root dir is empty also falls back to C:/.
		if(curProject!= null)
		{
			elfFile = ProjectHelper.getCurrentOutputFilePath(curProject);
			rootDir = ProjectHelper.getProjectRootDir(curProject);
			if(rootDir.length() == 0)
				rootDir = "C:/";
		}
		else
		{
			elfFile = "";
			rootDir = "C:/";
		}
		
		ConnectionDialog dlg = new ConnectionDialog(null);
		// An empty path is not passed, so the dialog keeps its own default.
		if(elfFile.length() > 0)
			dlg.setDefaultElfFilePath(elfFile);
		dlg.setElfFileDefaultDir(rootDir);
		
		// Cancelling the dialog changes no state.
		if(dlg.open() == Window.OK)
		{
			ConnectionData data = dlg.getConnectionData();
			
			String elf = data.getElfFilePath();
			String conString = data.getConnectionString();
			
			// The values from the dialog are stored before open so the port uses them.
			runtimeTAD.setConnectionString(conString);
			runtimeTAD.setElfFilePath(elf);
			
			if(runtimeTAD != null && !runtimeTAD.isOpen())
			{
				// On failure, the last error code becomes text for the error box, and the manager
				// is not switched to runtime mode.
				if(!runtimeTAD.open())
				{
					int error = runtimeTAD.getLastError();
					String errorDesc = runtimeTAD.getErrorDescription(error);
					
					MessageDialog.openError(null, RuntimeTADCom.RUNTIME_TAD_NAME, "Failed to open the port.\n" + errorDesc);
				}
				else
				{
					// One status text serves both the message box and the manager, which the
					// preferences dialog later reads back.
					String status = getCurrentConnectionInfo(data);
					
					if(manager != null)
					{
						manager.setRuntimeMode(true);
						manager.setRuntimeModeStatus(status);
					}
					
					MessageDialog.openInformation(null, RuntimeTADCom.RUNTIME_TAD_NAME, "Attached to target" + "\n\n" + status);
					
					// The perspective is switched before the task summary view is shown, so the
					// view opens in the Debug perspective.
					openDebugPerspective();
					toggleTaskSummaryView(window, true);
				}
			}
		}
	}
	
	/**
	 * Switches the active page to the Debug perspective unless it already shows it. IDs are
	 * compared ignoring case. It returns silently when there is no window, no page, or no
	 * registered perspective with that ID.
	 */
	private void openDebugPerspective()
	{
		if(window == null)
			return;
		
		IWorkbenchPage page = window.getActivePage();
		if (page == null)
			return;
		
		IPerspectiveDescriptor persp;
		String id;
		
		id = page.getPerspective().getId();
		
		if(id.compareToIgnoreCase("org.eclipse.debug.ui.DebugPerspective") != 0)
		{
			IPerspectiveRegistry reg = window.getWorkbench().getPerspectiveRegistry();
			
			
			persp = reg.findPerspectiveWithId("org.eclipse.debug.ui.DebugPerspective");

			if (persp == null)
				return;
		
			page.setPerspective(persp);
		}
	}
	
	/**
	 * Disables each action item under the top-level menu labelled exactly MQX in the active
	 * window's menu bar. An item is skipped if its data is not a SubContributionItem wrapping an
	 * ActionContributionItem, or if its ID is null. Nothing here enables them again.
	 */
	public static void updateTADMenus()
	{
		IWorkbench workbench = PlatformUI.getWorkbench();
		Menu menubar = workbench.getActiveWorkbenchWindow().getShell().getMenuBar();
		
		MenuItem items[] = menubar.getItems();
		
		for(int i=0; i<items.length; i++)
		{
			// Matching is by visible label, so a different menu title makes the loop touch
			// nothing.
			if(items[i].getText().equals("MQX"))
			{
				Menu menu = items[i].getMenu();
				
				for(MenuItem item: menu.getItems())
				{
					// in order to find our items, we must check the item's data, it it is NULL, it is most probably separator and we ignore it
					Object menuItemData = item.getData();
					SubContributionItem cItem = null;
					
					if(menuItemData != null && menuItemData instanceof SubContributionItem)
					{
						cItem = (SubContributionItem)menuItemData;
						
						IContributionItem innerItem = cItem.getInnerItem();
						
						if (innerItem instanceof ActionContributionItem)
						{
							ActionContributionItem actionItem = (ActionContributionItem)innerItem;
							
							String id = cItem.getId();
							if(id == null)
								// this is separator
								continue;
							
							IAction action = actionItem.getAction();
							action.setEnabled(false);
						}
					}
				}
			}
		}
	}
	
	/**
	 * The first true connection state wins. Direct RS232 on port P gives "Connection: Direct
	 * RS232, P" plus an ELF line. File mode names only the input file. If no state is true, the
	 * text is just "Connection: ".
	 */
	private String getCurrentConnectionInfo(ConnectionData connectionData) {
		String msg = "Connection: ";
		
		if (connectionData.getDirectRS232State()) {
			msg += "Direct RS232, " + connectionData.getSelectedPort();
			msg += "\nELF file: " + connectionData.getElfFilePath();
		} else if (connectionData.getPluginConnectionState()) {
			msg += "FreeMASTER plugin " + connectionData.getSelectedPlugin();
			msg += "\nELF file: " + connectionData.getElfFilePath();
		}else if (connectionData.getFileConnectionState()) {
			msg += "File mode, input file: " + connectionData.getFileModeFile();
		}
		
		return msg;
	}
	
	/**
	 * If the view is not open, it is shown, and when forceVisible is false it is hidden again at
	 * once. If it is open, it is hidden and shown again whatever forceVisible is. A
	 * PartInitException is only printed, and the method carries on.
	 */
	public static void toggleTaskSummaryView(IWorkbenchWindow window, boolean forceVisible) {
		
		if(window == null)
			return;
		
		IWorkbenchPage page = window.getActivePage();
		if (page == null)
			return;
		
		
		IViewPart  view = page.findView("com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView");
		if (view == null) {
			try {
				page.showView("com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView");
			} catch (PartInitException e) {
				e.printStackTrace();
			}
			
			if (!forceVisible) {					   
				view = page.findView("com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView");
				if (view != null) {
					page.hideView(view);
				}
			}
		} else {
			page.hideView(view);
			
			try {
				page.showView("com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView");
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		// A selection without a project keeps the earlier project.
		ICProject project = getSelectedProject(selection);
		if(project != null)
			curProject = project;
		else
			return;
	}
	
	/**
	 * Only the first element counts, and only if it is an ICProject itself. For example, a file
	 * inside a project yields null.
	 */
	private ICProject getSelectedProject(final ISelection selection) {
		ICProject cproject = null;
		
		if (selection instanceof IStructuredSelection) {
			final Object element = ((IStructuredSelection) selection).getFirstElement();
			if (element instanceof ICProject) {
				cproject = (ICProject) element;
			}
		}
		
		return cproject;
	}
	
	/**
	 * Returns the name of the managed build's default configuration. It returns null when the
	 * project has no build info or no default configuration.
	 */
	public String getActiveConfiguration(IProject project){
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
		if(buildInfo != null)
		{				
			IConfiguration activeConfig = buildInfo.getDefaultConfiguration();
			if(activeConfig != null)
			{	
				return activeConfig.getName();
			}
		}	
		return null;
	}
	
	
	@Override
	public void dispose() {
	}

	/**
	 * Takes the shared runtime TAD interface and item manager; run relies on both.
	 */
	@Override
	public void init(IWorkbenchWindow window) {
		runtimeTAD = RuntimeTADCom.getRuntimeTADInterface();
		manager = MqxItemManager.getManager();
		this.window = window;
	}

}
