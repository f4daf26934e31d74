package com.elnerix.debugger.kernel.aware.tests;

import static com.elnerix.debugger.kernel.aware.tests.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elnerix.debugger.kernel.aware.mqx.actions.MQXTaskSummaryAction;
import com.elnerix.debugger.kernel.aware.mqx.views.MqxTaskSummaryView;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class MqxJobsTest {

	static final String[] TASKS = {
		"mqx|2||H|Task list", "mqx|2||H|----",
		"mqx|2||T1|main_task\\t0x10001\\t0x2000\\t9\\tBlocked\\t0",
		"mqx|2||T2|idle_task\\t0x10002\\t0x3000\\t15\\tReady\\t0",
		"mqx|2|T1||Stack pointer\\t0x2100",
		"mqx|2|T1||Queue head\\t0x1",
		"mqx|2|T1||\\tnext: idle_task",
	};

	@AfterEach
	public void tearDown() throws Exception {
		cleanUp();
	}

	static List<String> rows(IViewPart view) {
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

	@Test
	public void taskSummaryEntryOpensTheViewWithTheServantsRows() throws Exception {
		Path file = snapshot(TASKS);
		launch("ColdFire", file);
		MQXTaskSummaryAction action = new MQXTaskSummaryAction();
		action.init(window());
		action.run(new Action() {});
		IViewPart view = page().findView(MqxTaskSummaryView.ID);
		assertEquals(List.of("main_task|0x10001", "  Stack pointer|0x2100", "  Queue head|0x1", "    |next: idle_task",
				"idle_task|0x10002"), rows(view));
	}
}
