/*
 * Drives the Linux kernel-aware jobs through the workbench helpers. Each test launches a target on
 * a snapshot of kernel modules, then opens the Modules tab of the System Browser or asks a label
 * provider for a title. It then checks the module table, which of the four module commands are
 * enabled, the requests the snapshot servant prints and the module-files attribute of the launch
 * configuration. The fields target, view and table are filled by launch and showModules and read
 * by the helpers. The table helpers therefore need showModules to have run first.
 */
package com.elnerix.debugger.kernel.aware.tests;

import static com.elnerix.debugger.kernel.aware.tests.Workbench.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.launch.StandInLaunchDelegate;
import com.elnerix.debugger.kernel.aware.linux.corba.LinuxCorbaManager;
import com.elnerix.debugger.kernel.aware.mqx.actions.MQXSystemBrowserAction;
import com.elnerix.system.browser.ui.TabbedSystemView;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import linuxka.CommandParamsHolder;
import linuxka.LinuxKernelAwarePackage;
import linuxka.LinuxKernelAwarePackage.EExecuteCommand;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** One test for each job of the Linux part, L1 to L6, and of the TRK title, A1; then their rules. */
public class LinuxJobsTest {

	/**
	 * Set by each test's launch. process() reads the cwdbg.Process through it, and its launch
	 * holds the configuration that the title tests edit.
	 */
	private CDebugTarget target;
	/**
	 * Set only by showModules. command, enablement, modules and select read these two fields, so
	 * calling them before showModules fails on null.
	 */
	private TabbedSystemView view;
	private Table table;

	@AfterEach
	public void tearDown() throws Exception {
		cleanUp();
	}

	/** Debugs a target with two modules, ext4 targeted, and shows the Modules tab of the System Browser. */
	private void showModules() throws Exception {
		// The module records give usbcore not targeted (0) and ext4 targeted (1), in that order,
		// which is the row order modules() shows later.
		target = launch("ColdFire", snapshot("module|usbcore|0", "module|ext4|1"));
		run(new MQXSystemBrowserAction());
		view = (TabbedSystemView) page().findView(TabbedSystemView.ID);
		CTabFolder folder = folder(view);
		Event select = new Event();
		// The Modules tab is found by its text, not its index, and passed as the event's item, so
		// the folder's selection listener sees which tab was chosen. No setSelection call is made.
		select.item = Arrays.stream(folder.getItems()).filter(i -> i.getText().equals("Modules")).findFirst().get();
		folder.notifyListeners(SWT.Selection, select);
		// The search starts at the chosen tab's own control, so the table comes from the Modules
		// section.
		table = find(((org.eclipse.swt.custom.CTabItem) select.item).getControl(), Table.class, null);
	}

	private List<String> modules() {
		// Each row becomes name|state from columns 0 and 1, for example "ext4|targeted".
		return Arrays.stream(table.getItems()).map(i -> i.getText(0) + "|" + i.getText(1)).toList();
	}

	private void select(int row) {
		// setSelection alone sends no SWT.Selection event, so one is sent by hand for the view to
		// update its command states.
		table.setSelection(row);
		table.notifyListeners(SWT.Selection, new Event());
	}

	private IAction command(String name) {
		return action(view.getViewSite().getActionBars().getToolBarManager(), name);
	}

	/** Which of Config, Load, Reload and Unload are enabled. */
	private String enablement() {
		String s = "";
		// Each enabled command gives its first letter and each disabled one a dash, in this fixed
		// order. With only Config and Load enabled the result is "CL--".
		for (String name : List.of("Config modules", "Load symbolics", "Reload symbolics", "Unload symbolics"))
			s += command(name).isEnabled() ? name.charAt(0) : '-';
		return s;
	}

	private cwdbg.Process process() {
		// The debug element's adapter hands back the target's own cwdbg.Process. The snapshot
		// servant compares the process it is given by identity and refuses any other.
		return target.getAdapter(cwdbg.Process.class);
	}

	@Test
	public void modulesSectionListsModulesAndSetsTheCommandsState() throws Exception {
		showModules();
		assertEquals(List.of("usbcore|not targeted", "ext4|targeted"), modules());
		// Clearing the selection also needs its own event. With no module chosen only Config stays
		// on.
		table.deselectAll();
		table.notifyListeners(SWT.Selection, new Event());
		assertEquals("C---", enablement());
		select(0);
		assertEquals("CL--", enablement());
		select(1);
		// ext4 is targeted, so Load is off and Reload and Unload are on: "C-RU".
		assertEquals("C-RU", enablement());
	}

	@Test
	public void configModulesSendsTheCommandOnlyOnOk() throws Exception {
		showModules();
		// The handler is queued before the action because the dialog opens inside run. Cancel must
		// leave no ExecuteCommand line among the printed servant requests.
		handleDialogs(new ArrayList<Consumer<Shell>>(List.of(shell -> press(shell, "Cancel"))));
		assertFalse(output(() -> command("Config modules").run()).contains("ExecuteCommand"));
		handleDialogs(new ArrayList<Consumer<Shell>>(List.of(shell -> {
			// The file name usbcore.ko matches module usbcore plus ".ko", so configuring with this
			// line marks usbcore targeted.
			find(shell, Text.class, null).setText("/lib/modules/usbcore.ko");
			press(shell, "OK");
		})));
		assertTrue(output(() -> command("Config modules").run()).contains("ExecuteCommand(cmdConfigureModules"));
		assertEquals("/lib/modules/usbcore.ko",
				target.getLaunch().getLaunchConfiguration().getAttribute(LinuxKernelAwarePackage.MODULE_FILES, ""));
		assertTrue(LinuxCorbaManager.getInstance().isTargetedModule(process(), "usbcore"));
	}

	@Test
	public void loadedSymbolicsReloadTheSection() throws Exception {
		showModules();
		select(0);
		CommandParamsHolder params = new CommandParamsHolder();
		// Any existing file will do. The servant loads symbolics only when the first parameter
		// names a regular file.
		params.value = new String[] { snapshot("").toString() };
		assertTrue(LinuxCorbaManager.getInstance().executeCommand(process(), EExecuteCommand.cmdLoadSymbolics, "usbcore", params));
		// The manager call above goes around the view, so the test fires the update event itself.
		// The section must then reload and show usbcore targeted.
		LinuxCorbaManager.getInstance().getSyncService().firePropertyChanged("Modules Symbolics Updated");
		assertEquals(List.of("usbcore|targeted", "ext4|targeted"), modules());
		assertEquals("C-RU", enablement());
	}

	@Test
	public void reloadSymbolicsReachesTheServantAndReloadsTheList() throws Exception {
		showModules();
		select(1);
		// output gathers what the servant prints while the action runs. Both the command line and
		// a GetModules() line must appear in it.
		String requests = output(() -> command("Reload symbolics").run());
		assertTrue(requests.contains("ExecuteCommand(cmdReloadSymbolics, \"ext4\""), requests);
		assertTrue(requests.contains("GetModules()"), "the section reloads its list: " + requests);
	}

	@Test
	public void unloadSymbolicsClearsTheModule() throws Exception {
		showModules();
		select(1);
		command("Unload symbolics").run();
		// After Unload the list reads ext4 not targeted, and with a not-targeted module selected
		// Load is the only module command on.
		assertEquals(List.of("usbcore|not targeted", "ext4|not targeted"), modules());
		assertEquals("CL--", enablement());
	}

	@Test
	public void linuxTitleIsTheTargetName() throws Exception {
		target = launch("EPPC", snapshot());
		// The title is the target's name, processor then configuration name, so this EPPC launch
		// reads "EPPC, board".
		assertEquals("EPPC, board", new com.elnerix.debugger.kernel.aware.linux.model.LabelProvider().getText(target));
	}

	@Test
	public void trkTitleNamesTheConnection() throws Exception {
		target = launch("ColdFire", snapshot());
		org.eclipse.jface.viewers.LabelProvider title = new com.elnerix.debugger.application.debug.linux.systembrowser.LabelProvider();
		// Changes go through a working copy. Its attributes reach the saved configuration held by
		// the launch only on doSave, so each assertion follows a save.
		ILaunchConfigurationWorkingCopy wc = target.getLaunch().getLaunchConfiguration().getWorkingCopy();
		wc.setAttribute(StandInLaunchDelegate.CONNECTION_TYPE, StandInLaunchDelegate.TRK_TCPIP);
		wc.setAttribute(CWTRKTcpIpConnectionData.Ip, "board.local");
		wc.doSave();
		assertEquals("TRK running on board.local", title.getText(target));
		wc.setAttribute(StandInLaunchDelegate.CONNECTION_TYPE, StandInLaunchDelegate.TRK_SERIAL);
		// Stored port 2 is shown as COM3, one above the stored number.
		wc.setAttribute(CWTRKSerialConnectionData.Port, 2);
		wc.doSave();
		assertEquals("TRK running on COM3", title.getText(target));
		// A connection type that is neither TRK kind leaves nothing after "on". A plain object
		// that is not a target is labeled by its own string.
		wc.setAttribute(StandInLaunchDelegate.CONNECTION_TYPE, "USB TAP");
		wc.doSave();
		assertEquals("TRK running on ", title.getText(target));
		assertEquals("plain", title.getText("plain"));
	}

	@Test
	public void commandsFailWithoutAServant() throws Exception {
		// ext4 is targeted, so the reload succeeds while the servant is there.
		target = launch("ColdFire", snapshot("module|ext4|1"));
		LinuxCorbaManager manager = LinuxCorbaManager.getInstance();
		assertTrue(manager.executeCommand(process(), EExecuteCommand.cmdReloadSymbolics, "ext4"));
		cwdbg.Process process = process();
		// The process is taken before cleanUp. Afterwards the manager must refuse the command and
		// report no modules for that process.
		cleanUp();
		assertFalse(manager.executeCommand(process, EExecuteCommand.cmdReloadSymbolics, "ext4"));
		assertEquals(0, manager.getModules(process).length);
	}
}
