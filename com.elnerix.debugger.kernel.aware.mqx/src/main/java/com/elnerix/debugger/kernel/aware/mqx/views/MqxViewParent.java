/*
 * Base workbench view for the kernel views. createView builds a multi-select tree table with
 * headers and content and label providers. It then makes the refresh, refresh-all, copy, grouping
 * and timed-refresh actions and adds them to the view's menu and toolbar. Subclasses call
 * createView from createPartControl and then set the viewer input. The actions reach the data
 * through the viewer's content provider and its item manager, while the grouping check state is
 * read from MqxItemManager.getManager(). Copy walks the SWT tree and writes space-padded rows
 * separated by CRLF to a clipboard held in a static field shared by all views.
 */
package com.elnerix.debugger.kernel.aware.mqx.views;

import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerEvent;
import com.elnerix.debugger.kernel.aware.mqx.sections.MqxTableTreeContentProvider;
import com.elnerix.debugger.kernel.aware.mqx.sections.MqxTableTreeLabelProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class MqxViewParent extends ViewPart {
	/**
	 * Null until createView runs; subclasses set its input right after that call.
	 */
	protected TreeViewer viewer;
	private ISelectionListener pageSelectionListener;
	/**
	 * Built by makeActions on each createView; the menu and toolbar hold the same instances.
	 */
	protected Action refreshAction, refreshAllAction, copyAction, groupItemsAction;
	protected Action actionAutoRefresh;
	/**
	 * Static, so all views share the descriptors; createView reloads them before makeActions puts
	 * them on the refresh actions.
	 */
	static ImageDescriptor refreshImage, refreshAllImage;
	
	/**
	 * Static, so every view shares one clipboard and one pair of icons. Each createView call
	 * replaces them, disposing the old clipboard, so the most recently created view's clipboard is used.
	 */
	static Clipboard clipboard;
	static int viewCount;
	
	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Does nothing here; each subclass overrides it to call createView and then set the viewer
	 * input, in that order.
	 */
	public void createPartControl(Composite parent) {}

	/**
	 * Assumes createView has run, since groupItemsAction and viewer are null before it. Timed
	 * refresh can only be switched on while the item manager is in runtime mode.
	 */
	public void setFocus() {
		// Re-syncs the toggle with the manager's grouping state, which may have changed since this
		// view last had focus.
		groupItemsAction.setChecked(MqxItemManager.getManager().getItemProcessing());
		
		boolean timedRefresh = false;
		MqxTableTreeContentProvider cp = (MqxTableTreeContentProvider)viewer.getContentProvider();
		// Without a content provider the timed-refresh action stays disabled.
		if( cp!=null){ timedRefresh = cp.getMqxItemManager().isInRuntimeMode();}
		actionAutoRefresh.setEnabled(timedRefresh);
		
		IActionBars bars = getViewSite().getActionBars();
		// Forces the toolbar to pick up the changed checked and enabled states.
		bars.getToolBarManager().update(true);
		viewer.getControl().setFocus();
	}
	
	public void createView(Composite parent, final String columns[], final int widths[]){
		// refreshImage and refreshAllImage must be loaded before makeActions reads them.
		if (clipboard != null)
			clipboard.dispose();
		clipboard = new Clipboard(parent.getDisplay());
		refreshImage = KernelAwareActivator.getImageDescriptor("icons/refresh.gif"); //$NON-NLS-1$
		refreshAllImage = KernelAwareActivator.getImageDescriptor("icons/refreshall.gif"); //$NON-NLS-1$

		// MULTI allows several selected rows, but the double-click handler below only acts on the
		// first selected element.
		viewer = new TreeViewer(parent,SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		// The provider is given the viewer, so the viewer must exist first; every action later
		// reaches the item manager through this provider.
		MqxTableTreeContentProvider contentProvider = new MqxTableTreeContentProvider(viewer);
		
		viewer.setContentProvider(contentProvider);
		
		viewer.setLabelProvider(new MqxTableTreeLabelProvider());
		// Makes the viewer the site's selection provider so other workbench parts can see what is
		// selected here.
		getViewSite().setSelectionProvider(viewer);
		
		final Tree tree = viewer.getTree();
		tree.setHeaderVisible(true);
		
		// widths[i] is read for every column, so widths needs at least columns.length entries or
		// this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < columns.length; i++) {
			final TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText(columns[i]);
			column.setWidth(widths[i]);
			column.setAlignment(SWT.LEFT);
		}
		
		// makeActions must run before contributeToActionBars, which reads the action fields that
		// are still null before it.
		makeActions();
		contributeToActionBars();

		viewer.getTree().addListener(SWT.MouseDoubleClick, new Listener() {
			public void handleEvent(Event event) {
				ITreeSelection sel = (ITreeSelection)viewer.getSelection();
				// Double-click flips the expanded state of the first selected element; with
				// nothing selected it does nothing.
				if( sel.getFirstElement()!=null) {
					boolean expand;
					if( viewer.getExpandedState(sel.getFirstElement())) {
						expand = false;
					} 
					else {
						expand = true;
					}
					viewer.setExpandedState(sel.getFirstElement(), expand);
				}
			}
		});
	}
	
	protected void makeActions() {
		// Asks only this view's content provider to invalidate its data; other views are not
		// touched.
		refreshAction = new Action() {
			public void run() {
				if (viewer != null) {
					MqxTableTreeContentProvider cp = (MqxTableTreeContentProvider) viewer.getContentProvider();
					cp.invalidate();
				}
			}
		};
		refreshAction.setText("Refresh"); //$NON-NLS-1$
		refreshAction.setToolTipText("Refresh this view"); //$NON-NLS-1$
		refreshAction.setImageDescriptor(refreshImage);
		
		// refreshAction invalidates only this view's provider, but this sends a refresh event to
		// every listener of the item manager.
		refreshAllAction = new Action() {
			public void run() {
				MqxTableTreeContentProvider cp = (MqxTableTreeContentProvider) viewer.getContentProvider();
				cp.getMqxItemManager().notifyListeners(MqxItemManagerEvent.EventType.refresh, null);
			}
		};
		refreshAllAction.setText("Refresh all"); //$NON-NLS-1$
		refreshAllAction.setToolTipText("Refresh all MQX views"); //$NON-NLS-1$
		refreshAllAction.setImageDescriptor(refreshAllImage);
		
		copyAction = new Action() {
			public void run() {
				// With no clipboard the copy does nothing; with no viewer the fixed message is
				// copied instead of table text.
				if (clipboard != null) {
					String textData = "No data to copy."; //$NON-NLS-1$
					final TextTransfer textTransfer = TextTransfer.getInstance();

					if (viewer != null)	textData = copyTreeToText(viewer);
					clipboard.setContents(new Object[] { textData }, new Transfer[] { textTransfer });
				}
			}
		};
		copyAction.setText("Copy"); //$NON-NLS-1$
		copyAction.setToolTipText("Copy data to clipboard"); //$NON-NLS-1$
		copyAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_COPY)); 
		
		// SWT.TOGGLE is passed as the action style so the action carries a checked state for
		// grouping.
		groupItemsAction = new Action("Group Items in Tree", SWT.TOGGLE) { 
			public void run() {
				if (viewer != null) {
					MqxTableTreeContentProvider cp = (MqxTableTreeContentProvider) viewer.getContentProvider();
					// Flips grouping on the provider's item manager, then invalidates this view's
					// provider so its data is refreshed under the new setting; the check mark is
					// read back from MqxItemManager.getManager().
					boolean push = cp.getMqxItemManager().getItemProcessing();
					push = !push;
					cp.getMqxItemManager().setItemProcessing(push);
					cp.invalidate();
					groupItemsAction.setChecked(MqxItemManager.getManager().getItemProcessing());
				}
			}
		};
		groupItemsAction.setToolTipText("Toggle item grouping in tree"); //$NON-NLS-1$
		groupItemsAction.setImageDescriptor(KernelAwareActivator.getImageDescriptor("icons/hierarchical.png")); //$NON-NLS-1$
		groupItemsAction.setChecked(MqxItemManager.getManager().getItemProcessing());
	

		// Toggles timed refresh on this view's own content provider; if the provider is null, the
		// check mark is cleared instead.
		actionAutoRefresh = new Action("Enable timed refresh", SWT.TOGGLE) { //$NON-NLS-1$
			public void run() {
				if (viewer != null) {
					boolean timedRefresh = false;
					MqxTableTreeContentProvider cp = (MqxTableTreeContentProvider) viewer.getContentProvider();
					if( cp!=null){
						timedRefresh = cp.getTimedRefresh();
						timedRefresh = !timedRefresh;
						cp.setTimedRefreshEnabled(timedRefresh);
					}
					actionAutoRefresh.setChecked(timedRefresh);
				}
			}
		};
		actionAutoRefresh.setToolTipText("Enable/Disable automatic timed reload of this view"); //$NON-NLS-1$
		actionAutoRefresh.setImageDescriptor(KernelAwareActivator.getImageDescriptor("icons/timed.gif")); //$NON-NLS-1$
		actionAutoRefresh.setChecked(false);
	}
	
	/**
	 * Builds the copied text as a header row of column titles, then one row per root item, each
	 * row ending in CRLF and each cell followed by padding from getDynamicTab. A root's children
	 * are included only when that root is expanded; below that level, copyChildrenToText includes
	 * every descendant. Returns null when the viewer has no tree.
	 */
	protected String copyTreeToText(TreeViewer viewer) {
		String text;
		final Tree tree = viewer.getTree();
		if( tree==null) return null;
		int noOfRoots = tree.getItemCount();
	    text = ""; //$NON-NLS-1$
	    final TreeColumn[] columns = tree.getColumns();  
	    final int[] columnWidths = new int[columns.length];
	    for (int i = 0; i < columns.length; i++)  {   
	    	// Uses the columns' current widths, so a column the user has resized changes the
	    	// padding of copied text.
	    	columnWidths[i]= columns[i].getWidth();
	    	text = text + columns[i].getText() + getDynamicTab(columns[i].getText(), columnWidths[i]);
	    }
	    text += "\r\n"; //$NON-NLS-1$
	    for( int i=0; i < noOfRoots; i++) {
	    	final TreeItem item = tree.getItem(i);
	    	for( int j = 0; j < columns.length; j++)  {
		    	final String tmpText = item.getText(j);
		   	    text += tmpText;
		   	    text += getDynamicTab(tmpText, columnWidths[j]);
	    	}
	    	text += "\r\n"; //$NON-NLS-1$
			if( item.getExpanded()) {
				String tmpText = copyChildrenToText(item, columns.length, columnWidths, "\t"); //$NON-NLS-1$
				if( tmpText.length()>0)
					text += tmpText;
			}
		}
		return(text);
	}
	
	/**
	 * Returns at least one space and pads text to width/7 characters, treating 7 pixels as one
	 * character. Example: width 160 gives 22, so "Start" (5 characters) gets 1 + 17 = 18 spaces
	 * and the cell takes 23 characters. Text of 22 characters or more gets just one space, so
	 * copied columns can drift out of line.
	 */
	private String getDynamicTab( final String text, final int width) {
		String separator = " "; //$NON-NLS-1$
		for (int i = text.length(); i < width/7; i++) separator = separator + " "; //$NON-NLS-1$
		return separator;
	}
	
	/**
	 * Recursively renders every descendant of itemParent, expanded or not, one row per item. The
	 * prefix, one tab per depth level, goes before every cell and not just the first, so tabs
	 * repeat across the row. Returns an empty string when itemParent has no children.
	 */
	private String copyChildrenToText(TreeItem itemParent, final int columnCount, final int[] columnWidths,
			String prefix) {
		String text = ""; //$NON-NLS-1$
		int n = itemParent.getItemCount();
		for (int i = 0; i < n; i++) {
			final TreeItem item = itemParent.getItem(i);
			for (int j = 0; j < columnCount; j++) {
				final String tmpText = item.getText(j);
				if (tmpText.length() > 0) {
				}
				text += prefix + tmpText;
				text += getDynamicTab(tmpText, columnWidths[j]);
			}
			text += "\r\n"; //$NON-NLS-1$
			// Descends only into items that have children and places the child block after the
			// item's own row.
			if (item.getItemCount() > 0) {
				String tmpText = copyChildrenToText(item, columnCount, columnWidths, prefix + "\t"); //$NON-NLS-1$
				if (tmpText.length() > 0) {
					text += tmpText;
					// Make sure it is separated by an empty line.
					text += "\r\n"; //$NON-NLS-1$
				}
			}
		}
		return text;
	}
	
	/**
	 * The menu and the toolbar receive the same Action instances, so their checked and enabled
	 * states stay in step.
	 */
	protected void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}
	
	private void fillLocalPullDown(IMenuManager manager) {
		manager.add(refreshAction);
		manager.add(refreshAllAction);
		manager.add(groupItemsAction);
		manager.add(actionAutoRefresh);
		manager.add(new Separator());
		manager.add(copyAction);
	}
	
	private void fillLocalToolBar(IToolBarManager manager) {
		// Refresh all is added only to the menu, not to this toolbar.
		manager.add(refreshAction);
		manager.add(copyAction);
		manager.add(groupItemsAction);
		manager.add(actionAutoRefresh);
	}
	
}
