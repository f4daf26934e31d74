/*
 * JFace window that opens at a fixed initial size of 200 by 500 pixels and adds no controls,
 * returning the given composite as its contents.
 */
package com.elnerix.debugger.kernel.aware.mqx;

import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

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
		return composite;
	}
}
