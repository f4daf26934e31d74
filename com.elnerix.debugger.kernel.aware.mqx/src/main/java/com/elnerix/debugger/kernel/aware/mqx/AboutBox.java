package com.elnerix.debugger.kernel.aware.mqx;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class AboutBox extends TitleAreaDialog
{
    /**
     * Logo created once in the constructor, shown in the title area and released in close; the
     * dialog owns it.
     */
    private Image m_image;

	// ----------------------------------------------------------------------
	// Replaces base class implementation
	// ----------------------------------------------------------------------
    @Override
	public boolean close()
	{
		if (m_image != null)
		{
			// Disposed before super.close so the image's OS handle is freed along with the dialog;
			// nothing else here releases it.
			m_image.dispose();
		}

		return super.close();
	}

    public AboutBox(Shell parentShell)
    {
        super(parentShell);
        
        m_image = KernelAwareActivator.getImageDescriptor("icons/freescale_logo.gif").createImage();
    }

	@Override
    protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText("About MQX Task Aware Plug-in");
	}

    // ----------------------------------------------------------------------
    // Replaces base class implementation
    // ----------------------------------------------------------------------
    @Override
    protected Control createContents(Composite parent)
    {
        // The base call builds the title area, so the title, message and image can only be set
        // after it returns.
        Control contents = super.createContents(parent);
        setTitle("Examplecorp MQX");
		setMessage("Task Aware Debugging",IMessageProvider.NONE);
		if ( m_image != null )
		{
			setTitleImage(m_image);
		}
        return contents;
    }

    /**
	 * Replaces base class implementation to create "OK" button
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	// ----------------------------------------------------------------------
	// Replaces base class implementation
	// ----------------------------------------------------------------------
    @Override
    protected Control createDialogArea(Composite parent)
    {
    	Composite composite = (Composite) super.createDialogArea(parent);

    	List list = new org.eclipse.swt.widgets.List(composite, SWT.BORDER);
        ListViewer viewer = new ListViewer(list);
        MqxItemManager manager = MqxItemManager.getManager();
        String ver = manager.getDllVersionInformation();
        // An empty version string is replaced by a notice, so the list never ends up empty.
        if (ver.length() == 0)
        {
        	ver = "DLL not loaded, version not available ";
        }
        // Splits only on CR LF pairs: for example "V1\r\nV2" gives rows "V1  " and "V2  ", while a
        // lone LF stays inside one row.
        String[] lines = ver.split("\r\n");
        for (int i = 0; i < lines.length; i++) 
        {
        	viewer.add(lines[i] + "  ");
		}
        viewer.add("    ");
        
        // FILL_VERTICAL gives the list the full height at its natural width, leaving the rest of
        // the area to the label.
        list.setLayoutData(new GridData(GridData.FILL_VERTICAL));
    	
        Label label = new Label(composite, SWT.NONE);
        label.setText("\n"	+ 
        		" Copyright (c) Examplecorp;\n" +
        		" Copyright (c) Demo Systems Ltd.;\n" + 
        		" Copyright (c) Placeholder Software Co.\n" +
        		" This software incorporates JFreeChart, (C)opyright 2000-2009 by Object Refinery Limited and Contributors. "
        		);
        label.setLayoutData(new GridData(GridData.FILL_BOTH));
        return composite;
    }

	/**
	 * Replaces base class implementation to not create the help button
	 */
	@Override
	protected Control createButtonBar(Composite parent)
	{
		// Cleared before the base builds the bar, since the base reads this flag there when
		// deciding whether to add a help control.
		setHelpAvailable(false);
		return super.createButtonBar(parent);
	}
}
