// Stand-in for Eclipse CDT's C project model (CDT is not served here): a C project wraps a workspace project.
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IProject;

public interface ICProject {
	IProject getProject();
}
