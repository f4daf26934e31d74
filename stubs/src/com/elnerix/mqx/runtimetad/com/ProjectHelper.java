// Stand-in for the Runtime TAD plug-in's project helper: the output file and root of a C project.
package com.elnerix.mqx.runtimetad.com;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.runtime.IPath;

public class ProjectHelper {
	/** The built output file of the project's default configuration; empty without managed build. */
	public static String getCurrentOutputFilePath(ICProject project) {
		if (ManagedBuildManager.getBuildInfo(project.getProject()) == null)
			return "";
		return project.getProject().getFile(project.getProject().getName() + ".elf").getLocation().toOSString();
	}

	public static String getProjectRootDir(ICProject project) {
		IPath location = project.getProject().getLocation();
		return location == null ? "" : location.toOSString();
	}
}
