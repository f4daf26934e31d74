// Stand-in for Eclipse CDT's managed build information (CDT is not served here).
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedBuildInfo {
	IConfiguration getDefaultConfiguration();
}
