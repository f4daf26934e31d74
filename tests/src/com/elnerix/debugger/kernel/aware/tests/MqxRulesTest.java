package com.elnerix.debugger.kernel.aware.tests;

import static com.elnerix.debugger.kernel.aware.tests.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elnerix.debugger.kernel.aware.mqx.actions.MQXKernelLogAction;
import com.elnerix.debugger.kernel.aware.mqx.actions.MQXSemaphoresAction;
import com.elnerix.debugger.kernel.aware.mqx.actions.MQXTaskSummaryAction;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManager;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerEvent;
import com.elnerix.debugger.kernel.aware.mqx.model.MqxItemManagerListener;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules that the MQX jobs rest on. */
public class MqxRulesTest {

	/**
	 * Snapshot rows for the grouping test; with grouping on, the rows whose fourth field is empty,
	 * and "\t\t", are dropped from the tree, while with it off they appear as flat rows.
	 */
	static final String[] GROUPS = {
		"mqx|2|||h", "mqx|2|||h", "mqx|2||T1|main_task\\t1",
		"mqx|2|T1||A\\ta", "mqx|2|T1||\\ta1", "mqx|2|T1||", "mqx|2|T1||\\ta2",
		"mqx|2|T1||B\\tb", "mqx|2|T1||\\tb1", "mqx|2|T1||\\t\\t", "mqx|2|T1||C\\tc", "mqx|2|T1||\\t\\t",
	};

	@AfterEach
	public void tearDown() throws Exception {
		cleanUp();
	}

	/**
	 * The cast rests on the action leaving the view it opened as the page's active part.
	 */
	private static IViewPart open(IWorkbenchWindowActionDelegate action) {
		run(action);
		return (IViewPart) page().getActivePart();
	}

	@Test
	public void bracketRowsGroupUnderTheRowBeforeThemOnlyWhileGroupingIsOn() throws Exception {
		launch("ColdFire", snapshot(GROUPS));
		IViewPart view = open(new MQXTaskSummaryAction());
		assertEquals(List.of("main_task|1", "  A|a", "    |a1", "    |a2", "  B|b", "    |b1", "  C|c"), rows(view));
		viewAction(view, "Group Items in Tree").run();
		// The toggle rebuilds the tree later, so the loop runs until the flat tree's ten rows are
		// there.
		waitFor("a flat tree", () -> rows(view).size() == 10);
		assertEquals(List.of("main_task|1", "  A|a", "  |a1", "  |", "  |a2", "  B|b", "  |b1", "  |", "  C|c", "  |"), rows(view));
	}

	@Test
	public void leadingRowsAreSkippedAsEachViewSays() throws Exception {
		launch("ColdFire", snapshot("mqx|2|||h", "mqx|2|||t", "mqx|3|||h", "mqx|3|||s", "mqx|26|||k"));
		IViewPart tasks = open(new MQXTaskSummaryAction());
		// Neither leading row is kept by the task view, so its tree is empty and disabled, while
		// the other two views each keep the row after their skipped one.
		assertEquals(List.of(), rows(tasks));
		assertFalse(tree(tasks).isEnabled());
		assertEquals(List.of("s|"), rows(open(new MQXSemaphoresAction())));
		assertEquals(List.of("k|"), rows(open(new MQXKernelLogAction())));
	}

	@Test
	public void changedValuesAreYellowUntilTheNextRefresh() throws Exception {
		Path file = snapshot(MqxJobsTest.TASKS);
		launch("ColdFire", file);
		IViewPart view = open(new MQXTaskSummaryAction());
		// The launch still reads this same file, so rewriting it in place is what the next Refresh
		// sees.
		Files.writeString(file, String.join("\n", MqxJobsTest.TASKS).replace("Blocked", "Ready"));
		viewAction(view, "Refresh").run();
		waitFor("the new state", () -> tree(view).getItem(0).getText(4).equals("Ready"));
		// Only the changed row is marked; the second row, whose value did not change, is not.
		assertEquals(Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW), tree(view).getItem(0).getBackground(0));
		assertNotEquals(Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW), tree(view).getItem(1).getBackground(0));
		// A refresh with no new change clears the mark again.
		viewAction(view, "Refresh").run();
		waitFor("an unmarked row", () -> !tree(view).getItem(0).getBackground(0)
				.equals(Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW)));
	}

	@Test
	public void aCommandThatTheServantFailsLeavesItsViewEmptyAndItsEntryDisabled() throws Exception {
		launch("ColdFire", snapshot(MqxJobsTest.TASKS));
		// The entry is disabled before the view exists, and opening it anyway still gives an
		// empty, disabled tree.
		assertFalse(enabled(new MQXSemaphoresAction()));
		IViewPart view = open(new MQXSemaphoresAction());
		assertEquals(List.of(), rows(view));
		assertFalse(tree(view).isEnabled());
	}

	@Test
	public void anUnknownProcessorHasNoServant() throws Exception {
		launch("HCS12", snapshot(MqxJobsTest.TASKS));
		assertFalse(enabled(new MQXTaskSummaryAction()));
		// Clearing the first launch leaves the ARM launch as the only debug context for the
		// enablement check.
		cleanUp();
		launch("ARM Processors", snapshot(MqxJobsTest.TASKS));
		assertTrue(enabled(new MQXTaskSummaryAction()));
	}

	@Test
	public void runtimeModeSwitchesNotifyOnlyOnAChange() {
		MqxItemManager manager = MqxItemManager.getManager();
		List<MqxItemManagerEvent.EventType> events = new ArrayList<MqxItemManagerEvent.EventType>();
		MqxItemManagerListener listener = event -> events.add(event.type);
		manager.addMqxManagerListener(listener);
		try {
			// Traced: the first true fires refresh, the repeated true nothing, the first false
			// fires terminate, the repeated false nothing, and setting the status fires no event.
			manager.setRuntimeMode(true);
			manager.setRuntimeModeStatus("Connection: File mode");
			manager.setRuntimeMode(true);
			manager.setRuntimeMode(false);
			manager.setRuntimeMode(false);
		} finally {
			manager.removeMqxManagerListener(listener);
		}
		assertEquals(List.of(MqxItemManagerEvent.EventType.refresh, MqxItemManagerEvent.EventType.terminate), events);
		// Leaving runtime mode empties the status set while it was on.
		assertEquals("", manager.getRuntimeModeStatus());
	}

	@Test
	public void aRepeatedSuspendOrAThreadTerminateLeavesTheViewsAlone() throws Exception {
		CDebugTarget target = launch("ColdFire", snapshot(MqxJobsTest.TASKS));
		IViewPart view = open(new MQXTaskSummaryAction());
		// Lets the view's first load finish, so any data request printed later comes from the
		// repeated suspend.
		settle(500);
		String asked = output(() -> {
			DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] { new DebugEvent(target, DebugEvent.SUSPEND) });
			settle(500);
		});
		assertFalse(asked.contains("GetDataList"), asked);
		// The terminate is sent for a thread, not the target, so the view keeps its two rows and
		// stays enabled.
		DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] { new DebugEvent(target.getThreads()[0], DebugEvent.TERMINATE) });
		settle(300);
		assertEquals(2, tree(view).getItemCount());
		assertTrue(tree(view).isEnabled());
	}
}
