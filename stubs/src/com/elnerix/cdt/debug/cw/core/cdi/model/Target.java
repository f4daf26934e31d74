// Stand-in for the IDE debugger's CDI target: knows the launch configuration it was started from.
package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.debug.core.ILaunchConfiguration;

public class Target {
	private final ILaunchConfiguration fConfiguration;

	public Target(ILaunchConfiguration configuration) {
		fConfiguration = configuration;
	}

	public ILaunchConfiguration getLaunchConfiguration() {
		return fConfiguration;
	}
}
