package com.elnerix.debugger.kernel.aware.mqx;

import java.awt.Composite;

import javax.naming.ldap.Control;

import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Point;

/**
 * Window whose shell opens at a fixed 200 by 500 size instead of one computed from its contents.
 */
public class MyWindow extends Window 
{
	public MyWindow( IShellProvider shellProvider )
	{
		super( shellProvider );
	}
	
	protected Point getInitialSize()
	{
		return new Point( 200, 500 );
	}
	
	public Control createContents( Composite composite )
	{
		return (Control) composite;
	}
}
