/*
 * Exercises the MQX kernel-aware menus, views, dialogs, launch tab and Runtime TAD connection
 * through the workbench helpers. Most tests launch a ColdFire target on a snapshot file, run an
 * action, and then check menu labels, view rows, dialog texts or the printed servant requests.
 * Dialogs are answered by handlers queued before the action that opens them, and asynchronous view
 * updates are awaited with waitFor. The snapshot file is the data source, so a test that rewrites
 * the file and refreshes sees the new values. Runtime mode and the Runtime TAD interface are
 * reached through static accessors shared by all tests.
 */
package com.elnerix.debugger.kernel.aware.tests;

import static com.elnerix.debugger.kernel.aware.tests.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elnerix.cdt.debug.cw.launch.StandInTabGroup;
import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.mqx.actions.*;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.debugger.kernel.aware.mqx.settings.Initialization;
import com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;
import com.elnerix.system.browser.ui.TabbedSystemView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/** One test for each job of the MQX part, M1 to M12. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class MqxJobsTest {

	/**
	 * Command-2 records: two header lines, then tasks T1 and T2 with their priority in the fourth
	 * column (9 and 15), then three lines keyed to T1. The Task Summary tree's count of 2 in later
	 * tests is these two tasks.
	 */
	static final String[] TASKS = {
		"mqx|2|||Task list", "mqx|2|||----",
		"mqx|2||T1|main_task\\t0x10001\\t0x2000\\t9\\tBlocked\\t0",
		"mqx|2||T2|idle_task\\t0x10002\\t0x3000\\t15\\tReady\\t0",
		"mqx|2|T1||Stack pointer\\t0x2100",
		"mqx|2|T1||Queue head\\t0x1",
		"mqx|2|T1||\\tnext: idle_task",
	};

	/**
	 * All 27 MQX entries that open a view. They are created once and shared by every test that
	 * uses them.
	 */
	static final IWorkbenchWindowActionDelegate[] MQX_VIEW_ACTIONS = {
		new MQXTaskSummaryAction(), new MQXReadyQAction(), new MQXTaskQueuesAction(), new MQXStackUsageAction(),
		new MQXSemaphoresAction(), new MQXLwSemaphoresAction(), new MQXEventsAction(), new MQXLwEventsAction(),
		new MQXMutexesAction(), new MQXMessagePoolsAction(), new MQXMessageQAction(), new MQXLwMessageQAction(),
		new MQXMemoryBlocksAction(), new MQXMemoryExtensionBlocksAction(), new MQXMemoryPoolsAction(),
		new MqxLwMemPoolsAction(), new MQXLwMemBlocksAction(), new MQXKernelDataAction(), new MQXInitializationAction(),
		new MQXKernelLogAction(), new MQXLogSummaryAction(), new MQXInterruptSummaryAction(), new MQXIODevicesAction(),
		new MQXNamesAction(), new MQXPartitionSummaryAction(), new MQXCheckForErrorsAction(), new MQXLwTimerQueuesAction() };

	/**
	 * The 17 RTCS entries that open a view. The RTCS submenu must hold this same count.
	 */
	static final IWorkbenchWindowActionDelegate[] RTCS_VIEW_ACTIONS = {
		new RTCSSocketSummaryAction(), new RTCSConfigAction(), new RTCSSocketConfigAction(), new RTCSTcpConfigAction(),
		new RTCSUdpConfigAction(), new RTCSIpConfigAction(), new RTCSNatConfigAction(), new RTCSEnetConfigAction(),
		new RTCSTcpStatsAction(), new RTCSUdpStatsAction(), new RTCSIpStatsAction(), new RTCSIcmpStatsAction(),
		new RTCSIgmpStatsAction(), new RTCSArpStatsAction(), new RTCSIpIfStatsAction(), new RTCSNatStatsAction(),
		new RTCSEthernetStatsAction() };

	@AfterEach
	public void tearDown() throws Exception {
		cleanUp();
	}

	static IViewPart openTaskSummary() {
		// findView gives null if running the action did not open the Task Summary view.
		run(new MQXTaskSummaryAction());
		return page().findView(MqxTaskSummaryView.ID);
	}

	/** Last: the manager keeps the Runtime TAD interface that it had before the restart. */
	@Test
	@Order(Integer.MAX_VALUE)
	public void consoleShowsStartAndStopReleasesRuntimeTad() throws Exception {
		// With OrderAnnotation, methods without @Order take the default Integer.MAX_VALUE / 2, so
		// this method, at Integer.MAX_VALUE, runs after all the others. Getting the manager
		// creates it, so its creation message reaches the console.
		MqxItemManager.getManager();
		MessageConsole console = (MessageConsole) Arrays.stream(ConsolePlugin.getDefault().getConsoleManager().getConsoles())
				.filter(c -> c.getName().equals("MQX plug-in Console")).findFirst().get();
		// The start message may reach the console document later, so it is awaited. The creation
		// message is then only checked.
		waitFor("the start message", () -> console.getDocument().get().contains("Info: MQX KA plug-in started."));
		assertTrue(console.getDocument().get().contains("Info: MqxItemManager instance created."));
		Bundle bundle = FrameworkUtil.getBundle(KernelAwareActivator.class);
		RuntimeTADCom before = RuntimeTADCom.getRuntimeTADInterface();
		// The transient stop and start leave the bundle's persistent start setting as it was. The
		// restarted bundle must then hand out a new Runtime TAD interface.
		bundle.stop(Bundle.STOP_TRANSIENT);
		bundle.start(Bundle.START_TRANSIENT);
		assertNotSame(before, RuntimeTADCom.getRuntimeTADInterface());
	}

	private static List<String> labels(Menu menu) {
		// Show is sent first so that menus filled or enabled on show are current when read, and
		// Hide is sent after. Separators are skipped, mnemonic ampersands dropped and disabled
		// entries marked, so a disabled "&Semaphores" reads "Semaphores (disabled)".
		menu.notifyListeners(SWT.Show, new Event());
		List<String> labels = new ArrayList<String>();
		for (MenuItem item : menu.getItems())
			if ((item.getStyle() & SWT.SEPARATOR) == 0)
				labels.add(item.getText().replace("&", "") + (item.isEnabled() ? "" : " (disabled)"));
		menu.notifyListeners(SWT.Hide, new Event());
		return labels;
	}

	private static Menu menu(Menu parent, String label) {
		// Returns the submenu of the first item whose label, without ampersands, matches. It
		// returns null when no item matches or the matching item has no submenu.
		for (MenuItem item : parent.getItems())
			if (item.getText().replace("&", "").equals(label))
				return item.getMenu();
		return null;
	}

	@Test
	public void menusHoldEveryEntryEnabledByTheServant() throws Exception {
		MqxItemManager.getManager();
		// The snapshot holds command-2 records only. The test expects Task Summary enabled, with
		// Semaphores and Memory Dump shown disabled.
		launch("ColdFire", snapshot(TASKS));
		Menu bar = window().getShell().getMenuBar();
		List<String> mqx = labels(menu(bar, "MQX"));
		// 33 counts every non-separator entry of the MQX menu, the RTCS cascade among them. On
		// failure the message lists all of them.
		assertEquals(33, mqx.size(), mqx.toString());
		assertTrue(mqx.containsAll(List.of("Task Summary", "Semaphores (disabled)", "Memory Dump (disabled)",
				"Refresh", "System Browser", "About MQX TAD", "RTCS")), mqx.toString());
		assertEquals(17, labels(menu(menu(bar, "MQX"), "RTCS")).size());
		assertEquals(List.of("Attach to target...", "Detach from target", "RuntimeTAD Preferences"),
				labels(menu(bar, "MQX Tools")));
	}

	/** Opens the view of each action on a snapshot that gives each command one row after two others. */
	private static void eachEntryOpensItsView(IWorkbenchWindowActionDelegate[] actions) throws Exception {
		List<String> lines = new ArrayList<String>();
		// Commands 2 to 59 each get two head records and one "row N" record. A view showing
		// command N must therefore end with the row "row N|".
		for (int command = 2; command < 60; command++)
			lines.addAll(List.of("mqx|" + command + "|||head", "mqx|" + command + "|||head", "mqx|" + command + "|||row " + command));
		launch("ColdFire", snapshot(lines.toArray(new String[0])));
		for (IWorkbenchWindowActionDelegate action : actions) {
			// Each action must be enabled with this snapshot loaded, and a failure names the
			// action.
			assertTrue(enabled(action), action.toString());
			run(action);
			// The view just opened is the active part. Its public static ViewCommandID, read by
			// reflection with a null receiver, gives the command to expect.
			IViewPart view = (IViewPart) page().getActivePart();
			int command = view.getClass().getField("ViewCommandID").getInt(null);
			List<String> rows = rows(view);
			// For ViewCommandID 5 the last row must be "row 5|", where the trailing bar joins an
			// empty second column.
			assertEquals("row " + command + "|", rows.get(rows.size() - 1), view.getClass().getName());
		}
	}

	@Test
	public void eachMqxEntryOpensItsView() throws Exception {
		eachEntryOpensItsView(MQX_VIEW_ACTIONS);
	}

	@Test
	public void eachRtcsEntryOpensItsView() throws Exception {
		eachEntryOpensItsView(RTCS_VIEW_ACTIONS);
	}

	@Test
	public void viewActionsRefreshCopyAndGroup() throws Exception {
		Path file = snapshot(TASKS);
		launch("ColdFire", file);
		IViewPart view = openTaskSummary();
		// Rewriting the file changes main_task's priority from 9 to 10. Refresh must reread it,
		// and the changed cell is then drawn yellow.
		Files.writeString(file, String.join("\n", TASKS).replace("\\t9\\t", "\\t10\\t"));
		viewAction(view, "Refresh").run();
		// The refreshed row arrives later, so the test waits on column 3.
		waitFor("the new priority", () -> tree(view).getItem(0).getText(3).equals("10"));
		TreeItem changed = tree(view).getItem(0);
		assertEquals(Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW), changed.getBackground(3));
		viewAction(view, "Copy").run();
		// The copied text starts with the column header, Task Name first, followed by the task
		// rows.
		String copied = (String) new Clipboard(Display.getCurrent()).getContents(TextTransfer.getInstance());
		assertTrue(copied.startsWith("Task Name") && copied.contains("main_task"), copied);
		viewAction(view, "Group Items in Tree").run();
		// Toggling grouping gives a flat list, in which the T1 line about idle_task becomes a row
		// of its own whose first column is two spaces.
		waitFor("a flat tree", () -> rows(view).contains("  |next: idle_task"));
		// After the regroup, no item processing may still be running.
		assertFalse(MqxItemManager.getManager().getItemProcessing());
		// Focus lets the view's actions update. Timed refresh stays off in debugger mode.
		view.setFocus();
		assertFalse(viewAction(view, "Enable timed refresh").isEnabled());
		// Only the T2 name followed by a tab changes to idle. The "next: idle_task" text ends its
		// line and stays as it is. Refresh all must then show the row idle|0x10002.
		Files.writeString(file, String.join("\n", TASKS).replace("idle_task\\t", "idle\\t"));
		viewAction(view, "Refresh all").run();
		waitFor("the new task name", () -> rows(view).contains("idle|0x10002"));
	}

	@Test
	public void debugEventsRefreshGreyAndEmptyTheViews() throws Exception {
		CDebugTarget target = launch("ColdFire", snapshot(TASKS));
		IViewPart view = openTaskSummary();
		// Resume greys the tree. Suspend enables it again with the two tasks, and terminate
		// empties it and greys it.
		target.resume();
		waitFor("a grey tree", () -> !tree(view).isEnabled());
		target.suspend();
		waitFor("a refreshed tree", () -> tree(view).isEnabled() && tree(view).getItemCount() == 2);
		target.terminate();
		waitFor("an empty tree", () -> tree(view).getItemCount() == 0 && !tree(view).isEnabled());

		// Second case: Runtime TAD is open on a file and the manager is in runtime mode when a
		// debug launch starts.
		RuntimeTADCom tad = RuntimeTADCom.getRuntimeTADInterface();
		tad.setConnectionString(RuntimeTADCom.FILE + snapshot(TASKS));
		assertTrue(tad.open());
		MqxItemManager.getManager().setRuntimeMode(true);
		// The Yes handler is queued before the launch because the switch question comes up during
		// it. asked collects the dialog texts for the check below.
		List<String> asked = handleDialogs(new ArrayList<Consumer<Shell>>(List.of(shell -> press(shell, "Yes"))));
		launch("ColdFire", snapshot(TASKS));
		waitFor("debugger mode", () -> !MqxItemManager.getManager().isInRuntimeMode());
		assertTrue(asked.get(0).contains("Do you wish to switch TAD from RuntimeTAD mode"), asked.toString());
		// Agreeing to switch leaves runtime mode and closes the Runtime TAD connection.
		assertFalse(tad.isOpen());
	}

	@Test
	public void aboutListsTheServantsVersionLines() throws Exception {
		// The list is mutable so that a handler can be added for the second About dialog below.
		List<Consumer<Shell>> close = new ArrayList<Consumer<Shell>>(List.of(Shell::close));
		List<String> shown = handleDialogs(close);
		run(new MQXAboutAction());
		// With no debug session, the About text says the DLL is not loaded.
		assertTrue(shown.get(0).contains("DLL not loaded, version not available"), shown.toString());
		assertTrue(shown.get(0).contains("Copyright"), shown.toString());
		// The version record gives two lines. The About text shows each one followed by two spaces
		// and a newline.
		launch("ColdFire", snapshot("mqx|13|||MQX TAD 1.0\\r\\nKernel 4.2"));
		close.add(Shell::close);
		shown = handleDialogs(close);
		run(new MQXAboutAction());
		assertTrue(shown.get(0).contains("MQX TAD 1.0  \nKernel 4.2  \n"), shown.toString());
	}

	@Test
	public void memoryDumpAndPerformanceDataReachTheServant() throws Exception {
		launch("ColdFire", snapshot(TASKS));
		// Both actions must reach the servant with an empty second argument and their command
		// numbers: 23 for Memory Dump, 22 for Performance Data.
		assertTrue(output(() -> run(new MQXMemoryDumpAction())).contains("GetDataList(23, \"\")"));
		assertTrue(output(() -> run(new MQXPerformanceDataAction())).contains("GetDataList(22, \"\")"));
	}

	@Test
	public void refreshDoesNothingAndSystemBrowserOpensItsView() throws Exception {
		launch("ColdFire", snapshot(TASKS));
		int views = page().getViewReferences().length;
		// Refresh prints no servant request and opens no view.
		assertEquals("", output(() -> run(new MQXRefreshMenuAction())));
		assertEquals(views, page().getViewReferences().length);
		assertTrue(enabled(new MQXSystemBrowserAction()));
		run(new MQXSystemBrowserAction());
		assertNotNull(page().findView(TabbedSystemView.ID));
		// In runtime mode the System Browser entry is disabled.
		MqxItemManager.getManager().setRuntimeMode(true);
		assertFalse(enabled(new MQXSystemBrowserAction()));
	}

	private static Consumer<Shell> connect(String mode, Path input) {
		// Answers the connect dialog: it presses Direct RS232, then the given mode, puts the input
		// path in the third text field and presses OK.
		return shell -> {
			press(shell, "Direct RS232");
			press(shell, mode);
			all(shell, Text.class).get(2).setText(input.toString());
			press(shell, "OK");
		};
	}

	@Test
	public void runtimeTadAttachesDetachesAndSetsThePeriod() throws Exception {
		Path file = snapshot(TASKS);
		// The second handler closes the result message, whose text is checked at index 1. With the
		// mode left at Direct RS232, the port fails to open.
		List<String> shown = handleDialogs(new ArrayList<Consumer<Shell>>(List.of(connect("Direct RS232", file), Shell::close)));
		run(new MQXRuntimeTADConnectAction());
		assertTrue(shown.get(1).contains("Failed to open the port.\nNo board is reachable"), shown.toString());

		shown = handleDialogs(new ArrayList<Consumer<Shell>>(List.of(connect("File mode", file), Shell::close, Shell::close)));
		run(new MQXRuntimeTADConnectAction());
		// In File mode the attach succeeds and names the input file. The test then expects runtime
		// mode, the Debug perspective and the two tasks in Task Summary.
		assertTrue(shown.get(1).contains("Attached to target\n\nConnection: File mode, input file: " + file), shown.toString());
		assertTrue(MqxItemManager.getManager().isInRuntimeMode());
		assertEquals("org.eclipse.debug.ui.DebugPerspective", page().getPerspective().getId());
		IViewPart view = page().findView(MqxTaskSummaryView.ID);
		waitFor("the task rows", () -> tree(view).getItemCount() == 2);
		run(new MQXRuntimeTADConnectAction());
		// A second attach while already attached is refused with a request to detach first.
		assertTrue(shown.get(2).contains("Please first detach from current target."), shown.toString());

		shown = handleDialogs(new ArrayList<Consumer<Shell>>(List.of(shell -> {
			press(shell, "Enable timed refresh, period in seconds:");
			find(shell, org.eclipse.swt.widgets.Spinner.class, null).setSelection(1);
			press(shell, "OK");
		})));
		run(new MQXRuntimeTADModeAction());
		assertTrue(shown.get(0).contains("Runtime mode - connected\nConnection: File mode"), shown.toString());
		// A period of 1 second is stored as 1000 ms.
		assertEquals(1000, MqxItemManager.getManager().getAutoRefreshInterval());
		List<Object> reopened = new ArrayList<Object>();
		handleDialogs(new ArrayList<Consumer<Shell>>(List.of(shell -> {
			// Reopening the dialog must show the saved settings, box checked and period 1.
			// Pressing OK keeps the 1000 ms interval.
			reopened.add(find(shell, org.eclipse.swt.widgets.Button.class, "Enable timed refresh, period in seconds:").getSelection());
			reopened.add(find(shell, org.eclipse.swt.widgets.Spinner.class, null).getSelection());
			press(shell, "OK");
		})));
		run(new MQXRuntimeTADModeAction());
		assertEquals(List.of(true, 1), reopened);
		assertEquals(1000, MqxItemManager.getManager().getAutoRefreshInterval());
		view.setFocus();
		// With timed refresh on, the rewritten file shows up with no Refresh: main_task becomes
		// timed_task.
		viewAction(view, "Enable timed refresh").run();
		Files.writeString(file, String.join("\n", TASKS).replace("main_task", "timed_task"));
		waitFor("a timed reload", () -> tree(view).getItem(0).getText(0).equals("timed_task"));

		shown = handleDialogs(new ArrayList<Consumer<Shell>>(List.of(Shell::close)));
		run(new MQXRuntimeTADDisconnectAction());
		// Detaching reports the closed connection and leaves runtime mode.
		assertTrue(shown.get(0).contains("Connection to target has been closed."), shown.toString());
		assertFalse(MqxItemManager.getManager().isInRuntimeMode());
		IViewPart closed = page().findView(MqxTaskSummaryView.ID);
		// findView gives null once the view is closed, which passes as well as an empty tree does.
		waitFor("an empty view", () -> closed == null || tree(closed).getItemCount() == 0);
	}

	@Test
	public void timedRefreshWithoutAPeriodTellsTheUser() throws Exception {
		RuntimeTADCom tad = RuntimeTADCom.getRuntimeTADInterface();
		tad.setConnectionString(RuntimeTADCom.FILE + snapshot(TASKS));
		assertTrue(tad.open());
		// Runtime mode with no period set: the action is enabled, but running it reports that the
		// timer is off.
		MqxItemManager.getManager().setRuntimeMode(true);
		IViewPart view = openTaskSummary();
		view.setFocus();
		assertTrue(viewAction(view, "Enable timed refresh").isEnabled());
		List<String> shown = handleDialogs(new ArrayList<Consumer<Shell>>(List.of(Shell::close)));
		viewAction(view, "Enable timed refresh").run();
		assertTrue(shown.get(0).contains("Timer is currently not enabled"), shown.toString());
	}

	@Test
	public void initializationTabLoadsSavesAndDefaultsTheAddress() throws Exception {
		StandInTabGroup group = new StandInTabGroup();
		// No launch dialog is passed, and the group builds its tabs for debug mode. The
		// Initialization tab is then picked by name.
		group.createTabs(null, "debug");
		ILaunchConfigurationTab tab = Arrays.stream(group.getTabs()).filter(t -> t.getName().equals("Initialization"))
				.findFirst().get();
		Shell shell = new Shell(window().getShell());
		tab.createControl(shell);
		ILaunchConfigurationWorkingCopy wc = configuration("ColdFire", snapshot(TASKS));
		wc.setAttribute(Initialization.SYSTEM_INFO_ADDR, "0x1000");
		// setDefaults must set the stored 0x1000 to an empty address rather than remove it, since
		// a missing attribute would return "unset".
		tab.setDefaults(wc);
		assertEquals("", wc.getAttribute(Initialization.SYSTEM_INFO_ADDR, "unset"));
		wc.setAttribute(Initialization.SYSTEM_INFO_ADDR, "0x2000");
		// initializeFrom copies the attribute into the text field. performApply then writes the
		// edited 0x3000 back.
		tab.initializeFrom(wc);
		Text address = find(shell, Text.class, null);
		assertEquals("0x2000", address.getText());
		address.setText("0x3000");
		tab.performApply(wc);
		assertEquals("0x3000", wc.getAttribute(Initialization.SYSTEM_INFO_ADDR, ""));
		// The temporary shell is disposed together with the tab's controls.
		shell.dispose();
	}

	private static List<String> tabs(TabbedSystemView view) {
		return Arrays.stream(folder(view).getItems()).map(CTabItem::getText).toList();
	}

	@Test
	public void systemBrowserShowsTheMqxSections() throws Exception {
		CDebugTarget target = launch("ColdFire", snapshot(TASKS));
		// Captured right after the launch, before the launch is made the debug context. It is used
		// below to bring up the Thread Statistics tab.
		Object frame = DebugUITools.getDebugContext();
		// Opened while the launch is the debug context, so the Information table starts with the launch.
		Tree debugTree = (Tree) ((IDebugView) page().findView(IDebugUIConstants.ID_DEBUG_VIEW)).getViewer().getControl();
		Event click = new Event();
		// The Debug view row whose data is the launch is selected, and the selection is announced
		// by hand, since setSelection sends no event.
		click.item = Arrays.stream(debugTree.getItems()).filter(i -> i.getData() == target.getLaunch()).findFirst().get();
		debugTree.setSelection((TreeItem) click.item);
		debugTree.notifyListeners(SWT.Selection, click);
		waitFor("the launch as debug context", () -> DebugUITools.getDebugContext() == target.getLaunch());
		run(new MQXSystemBrowserAction());
		TabbedSystemView view = (TabbedSystemView) page().findView(TabbedSystemView.ID);
		// With the launch as context there is no Thread Statistics tab. The captured context adds
		// it as the third tab, and the description starts with the target's name.
		assertEquals(List.of("MQX", "Information", "Modules"), tabs(view));
		view.setContext(frame);
		assertEquals(List.of("MQX", "Information", "Thread Statistics", "Modules"), tabs(view));
		assertTrue(view.getContentDescription().startsWith("ColdFire, board"), view.getContentDescription());
		CTabFolder folder = folder(view);
		Event select = new Event();
		select.item = folder.getItem(2);
		folder.notifyListeners(SWT.Selection, select);
		// Every toolbar item is read as an action item. On the Thread Statistics tab, index 2, the
		// only one must be Reset statistics.
		List<String> tools = new ArrayList<String>();
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems())
			tools.add(((ActionContributionItem) item).getAction().getText());
		assertEquals(List.of("Reset statistics"), tools);
		// With the target as context, the Thread Statistics tab goes away again.
		view.setContext(target);
		assertEquals(List.of("MQX", "Information", "Modules"), tabs(view));
	}
}
