/*
 * Shows the runtime TAD preferences dialog. Its auto-refresh timer and connection status are
 * filled from the shared item manager, and the timer is written back when the user presses OK.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;
import com.elnerix.mqx.runtimetad.gui.PreferencesDlg;
import com.elnerix.mqx.runtimetad.model.PreferencesData;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class MQXRuntimeTADModeAction extends Action implements
		IWorkbenchWindowActionDelegate{

	/**
	 * Both are filled by init. A null manager leaves the dialog unfilled, and OK then changes
	 * nothing.
	 */
	MqxItemManager manager = null;
	RuntimeTADCom runtimeTAD = null;

	public void run(IAction action) {
		String status;
		
		PreferencesDlg dlg = new PreferencesDlg(null);
		
		// These preference values are filled before open and read after OK, so they carry data
		// both into and out of the dialog.
		PreferencesData prefs = dlg.getPreferenceData();
		
		if(manager != null)
		{
			// The manager keeps milliseconds and the dialog uses whole seconds, so 2500 ms shows
			// as 2 s. Values under 1000 show the timer as disabled.
			int timerInt = manager.getAutoRefreshInterval();
			
			if(timerInt >= 1000)
			{
				prefs.setTimerEnabled(true);
				prefs.setTimerInterval(timerInt / 1000);
			}
			else
			{
				prefs.setTimerEnabled(false);
				prefs.setTimerInterval(0);
			}
			
			
			// In runtime mode with an open port, the text reads "Runtime mode - connected",
			// followed on a new line by the status the connect action stored. With no runtime TAD
			// interface, it reads just "Runtime mode".
			status = "";
			
			if(manager.isInRuntimeMode() == true)
			{
				status = "Runtime mode";
				
				if(runtimeTAD != null)
				{
					if(runtimeTAD.isOpen())
					{
						status += " - connected";
						status += "\n" + manager.getRuntimeModeStatus();
					}
					else
						status += " - not connected";
				}
			}
			else
			{
				status = "Debugger mode";
			}
			
			prefs.setConStatus(status);
		}
		
		
		// Seconds go back to milliseconds, and a disabled timer sends 0.
		if(dlg.open() == Window.OK)
		{
			// An interval under 1000 ms shows as disabled, so pressing OK without enabling the
			// timer sets it to 0. For example, a stored 999 ms becomes 0.
			if(manager != null)
			{
				if(prefs.getTimerEnabled())
				{
					manager.SetAutoRefresh(prefs.getTimerInterval() * 1000);
				}
				else
				{
					manager.SetAutoRefresh(0);
				}
			}
		}
	}
	
	public void selectionChanged(final IAction action, final ISelection selection)
	{
		return;
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
		manager = MqxItemManager.getManager();
		runtimeTAD = RuntimeTADCom.getRuntimeTADInterface();
	}

}
