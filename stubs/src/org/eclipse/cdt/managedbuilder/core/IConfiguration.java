// Stand-in for Eclipse CDT's managed build configuration (CDT is not served here).
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration {
	String getName();
}
