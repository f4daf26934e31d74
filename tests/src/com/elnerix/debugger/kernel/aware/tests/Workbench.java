package com.elnerix.debugger.kernel.aware.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnerix.cdt.debug.cw.launch.StandInLaunchDelegate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

/** What the tests share: the workbench window, snapshot files, launches, dialogs and output. */
public class Workbench {

	public static IWorkbenchWindow window() {
		IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return w != null ? w : PlatformUI.getWorkbench().getWorkbenchWindows()[0];
	}

	public static IWorkbenchPage page() {
		return window().getActivePage();
	}

	/** Runs the event loop until the condition holds; fails after ten seconds. */
	public static void waitFor(String what, BooleanSupplier condition) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
			if (!display.readAndDispatch())
				display.timerExec(20, () -> {});
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/** Runs the event loop for a while, so that scheduled jobs get done. */
	public static void settle(int ms) {
		long end = System.currentTimeMillis() + ms;
		waitFor("time", () -> System.currentTimeMillis() >= end);
	}

	public static Path snapshot(String... lines) throws IOException {
		Path file = Files.createTempFile("snapshot", ".txt");
		file.toFile().deleteOnExit();
		Files.write(file, List.of(lines));
		return file;
	}

	/** Debugs a configuration of the stand-in debugger; returns once its frame is the debug context. */
	public static CDebugTarget launch(String processor, Path snapshot) throws CoreException {
		ILaunchConfigurationWorkingCopy wc = configuration(processor, snapshot);
		return launch(wc);
	}

	public static ILaunchConfigurationWorkingCopy configuration(String processor, Path snapshot) throws CoreException {
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationWorkingCopy wc = manager
				.getLaunchConfigurationType("com.elnerix.debugger.stubs.launchType").newInstance(null, "board");
		wc.setAttribute(StandInLaunchDelegate.PROCESSOR, processor);
		wc.setAttribute(StandInLaunchDelegate.SNAPSHOT, snapshot.toString());
		return wc;
	}

	public static CDebugTarget launch(ILaunchConfigurationWorkingCopy wc) throws CoreException {
		DebugUITools.getPreferenceStore().setValue("org.eclipse.debug.ui.switch_perspective_on_suspend", "never");
		DebugUITools.getPreferenceStore().setValue("org.eclipse.debug.ui.switch_to_perspective", "never");
		page().showView(IDebugUIConstants.ID_DEBUG_VIEW);
		ILaunch launch = wc.doSave().launch(ILaunchManager.DEBUG_MODE, null);
		CDebugTarget target = (CDebugTarget) launch.getDebugTarget();
		waitFor("the frame as debug context", () -> DebugUITools.getDebugContext() instanceof CStackFrame
				&& ((CStackFrame) DebugUITools.getDebugContext()).getDebugTarget() == target);
		return target;
	}

	/** The action of a view's pull-down menu with the given text. */
	public static IAction viewAction(IViewPart view, String text) {
		return action(view.getViewSite().getActionBars().getMenuManager(), text);
	}

	/** The action of a menu or tool bar with the given text. */
	public static IAction action(IContributionManager manager, String text) {
		for (IContributionItem item : manager.getItems())
			if (item instanceof ActionContributionItem && text.equals(((ActionContributionItem) item).getAction().getText()))
				return ((ActionContributionItem) item).getAction();
		return null;
	}

	/** The rows of a view's tree, children indented, each row's first two columns. */
	public static List<String> rows(IViewPart view) {
		TreeViewer viewer = (TreeViewer) view.getSite().getSelectionProvider();
		viewer.expandAll();
		List<String> rows = new ArrayList<String>();
		collect(viewer.getTree().getItems(), "", rows);
		return rows;
	}

	private static void collect(TreeItem[] items, String indent, List<String> rows) {
		for (TreeItem item : items) {
			rows.add(indent + item.getText(0) + "|" + item.getText(1));
			collect(item.getItems(), indent + "  ", rows);
		}
	}

	public static Tree tree(IViewPart view) {
		return ((TreeViewer) view.getSite().getSelectionProvider()).getTree();
	}

	/** The tab folder of the System Browser: the one with the "MQX" tab. */
	public static CTabFolder folder(IViewPart view) {
		for (CTabFolder folder : all(view.getSite().getShell(), CTabFolder.class))
			for (CTabItem item : folder.getItems())
				if (item.getText().equals("MQX"))
					return folder;
		return null;
	}

	/** Runs a workbench window action as its menu entry does; returns it. */
	public static IWorkbenchWindowActionDelegate run(IWorkbenchWindowActionDelegate action) {
		action.init(window());
		action.run(new Action() {});
		return action;
	}

	/** The enablement that a window action gives its menu entry for the current selection. */
	public static boolean enabled(IWorkbenchWindowActionDelegate action) {
		action.init(window());
		IAction proxy = new Action() {};
		action.selectionChanged(proxy, StructuredSelection.EMPTY);
		return proxy.isEnabled();
	}

	/** Terminates and removes every launch, leaves Runtime TAD mode and closes every view. */
	public static void cleanUp() throws CoreException {
		MqxItemManager manager = MqxItemManager.getManager();
		RuntimeTADCom.getRuntimeTADInterface().close();
		manager.setRuntimeMode(false);
		manager.SetAutoRefresh(0);
		if (!manager.getItemProcessing())
			manager.setItemProcessing(true);
		ILaunchManager launches = DebugPlugin.getDefault().getLaunchManager();
		for (ILaunch launch : launches.getLaunches()) {
			launch.terminate();
			launches.removeLaunch(launch);
		}
		for (var ref : page().getViewReferences())
			page().hideView(ref);
		settle(300);
	}

	/** Each new modal shell that opens is handed to the next handler, which must close it. */
	public static List<String> handleDialogs(List<Consumer<Shell>> handlers) {
		Display display = Display.getCurrent();
		List<String> titles = new ArrayList<String>();
		List<Shell> seen = new ArrayList<Shell>();
		Runnable[] poll = new Runnable[1];
		poll[0] = () -> {
			for (Shell shell : display.getShells()) {
				if (!handlers.isEmpty() && shell.isVisible() && shell != window().getShell() && !seen.contains(shell)) {
					seen.add(shell);
					titles.add(shell.getText() + ": " + texts(shell));
					handlers.remove(0).accept(shell);
				}
			}
			if (!handlers.isEmpty())
				display.timerExec(100, poll[0]);
		};
		display.timerExec(100, poll[0]);
		return titles;
	}

	/** The texts of the labels, lists and texts of a shell, one a line. */
	public static String texts(Control control) {
		StringBuilder b = new StringBuilder();
		if (control instanceof org.eclipse.swt.widgets.Label)
			b.append(((org.eclipse.swt.widgets.Label) control).getText()).append('\n');
		if (control instanceof Text)
			b.append(((Text) control).getText()).append('\n');
		if (control instanceof org.eclipse.swt.widgets.List)
			b.append(String.join("\n", ((org.eclipse.swt.widgets.List) control).getItems())).append('\n');
		if (control instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren())
				b.append(texts(child));
		return b.toString();
	}

	/** Presses the button of a shell with the given label. */
	public static void press(Shell shell, String label) {
		Button button = find(shell, Button.class, label);
		if ((button.getStyle() & (SWT.RADIO | SWT.CHECK)) != 0)
			button.setSelection(!button.getSelection());
		button.notifyListeners(SWT.Selection, null);
	}

	/** The first control of the type below the given one, a button also by its label (null: any). */
	public static <T extends Control> T find(Control control, Class<T> type, String text) {
		for (T found : all(control, type))
			if (text == null || text.equals(textOf(found)))
				return found;
		return null;
	}

	/** The controls of the type below the given one, in tree order. */
	public static <T extends Control> List<T> all(Control control, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(control))
			found.add(type.cast(control));
		if (control instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren())
				found.addAll(all(child, type));
		return found;
	}

	private static String textOf(Control control) {
		return control instanceof Button ? ((Button) control).getText().replace("&", "") : null;
	}

	/** The standard output printed while the task runs. */
	public static String output(Runnable task) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			task.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString();
	}
}
