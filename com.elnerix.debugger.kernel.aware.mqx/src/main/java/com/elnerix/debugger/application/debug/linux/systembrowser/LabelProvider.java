/*
 * Builds viewer labels for debug elements. For a CDebugElement it reads the connection type from
 * its target's launch configuration and appends the TRK host to a fixed prefix: the TCP/IP
 * address, or a one-based COM port. Any other non-null element is shown by its toString, and no
 * images are supplied.
 */
package com.elnerix.debugger.application.debug.linux.systembrowser;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.debugger.kernel.aware.mqx.Messages;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.swt.graphics.Image;

public class LabelProvider extends org.eclipse.jface.viewers.LabelProvider
{
    /**
     * No element gets an icon, so viewers show text only.
     */
    public Image getImage(Object element)
    {
        return null;
    }

    public String getText(Object element) 
    {
        if (element instanceof CDebugElement)
        {
            IDebugTarget debugTarget = ((CDebugElement)element).getDebugTarget();
            ILaunchConfiguration configuration = debugTarget.getLaunch().getLaunchConfiguration();
            try
            {
                // The empty default means a missing attribute reaches the assertion below as an
                // empty string rather than as null.
                String connectionTypeString = configuration.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
                CWExceptionLogger.logAssert(connectionTypeString.length() > 0, "Connection type attribute in launch config is missing or is an empty string.");
                String result = Messages.LabelProvider_TrkRunningOn + " ";
                // Types are matched by their exact full identifier string; any other value falls
                // through to the last branch.
                if (connectionTypeString.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP"))
                {
                    result += configuration.getAttribute(CWTRKTcpIpConnectionData.Ip, "");
                }
                else if (connectionTypeString.equals("com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial"))
                {
                    // Serial port numbers are stored zero-based
                    result += "COM" + (1 + configuration.getAttribute(CWTRKSerialConnectionData.Port, 0));
                }
                else
                {
                    // For an unknown type the failed assertion is logged, but the bare prefix is
                    // still returned as the label.
                    CWExceptionLogger.logAssert(false, "Unexpected TRK type.");
                }
                return result;
            }
            catch (CoreException e)
            {
                // If reading an attribute fails, the error is logged and control falls through to
                // return null.
                CWExceptionLogger.log(e);
            }
        }
        else if (element != null)
        {
            return element.toString();
        }
        // Reached for null input or after a failed attribute read.
        return null;
    }
}
