/*
 * Configures MQXActionParent on init with the command ID and view ID of the IPIF statistics view.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.RTCSIpIfStatsView;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Contains action to create/show RTCS -> IPIF Statistics view
 */
public class RTCSIpIfStatsAction extends MQXActionParent {

	public void init(IWorkbenchWindow window) {
        super.init(window);
        // These are set after super.init, so they override any values the parent's init assigned.
        ourViewID = RTCSIpIfStatsView.ViewCommandID;
        ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSIpIfStatsView";
    }

}
