package com.elnerix.debugger.kernel.aware.mqx;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */

public class KernelAwareActivator extends AbstractUIPlugin 
{

	/** Plug-in identifier */
	public static final String PLUGIN_ID = "com.elnerix.debugger.kernel.aware.mqx";
	
	/** An instance of a MQX item manager */
	private static MqxItemManager mqxmanager = null;

	/** The shared instance */
	private static KernelAwareActivator plugin;
	
	// ----------------------------------------------------------------------
	// Replaces base class implementation
	// ----------------------------------------------------------------------
	public void start(BundleContext context) throws Exception 
	{
		// The base start runs first so the bundle is set up before the shared instance is
		// published.
		super.start(context);
		plugin = this;
		// Kept so stop can report through the same manager; stop tolerates null if start failed
		// earlier.
		mqxmanager = MqxItemManager.getManager();
		mqxmanager.writeToConsole("Info: MQX KA plug-in started." , IStatus.ERROR);
	}

	// ----------------------------------------------------------------------
	// Replaces base class implementation
	// ----------------------------------------------------------------------
	public void stop(BundleContext context) throws Exception 
	{
		if (mqxmanager != null)
		{
			mqxmanager.writeToConsole("Info: MQX plug-in stopped.", IStatus.ERROR);
		}
		// Released on every stop, whether or not the manager was obtained.
		RuntimeTADCom.releaseRuntimeTADInterface();
		
		// After this getDefault() returns null, so log() then throws NullPointerException.
		plugin = null;
		super.stop(context);
	}

	/** Get the singleton instance */
	public static KernelAwareActivator getDefault()
	{
		return plugin;
	}

	/** Returns an image descriptor for the image file at the given plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) 
	{
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

   /** Get the plug-in identifier */
   public static String getPluginId()
   {
        return PLUGIN_ID;
   }

    /** Get the shared plug-in instance.
     * 
     * @return The shared plug-in instance
     */
    public static AbstractUIPlugin getPlugin() 
    {
        return plugin;
    }

    /** Logs a status. */
    public static void log(IStatus status) 
    {
        // Valid only between start and stop, while the shared instance is set.
        getDefault().getLog().log(status);
    }

    /** Logs a throwable as an error status. */
    public static void log(Throwable t) 
    {
        IStatus status = new Status(IStatus.ERROR, getPluginId(), -1, "Error logged from MQX Kernel Aware plugin: ", t);
        log(status);
    }
	
}
