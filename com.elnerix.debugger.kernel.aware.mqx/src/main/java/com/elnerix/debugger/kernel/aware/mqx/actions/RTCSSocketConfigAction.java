/*
 * Configures MQXActionParent on init with the command ID and view ID of the socket configuration
 * view.
 */
package com.elnerix.debugger.kernel.aware.mqx.actions;

import com.elnerix.debugger.kernel.aware.mqx.views.RTCSSocketConfigView;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Contains action to create/show RTCS -> Socket Configuration view
 */
public class RTCSSocketConfigAction extends MQXActionParent {

	public void init(IWorkbenchWindow window) {
        super.init(window);
        // These are set after super.init, so they override any values the parent's init assigned.
        ourViewID = RTCSSocketConfigView.ViewCommandID;
        ID = "com.elnerix.debugger.kernel.aware.mqx.views.RTCSSocketConfigView";
    }

}
