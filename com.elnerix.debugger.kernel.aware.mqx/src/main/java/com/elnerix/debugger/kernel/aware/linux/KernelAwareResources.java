package com.elnerix.debugger.kernel.aware.linux;

import org.eclipse.osgi.util.NLS;

/**
 * Stores the strings of the Linux kernel aware commands; NLS fills each field from the key of the
 * same name in KernelAwareResources.properties beside this class.
 */
public class KernelAwareResources extends NLS
{
    static
    {
        NLS.initializeMessages(KernelAwareResources.class.getCanonicalName(), KernelAwareResources.class);
    }

    public static String Modules_Desc_Name_Config;
    public static String Modules_Desc_Name_Load;
    public static String Modules_Desc_Name_Reload;
    public static String Modules_Desc_Name_Unload;
    public static String Modules_Desc_ToolTip_Config;
    public static String Modules_Desc_ToolTip_Load;
    public static String Modules_Desc_ToolTip_Reload;
    public static String Modules_Desc_ToolTip_Unload;
    public static String Modules_Desc_Ko_Ext;
    public static String Modules_Desc_O_Ext;
}
