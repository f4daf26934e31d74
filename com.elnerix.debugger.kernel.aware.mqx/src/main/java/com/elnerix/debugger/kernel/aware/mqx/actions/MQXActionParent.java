package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Base for all actions in MQX TAD Plug-in
 * 
 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate
 */
public class MQXActionParent extends Action implements IWorkbenchWindowActionDelegate {
	
	/** Constant for MQX menu name */
	private static final CharSequence MQX_MENUITEM_NAME = "MQX";
	/** IWorkbenchWindow */
	protected IWorkbenchWindow window;

	/** A local reference to the global MQX manager */
	protected MqxItemManager manager;
	
	/** The id of the view this is reporting for (see enum PluginViewID) */
	protected int ourViewID;
	
	/** ID of view registered in plugin.xml (with namespace).
	 *  e.g. "com.elnerix.debugger.kernel.aware.mqx.views.MqxHelpView"; */
	protected String ID;
	
	// 2 flags for protecting of menu hooking
	protected static boolean menuMQXHooked = false;
	/**
	 * Both flags are static, so they are shared by every action instance in every window.
	 */
	protected static boolean menuRTCSHooked = false;	
	
	
	/** The dispose method is required for the <code>IWorkbenchWindowActionDelegate</code> interface.
	 */
	public void dispose() {
		// Nothing to release: the window and manager are not owned by this action.
		return;
	}

	/** Called when the action is initialized.
	 * 
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window; 
		
		// the manager reference is obtained on each init(...)
		manager = MqxItemManager.getManager();
	}

	/** Called when the action is run.
	 * 
	 */
	public void run(IAction action) {
		// A run before init has set a window does nothing.
		if (window == null) {
			return;
		}

		// This is how we open view in active perspective
		IWorkbenchPage page = window.getActivePage();
		// With no active page no view can be shown, so the run is dropped silently.
		if (page == null)
		{
			return;
		}
		// ID must be set by the subclass init; showView opens the view or brings it to front.
		try {
			// this is it e.g. "com.elnerix.debugger.kernel.aware.mqx.views.MqxHelpView";
			page.showView(ID);
		} catch (PartInitException e) {
			// Relies on the manager from init; the failure goes to both the console and the error
			// log.
			manager.writeToConsole("Failed to open view in" + toString() + ": " + e.getMessage(),
					IStatus.ERROR);
			manager.logError("Failed to open view in" + toString() + ": " + e.getMessage());
		}		
		
	}

	/** Update action state for given action. 
	 * If associated action ID is something else then GROUP (we don't apply any state there),
	 * command availability is check and state of action is set depending on it, so drop down
	 * menu is going to reflect this.
	 * @param action
	 */
	private void updateActionState (IAction action) 
	{
		// If it's not the generic one (e.g. PluginViewID.UNDEFINED)
		// it's action for actually updating some view. These are the points where we get generic
		// information about availability
		if (ourViewID != PluginViewID.UNDEFINED.ordinal()) 
		{	
			// Enablement follows the manager's answer for this PluginViewID ordinal, asked again
			// on each call.
			boolean enabled = manager.isViewAvailable(ourViewID);
			action.setEnabled(enabled);
		}
		else
		{
			// Run generally, as not dependent on command/view asociated with it
			action.setEnabled(true);
		} 
	}
	
	/** Called when selection in associated view changes.
	 * We consult associated view with type of set availability etc.
	 * 
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// State is recomputed on every selection change, not fixed at init.
		updateActionState(action);
	}
}
