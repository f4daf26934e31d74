/*
 * JFace action that resets statistics, with a localized label and description and a reset icon
 * taken from this plug-in; setViewer records the viewer it belongs to.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.mqx.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.Viewer;

public class ResetStatisticsAction extends Action {
	
	private Viewer fViewer;

	public ResetStatisticsAction() {
		super(Messages.Reset_Stats_Action);

		// The icon path is resolved inside this plug-in's own bundle, looked up by its plug-in ID.
		setImageDescriptor(KernelAwareActivator.imageDescriptorFromPlugin(KernelAwareActivator.getPluginId(),
		        "icons/reset.gif"));
		setDescription(Messages.Reset_Stats_Action_Descr);
		    }

	public void setViewer(Viewer viewer) {
		this.fViewer = viewer;
    }
	
	@Override
    public void run() {
    }

}
