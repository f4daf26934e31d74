// Stand-in for Eclipse CDT's managed build manager (CDT is not served here). No project of this
// workbench is a CDT managed-build project, so no build information is ever found.
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.core.resources.IResource;

public class ManagedBuildManager {
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		return null;
	}
}
