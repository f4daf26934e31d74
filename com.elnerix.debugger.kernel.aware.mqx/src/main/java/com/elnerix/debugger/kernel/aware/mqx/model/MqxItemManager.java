package com.elnerix.debugger.kernel.aware.mqx.model;

import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;
import com.elnerix.cdt.debug.cw.core.publicintf.IDebuggerObjectIdentifier;
import com.elnerix.debugger.kernel.aware.mqx.KernelAwareActivator;
import com.elnerix.debugger.kernel.aware.mqx.PluginViewID;
import com.elnerix.mqx.runtimetad.com.RuntimeTADCom;

import cwka.AttributeListHolder;
import cwka.MqxOS;
import cwka.MqxOSHelper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.progress.UIJob;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;

/**
 * The MQX proxy view item manager class.
 * 
 * Receives item parts requests from view items and
 * gets the parts from debugger DLL.
 * 
 * Handles debugger events and fires change events to
 * all listeners.
 *
 */
@SuppressWarnings("restriction")
public class MqxItemManager implements IDebugEventSetListener {

    // Corba Services
    public enum CorbaServants {
        /**
         * NoConnection is the initial state and the state after an unrecognized target.
         */
        NoConnection, 
        ColdFire, 
        CORTEXM, 
        PPC
    }
    
    private static boolean logErrors = true;
    private static boolean logInformation = false;
    private static boolean writeUserMessagesOnly = true;

    private static MqxItemManager manager = null;
    private static ListenerList listeners = new ListenerList();
    private static MessageConsoleStream stream = null;

    int LastLine = 0;

    /** Command offset used to retrieve command status */
    protected int GET_CMDSTATUS_OFFSET = 0xF00000;
    /** Command id offset for special commands */
    protected final int SPECIAL_COMMAND_OFFSET = GET_CMDSTATUS_OFFSET + 200;
 
    // Last event type (disable or terminate) 
    protected boolean lastEventWasDisable = false;

    // Lock that must be acquired to access manager items 
    private Object itemsLock;
    // Lock that must be acquired to send debug events
    private Object eventLock;

    // Special processing of MQX queue list items 
    private boolean specialItemProcessing = true;
    
    // Type of used Corba servant object
    private CorbaServants currentServantType = CorbaServants.NoConnection;
    
    /*
     * Runtime-TAD
     */

    // Indicates if the plugin is in Runtime-TAD mode 
    private boolean isInRuntimeTADMode = false;
    
	public boolean isInRuntimeMode() {
		return isInRuntimeTADMode;
	}
	
	/**
	 * Listeners are notified only on a real mode change: terminate when leaving Runtime-TAD,
	 * refresh when entering. Setting the same mode fires nothing.
	 */
	public void setRuntimeMode(boolean isRuntime) {
        boolean wasruntime = isInRuntimeTADMode;
        isInRuntimeTADMode = isRuntime;
        if(isRuntime == false) {
            runtimeModeStatus = "";
        }
        if(isRuntime == false && wasruntime == true) {
        	notifyListeners(MqxItemManagerEvent.EventType.terminate, null); 
        }
        if(isRuntime == true && wasruntime == false) {
        	notifyListeners(MqxItemManagerEvent.EventType.refresh, null);
        }
	}
	
	// Debugging on/off state
	protected boolean isNowDebugging = false;
	// Debug session ended
	private boolean debugTerminated = false;
	// Debug session canceled 
	private boolean debugCancelled = false;
     
	/**
	 * Indicates whether debugging is actually running.
	 */
	public boolean isDebugging() {
		// debugging session must NOT be cancelled
		if(!debugCancelled) {
			// debugging session must NOT be finished 
			if(!debugTerminated) {
				// debugging context must be valid
				if(isValidDebugContext()) {
					// The flag is only set here, never cleared. It stays true until
					// cancelDebugging or a target TERMINATE resets it.
					isNowDebugging = true;
				}
			}
		}
		return isNowDebugging;		
	}
	
	/**
	 * Cancel debugging session.
	 *
	 */
	public void cancelDebugging() {
		// debugCancelled is not reset by this class, so isDebugging stops setting the flag again.
		isNowDebugging = false;
		debugCancelled = true;
	}
	
	
    RuntimeTADCom runtimeTAD = null;

    // Command caching to avoid multiple corba calls which are time consuming.
    private static Hashtable<Integer, Boolean> cmdCache;
    
    protected static NotifyJob notifyJob; // Notify listeners job
    protected static ModeSwitchJob modeSwitchJob; // Switch to RuntimeTAD mode job

    /**
     * A UI job, so refresh listeners are called on the UI thread.
     */
    protected class NotifyJob extends UIJob {

        public NotifyJob(String name) {
            super(name);
        }

        @Override
        public IStatus runInUIThread(IProgressMonitor monitor) {
            monitor.beginTask("MQX notify listeners", 2);
            monitor.worked(1);
            notifyListeners(MqxItemManagerEvent.EventType.refresh, null);
            monitor.worked(1);
            monitor.done();

            return Status.OK_STATUS;
        }
    }
    
    /**
     * A UI job, because it may open a question dialog.
     */
    protected class ModeSwitchJob extends UIJob {

        public ModeSwitchJob(String name) {
            super(name);
        }

        @Override
        public IStatus runInUIThread(IProgressMonitor monitor) {
        	// Defaults to true, so without an open Runtime-TAD connection the switch to debugger
        	// mode happens without asking.
        	boolean switchToDebugger = true;
        	monitor.beginTask("MQX switch to RuntimeTAD...", 2);
            monitor.worked(1);

        	// get runtimetad object ref.
    		if (runtimeTAD == null) {
    			// Same lazy fetch as in getCorbaRef, so the object is shared.
    			runtimeTAD = RuntimeTADCom.getRuntimeTADInterface();
    		}

        	if(runtimeTAD!=null) {
                if(runtimeTAD.isOpen()) {
                	writeToConsole("Info: Debug started while in RuntimeTAD mode.", IStatus.OK);
                	switchToDebugger = MessageDialog.openQuestion(null, RuntimeTADCom.RUNTIME_TAD_NAME, "You have just started debugging. \nDo you wish to switch TAD from RuntimeTAD mode to Debugger-based mode?\n");
                	if(switchToDebugger) {
                		runtimeTAD.close();
                	}
                }
        	}

        	// When the user declines, the plugin stays in Runtime-TAD mode and debug events keep
        	// being ignored.
        	if(switchToDebugger) {
        		setRuntimeMode(false);
        	}

            monitor.worked(1);
            monitor.done();
            return Status.OK_STATUS;
        }
    }
    
    // Timer related
    protected int timerPeriod = 0;
    protected TimedRefreshJob timedRefreshJob;
    
    /**
     * Runs on a worker thread, not the UI thread. timed_refresh listeners are called from there.
     */
    protected class TimedRefreshJob extends Job {

        public TimedRefreshJob(String name) {
            super(name);
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
        	// Timer ticks reach listeners only in Runtime-TAD mode. In debugger mode they keep the
        	// timer alive without notifying.
        	if(isInRuntimeMode()) {
        		notifyListeners(MqxItemManagerEvent.EventType.timed_refresh, null);
        	}
        	// Reschedules itself each period. Setting timerPeriod to 0 ends the chain after the
        	// current run.
        	if(timerPeriod>0) {
        		schedule(timerPeriod);
        	}
        	return Status.OK_STATUS;
        }
    }
    
    private String runtimeModeStatus = "";
    
    //
    // Timer-related functions
    //
    public boolean SetAutoRefresh(int periodMs) {        
        // Same value, quick return.
        if(periodMs == timerPeriod) return true;

        // cancel() returns false while the job is running. join() waits for that run to finish
        // before the period changes.
        if(!timedRefreshJob.cancel()) {
            try {
                timedRefreshJob.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
        
        // A period of 0 or less leaves the job unscheduled, and TimedRefreshJob stops rescheduling
        // itself.
        timerPeriod = periodMs;
        if(timerPeriod > 0) 
            timedRefreshJob.schedule(periodMs);
        return true;
    }
 
    /**
     * Returns an instance of this singleton class.
     * 
     * @return An instance of this singleton class.
     */
    public static synchronized MqxItemManager getManager() {
        // Jobs, locks, the command cache and the console are created once, together with the
        // singleton.
        if (manager == null) {
            manager = new MqxItemManager();
            DebugPlugin.getDefault().addDebugEventListener(manager);
            notifyJob = manager.new NotifyJob("MQX Manager Notify");
            manager.itemsLock = new Object();
            manager.eventLock = new Object();
            modeSwitchJob = manager.new ModeSwitchJob("MQX Manager mode switch");
            manager.timedRefreshJob = manager.new TimedRefreshJob("Manager timer");
            
            cmdCache = new Hashtable<Integer, Boolean>();

            // create MQX plug-in console
            final MessageConsole console = new MessageConsole("MQX plug-in Console", null);
            console.activate();
            ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { console });
            // Until this point writeToConsole drops messages because stream is still null.
            stream = console.newMessageStream();
            manager.writeToConsole("Info: MqxItemManager instance created.", IStatus.INFO);
        }
        return manager;
    }

    /**
     * Releases resources.
     * 
     */
    public void dispose() {
        // Only unregisters the debug event listener. The singleton, its jobs and the console stay
        // in place.
        if (manager != null) {
            DebugPlugin.getDefault().removeDebugEventListener(manager);
        }
    }

    /**
     * Retrieves items for required element (caller is parent).
     * 
     * Special processing is used for child items in many special cases.
     * 
     * @param parent
     *            MQX resource item whose child items to return.
     * @return Array of parsed child MQX items returned from the target.
     */
    public MqxResourceItem[] GetItems(MqxResourceItem parent) {
        synchronized (itemsLock) {
        	manager.writeToConsole("Info: MqxItemManager.GetItems entered...", IStatus.OK);
            return fetchItems(parent);
        }
    }

    private MqxResourceItem[] fetchItems(MqxResourceItem parent) {
        manager.writeToConsole("MqxItemManager.fetchItems entered, parent: "+parent.itemText, IStatus.OK);

        // Special processing
        if (parent.itemData.startsWith(MqxResourceItem.SPECIAL_DATA_PREFIX)) {
            // The children were filled in by processAttributeList, so no CORBA call is made for
            // them.
            manager.writeToConsole("MqxItemManager.fetchItems left, special children", IStatus.OK);
            return parent.children;
        }
        
        // gets commands from CORBA servant
        MqxOS servant = getCorbaRef();
        if (servant == null) {
            writeToConsole("servant is null", IStatus.OK);
            logInfo("MqxItemManager: servant is null.");
            return new MqxResourceItem[0]; // no servant object - do nothing
        }
        writeToConsole("servant is ok", IStatus.OK);


        // show error if not attached to board in Runtime-TAD mode
        if(isInRuntimeTADMode && !runtimeTAD.isOpen()) {
            // runtimeTAD is not null here, because in runtime mode getCorbaRef returns a servant
            // only after runtimeTAD is set. The dialog blocks while itemsLock is held.
            MessageDialog.openError(null, RuntimeTADCom.RUNTIME_TAD_NAME, "You need to attach to a board to be able to see MQX information in Runtime-TAD mode.\nPlease use MQX Tools > Attach to target... command first.");    
            return new MqxResourceItem[0]; // no servant object - do nothing
        }
        
        // get the list of all MQX resources or its details
        AttributeListHolder attributes = new AttributeListHolder();

        // call GetDataList with the combined parent and the selected MQX Resource in CORBA
        // DLL
        boolean success = servant.GetDataList(parent.viewId.ordinal(), parent.itemData, attributes);

        // process results
        if (success) {
            // parse and process results
            MqxResourceItem[] items = processAttributeList(parent, attributes);
            // Every failure path returns an empty array, never null.
            manager.writeToConsole("MqxItemManager.GetItems left ok, n= " + attributes.value.length, IStatus.OK);
            logInfo("MqxItemManager.GetItems left ok, n= " + attributes.value.length);
            
            return items;
        } else {
            manager.writeToConsole("MqxItemManager.getItems GetDataList failed.", IStatus.ERROR);
            logError("MqxItemManager.getItems GetDataList failed");
            manager.writeToConsole("MqxItemManager.GetItems left error.", IStatus.OK);
            return new MqxResourceItem[0];
        }
    }

    /**
     * Processes list of received attributes into array of MQX resource items.
     * 
     * Some of the items can be special queue head items which are tied to the previous transmitted item.
     */
    private MqxResourceItem[] processAttributeList(MqxResourceItem parent, AttributeListHolder attributes) {
        MqxResourceItem[] items = null;

        // Root items always map one to one. With special processing on, an item whose first
        // substring is empty is folded into the item before it instead of standing on its own.
        if (specialItemProcessing && !parent.isRoot) { // root elements processed always normal
            final ArrayList<MqxResourceItem> out = new ArrayList<MqxResourceItem>();

            // Flag for specific QueueHead items like
            // [Ass]Current active task
            // [Ass]Highest active task
            // Last
            // [Ass]Highest Priority Task Queue
            // Ass priority levels 0 - 7

            // Special processing is needed for them.
            // This code detects
            //   [QueueHead]
            //   [] something somthing

            final int len = attributes.value.length;
            // Walked by hand: [A]x, []y, []z, [B]w gives A with children y and z, then B, so 2
            // items out of 4. Leading or trailing runs work the same way.
            for (int i = 0; i < len; i++) {
                MqxResourceItem cur = null;
                cur = new MqxResourceItem(attributes.value[i].name, attributes.value[i].value, parent.viewId);
                cur.parent = parent;

                // Empty items are skipped and never become a parent. A run of empty-bracket items
                // after a skipped item is handled by the next pass instead.
                if (cur.isItemEmpty())
                    continue;

                // The last attribute has nothing after it to fold in, so it is added as it is.
                if (i + 1 >= len) { // end reached !
                    out.add(cur);
                    break;
                }

                MqxResourceItem next = null;
                next = new MqxResourceItem(attributes.value[i + 1].name, attributes.value[i + 1].value, parent.viewId);
                next.parent = cur;

                // Check if [xxx] is empty, so the previous item is for process or list
                // if [xxx] are present so the next line contains curious user defined name (for example current active task)
                if (next.isItemEmpty() || next.itemSubstrings[0].length() == 0) {
                    // Collects the run of items with an empty first substring. Empty items in the
                    // run are dropped but still consumed.
                    ArrayList<MqxResourceItem> children = new ArrayList<MqxResourceItem>();

                    // next is special item
                    int j = i + 1;
                    while (j < len) {
                        if (!next.isItemEmpty())
                            children.add(next);

                        // When the run reaches the end of the list, j equals len and the while
                        // condition ends the loop.
                        if (++j >= len)
                            continue;
                        next = new MqxResourceItem(attributes.value[j].name, attributes.value[j].value, parent.viewId);
                        next.parent = cur;
                        if (!next.isItemEmpty() && next.itemSubstrings[0].length() != 0)
                            break;
                    }

                    // If the run held only empty items, cur stays a normal item, but the run is
                    // still skipped.
                    if (children.size() > 0) {
                        cur.children = new MqxResourceItem[children.size()];
                        children.toArray(cur.children);
                        // Marks cur so fetchItems returns these children directly and never asks
                        // the servant for them.
                        cur.itemData = MqxResourceItem.SPECIAL_DATA_PREFIX; // used to recognize special item
                    }
                    // The for loop's i++ then lands on j, the first item after the run, or on len.
                    i = j - 1; // Set new position                        
                }

                out.add(cur);
            }

            // Copy array of processed items
            items = new MqxResourceItem[out.size()];
            out.toArray(items);
            return items;
        }

        // Standard processing 1:1 without any other hacks
        items = new MqxResourceItem[attributes.value.length];
        // Items are never skipped here, so the result has exactly attributes.value.length entries.
        for (int i = 0; i < attributes.value.length; i++) {
            items[i] = new MqxResourceItem(attributes.value[i].name, attributes.value[i].value, parent.viewId);
            items[i].parent = parent;
        }
        return items;
    }

    /**
     * Add MQX item manager listener callable method.
     * 
     * @param listener
     *            Listener to be added.
     */
    public void addMqxManagerListener(MqxItemManagerListener listener) {
        // ListenerList ignores a listener that is already present, so adding twice gives one
        // notification.
        listeners.add(listener);
        manager.writeToConsole("MqxItemManager added listener: "+listener.toString(), IStatus.OK);
    }

    /**
     * Remove MQX item manager listener callable method.
     * 
     * @param listener
     *            Listener to be removed.
     */
    public void removeMqxManagerListener(MqxItemManagerListener listener) {
        listeners.remove(listener);
        manager.writeToConsole("MqxItemManager removed listener: "+listener.toString(), IStatus.OK);
    }

    /**
     * Notifies listeners about MQX resource(s) <br/>
     * data changes.
     * 
     * @param eventType Events enable or disable.
     * @param dataToSend Optional data to be sent with event.
     */
    public void notifyListeners(MqxItemManagerEvent.EventType eventType, String[] dataToSend) {
        fireMqxDataChanged(eventType, dataToSend);
    }

    /*
     * notifies listeners about MQX resource(s) data changes
     */
    private void fireMqxDataChanged(MqxItemManagerEvent.EventType eventType, String[] dataToSend) {
        // The singleton, not this, is the event source. getListeners() returns a copy, so
        // listeners may add or remove themselves while being notified.
        MqxItemManagerEvent event = new MqxItemManagerEvent(manager, eventType, dataToSend);
        Object[] lisners = listeners.getListeners();
        for (int i = 0; i < lisners.length; i++) {
            ((MqxItemManagerListener) lisners[i]).mqxDataChanged(event);
        }
    }

    /**
     * Writes user or debug message to MQX plug-in console.
     * 
     * @param message
     *            Message to be written to console.
     * @param severity
     *            Severity of the written message.
     */
    public void writeToConsole(String message, int severity) {
        // While writeUserMessagesOnly is true, OK-severity trace messages never reach the console.
        // Only INFO, ERROR and other severities are shown.
        if (writeUserMessagesOnly && severity == IStatus.OK) {
            return; // suppress debug messages
        }
        
        if (stream != null) {
            stream.println(message);
        }
    }
    
    private void flushLog() {
    }
    
    /**
     * Returns if views are available (supported by target). No events are fired.
     * 
     * Views are available (item view or list view) and also CW or GDB debugger context.
     *
     * @return True if view is available for selected context.
     */
    public boolean isViewAvailable(int viewID) {
        synchronized (itemsLock) {
            return queryViewAvailable(viewID);
        }
    }

    /**
     * Returns if view is available (supported by target). No events are fired.
     * 
     * Views are available (item view or list view) and also CW or GDB debugger context.
     * 
     * @return True if view is available for current context (processor etc.).
     */
    protected boolean queryViewAvailable(int viewID) {
        // View id 0 is never available, and no CORBA call is made for it.
        boolean ret = false;
        // view id 0 is never available
        if (viewID == PluginViewID.UNDEFINED.ordinal())
            return ret;

        // gets commands from CORBA servant
        MqxOS servant = getCorbaRef();
        if (servant == null)
            return false; // not connected
        
        // get the enabled/disabled status of a specific Resource
        BooleanHolder enabled = new BooleanHolder();
        IntHolder status = new IntHolder();
        // gets current Status from command-ID in CORBA DLL
        boolean success = servant.GetCommandStatus(viewID, enabled, status);

        // process results
        if (success) {
            // Only the enabled flag is used; status is filled in but ignored.
            ret = enabled.value;
        } else {
            ret = false;
            manager.writeToConsole("MqxItemManager.isViewAvailable: GetDataList failed, id=" + viewID, IStatus.ERROR);
            logError("MqxItemManager.isViewAvailable: GetDataList failed, id=" + viewID);
        }

        return ret;
    }

    private MqxOS getCorbaRef() {

        MqxOS servant = null;
        String processorName = "";
        String servantName = "";
        
        // check for RuntimeTAD mode
        if(isInRuntimeTADMode) {
        	
			// The Runtime-TAD interface is fetched once and then kept for later calls and for
			// ModeSwitchJob.
			if (runtimeTAD == null)	{
	            runtimeTAD = RuntimeTADCom.getRuntimeTADInterface();

	            if(runtimeTAD==null) {
	                manager.writeToConsole("MqxItemManager.getCorbaRef: runtimeTAD is NULL", IStatus.ERROR);
	                return null;
	            }
			}
			
			// In Runtime-TAD mode the servant comes from Runtime-TAD and the debug context is not
			// consulted.
			servant = runtimeTAD.getServant();
        	return servant;
        }
        
        // check if debugging is running        
        Object input = DebugUITools.getDebugContext();
       
        // Returns null whenever there is no usable debug context. Callers treat that as "not
        // connected".
        if (input == null || !(input instanceof IAdaptable))
            return null; // not connected

        // trying to get MQX kernel
        final IDebugElement debugElement = ((IAdaptable) input).getAdapter(IDebugElement.class);
        if (debugElement == null)
            return null; // not connected
 
        final IDebugTarget iprocess = debugElement.getDebugTarget();
        if (iprocess == null)
            return null; // not connected

        try {
			// On failure processorName stays "", and the target is then reported as unknown.
			processorName = iprocess.getName();
		} catch (DebugException e) {
		}
        
        // processor check
        if(processorName.contains("ARM Processors,")) {
            servantName = "cwka::MqxOSCORTEXM";

            // The processor checks run in order, and the first matching substring picks the
            // servant. The console line is written only when the servant type changes, not on
            // every call.
            if(currentServantType != CorbaServants.CORTEXM) {
                writeToConsole("Info: getCorbaRef: Using CORTEXM Processor dll", IStatus.INFO);
                currentServantType = CorbaServants.CORTEXM; 
            }
        } else if(processorName.contains("ColdFire,")){
            servantName = "cwka::MqxOSCF";
            
            if(currentServantType != CorbaServants.ColdFire) {
                writeToConsole("Info: getCorbaRef: Using ColdFire Processor dll", IStatus.INFO);
                currentServantType = CorbaServants.ColdFire; 
            }
        } else if(processorName.contains("EPPC,")) {
            servantName = "cwka::MqxOSPPC";
            
            if(currentServantType != CorbaServants.PPC) {
                writeToConsole("Info: getCorbaRef: Using PPC Processor dll", IStatus.INFO);
                currentServantType = CorbaServants.PPC; 
            }
        } else {
            // An unknown target resets the type, so the next known target logs its choice again.
            writeToConsole("getCorbaRef: Unknown debug target.", IStatus.ERROR);
            currentServantType = CorbaServants.NoConnection; 
            return null;            
        }
        
        IDebuggerObjectIdentifier oid = iprocess.getAdapter(IDebuggerObjectIdentifier.class);
        if (oid == null)
        	return null;
        final String processOid = oid.getOID();
        if (processOid == null)
        	return null;

        // get ICorbaServices associated with the processOID
        final ICorbaServices corbaServices = ((IAdaptable) input).getAdapter(ICorbaServices.class);
        if (corbaServices == null)
            return null; // not connected

        // The servant is looked up by registry name. When it is not registered, null is returned
        // and the caller sees "not connected".
        final String ior = corbaServices.checkRegistry(servantName, null);
        if (ior != null) {
            org.omg.CORBA.Object obj = corbaServices.iorToObject(ior);
            servant = MqxOSHelper.narrow(obj);
        } else
            writeToConsole("getCorbaRef: CORBA Servant not found. Is TAD installed? servant name: "+servantName, IStatus.ERROR);

        return servant;
    }

    public boolean isValidDebugContext() {
        boolean valid = false;

        // runtime-tad valid 
        if(isInRuntimeTADMode) {
        	// Runtime-TAD needs no debugger selection, so it always counts as valid.
        	return true;
        }
        
        // get currently selected item in the debugger view
        Object input = DebugUITools.getDebugContext();
        if (input != null && input instanceof IAdaptable) {
            // empty debugging is not supported
            writeToConsole("isValidDebugContext: input is "+input.toString(), IStatus.OK);
            // A thread, a stack frame or a debug target is accepted, checked in that order. A null
            // or non-adaptable selection is invalid.
            IDebugElement debugElement = null;

            // selected item is a thread - OK
            debugElement = ((IAdaptable) input).getAdapter(IThread.class);
            if (debugElement != null) {
                valid = true;
                writeToConsole("isValidDebugContext: selected is thread", IStatus.OK);
            } else {
                // no, is it a stack frame ?
                debugElement = ((IAdaptable) input).getAdapter(IStackFrame.class);
                if (debugElement != null) {
                    valid = true;
                    writeToConsole("isValidDebugContext: selected is stack frame", IStatus.OK);
                } else {
                    // no, is it a debug target?
                    debugElement = ((IAdaptable) input).getAdapter(IDebugTarget.class);
                    if (debugElement != null) {
                        valid = true;
                        writeToConsole("isValidDebugContext: selected is process", IStatus.OK);
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Main error and info logging method. 
     * @param sMsg Message to be logged.
     */
    protected void log(String sMsg, int nSeverity) {
        IStatus st = new Status(nSeverity, KernelAwareActivator.getPluginId(), sMsg);
        KernelAwareActivator.log(st);
    }
  
    /**
     * Public method for error logging.
     * @param sMsg - Message to be logged.
     */
    public void logError(String sMsg) {
        if(logErrors) {
            log(sMsg, IStatus.ERROR);
        }
    }

    /**
     * Public method for info logging.
     * @param sMsg - Message to be logged.
     */
    public void logInfo(String sMsg) {
        // Off by default, so logInfo writes nothing to the plugin log.
        if(logInformation) {
            log(sMsg, IStatus.INFO);
        }        
    }
    
    
    /**
     * Returns cached information about view presence.
     * @param viewID Command ID to use.
     * @return True if view is available, false otherwise.
     */
    public boolean isViewAvailableCached(int viewID) {
        synchronized (itemsLock) {
            // The first answer for each id is kept, a failed query as false, until
            // updateCommandCache runs.
            if (cmdCache.containsKey(viewID)) {
                Boolean cached = cmdCache.get(viewID);
                return cached.booleanValue();
            } else {
                Boolean available = queryViewAvailable(viewID);
                cmdCache.put(viewID, available);
                return available.booleanValue();
            }
        }
    }

    /**
     * Recreated command cache. 
     */
    public void updateCommandCache() {
        synchronized (itemsLock) {
            writeToConsole("Reloading cache...", IStatus.OK);
  
            // The keys are copied before clear() so the same ids can be queried again afterwards.
            Integer ids[] = new Integer[cmdCache.size()];
            int n = 0;
            Enumeration<Integer> keys = cmdCache.keys();
            while (keys.hasMoreElements()) {
                ids[n] = keys.nextElement();
                n++;
            }

            // The cache is empty until the loop below ends, but itemsLock keeps
            // isViewAvailableCached from seeing it in that state.
            cmdCache.clear();

            for (int i = 0; i < n; i++) {
                Boolean enabled = queryViewAvailable(ids[i].intValue());
                cmdCache.put(ids[i], enabled);
            }
            
            writeToConsole("Cache updated.", IStatus.OK);
        } // itemsLock
    }

    /**
     * Turns on/off MQX item processing which removes hidden special items.
     * 
     * @param itemProcessing Special items flag.
     */
    public void setItemProcessing(boolean itemProcessing) {
        specialItemProcessing = itemProcessing;
		// Listeners are told to drop cached items, which were built under the previous processing
		// mode.
		notifyListeners(MqxItemManagerEvent.EventType.item_cache_clear, null);
    }

    /**
     * Returns the actual state of special list item processing.
     * 
     * @return true if enabled, false if disabled.
     */
    public boolean getItemProcessing() {
        return specialItemProcessing;
    }
    
    /**
     * Handle debug events delivered by the platform.
     * 
     * @param events
     *            The events that have occurred.
     */
    public void handleDebugEvents(DebugEvent[] events) {
        // Only one batch of debug events is processed at a time. The notification state below
        // depends on that.
        synchronized (eventLock) {

            writeToConsole("Manager: handleDebugEvents called", IStatus.OK);
            
                // handle kernel-aware CodeWarrior events
                MqxItemManagerEvent.EventType fireType = MqxItemManagerEvent.EventType.unknown;

                // A SUSPEND, or a TERMINATE whose source is a debug target, ends the scan. An
                // earlier RESUME in the same batch is then overridden. A RESUME seen after other
                // events sets disable.
                for (int i = 0; i < events.length; i++) {

                    int type = events[i].getKind();
                    writeToConsole("Manager: handleDebugEvents even type: "+type, IStatus.OK);
                    
                    if (type == DebugEvent.SUSPEND) {
                        fireType = MqxItemManagerEvent.EventType.refresh;
                        writeToConsole("Manager: handleDebugEvents DebugEvent.SUSPEND event", IStatus.OK);
                        break;
                    }
                    if (type == DebugEvent.TERMINATE) {
                        Object input = events[i].getSource();
                        
                        // treat terminate kind of event only for processes
                        boolean target = isDebugTargetContext(input);                        
                        if (target == true) { 
                            fireType = MqxItemManagerEvent.EventType.terminate;
                            isNowDebugging = false;
                            debugTerminated = true;
                            writeToConsole("Manager: handleDebugEvents DebugEvent.TERMINATE event", IStatus.OK);
                            break;                                 
                        }
                    }
                    if (type == DebugEvent.RESUME) {
                        fireType = MqxItemManagerEvent.EventType.disable;
                        writeToConsole("Manager: handleDebugEvents DebugEvent.RESUME", IStatus.OK);
                    }
                    
                    // CREATE never sets fireType. It only tracks the session start, or asks to
                    // leave Runtime-TAD mode.
                    if (type == DebugEvent.CREATE) {
                        Object input = events[i].getSource();
                        // Debugging was just started - used for switching modes
                        boolean target = isDebugTargetContext(input);
                        if (target) {
                            writeToConsole("Manager: handleDebugEvents DebugEvent.CREATE event", IStatus.OK);
                            // The debugging flags are left unchanged in runtime mode.
                            // ModeSwitchJob decides whether the mode ends.
                            if(isInRuntimeMode()) {
                                modeSwitchJob.schedule();
                            } else {
                            	isNowDebugging = true;
                            	debugTerminated = false;
                            }
                        }
                    }
                }

                // No listener is notified from debug events while in Runtime-TAD mode. Refreshes
                // then come from the timer or from setRuntimeMode.
                if(!isInRuntimeTADMode) {
                	if (fireType == MqxItemManagerEvent.EventType.refresh) {
                		// A refresh is passed on only after a disable or terminate since the last
                		// refresh. Repeated suspends cause no extra reloads. The 200 ms delay runs
                		// the UI job after this handler returns.
                		if (lastEventWasDisable) {
                			lastEventWasDisable = false; 
                			notifyJob.schedule(200);
                			writeToConsole("Manager: event refresh, job scheduled", IStatus.OK);
                		}
                	} else if (fireType == MqxItemManagerEvent.EventType.terminate) {
                		lastEventWasDisable = true;
                		// A current Display means this is the UI thread, so listeners can be
                		// called directly. Otherwise the call is posted to the UI thread.
                		if (Display.getCurrent() != null) {
                			writeToConsole("Manager: event terminate sync", IStatus.OK);
                			notifyListeners(MqxItemManagerEvent.EventType.terminate, null);
                		} else {
                			writeToConsole("Manager: event terminate async", IStatus.OK);
                			Display.getDefault().asyncExec(new Runnable() {
                				public void run() {
                					notifyListeners(MqxItemManagerEvent.EventType.terminate, null);
                				}
                			});
                		}
                	} else if(fireType == MqxItemManagerEvent.EventType.unknown) {
                		// do nothing
                		writeToConsole("Manager: fireType is unknown", IStatus.OK);
                	} else {
                		writeToConsole("Manager: fireType is disable", IStatus.OK);
                		// A disable is passed on only once until the next refresh clears the flag.
                		if (!lastEventWasDisable) { // use async exec when not on the UI thread
                			lastEventWasDisable = true;
                			if (Display.getCurrent() != null) {
                				notifyListeners(MqxItemManagerEvent.EventType.disable, null);
                			} else {
                				Display.getDefault().asyncExec(new Runnable() {
                					public void run() {
                						notifyListeners(MqxItemManagerEvent.EventType.disable, null);
                					}
                				});
                			}
                		}
                	}
                }

        } // synchronized
    }

    /**
     * Returns true if input is instanceof IDebugTarget.
     * 
     * @param source
     *            Source.
     * @return True if source is target / process.
     */
    private boolean isDebugTargetContext(Object source) {
        writeToConsole("isDebugTargetContext: input is "+source.toString(), IStatus.OK);
        
        if (source != null && source instanceof IDebugTarget) {
            writeToConsole("isDebugTargetContext: input is IDebugTarget", IStatus.OK);
            return true;
        }
        writeToConsole("isDebugTargetContext: input is not IDebugTarget", IStatus.OK);
        return false;
    }

    /**
     * Returns string with debugger DLL version number.
     * 
     * @return String with debugger DLL version number.
     */
    public String getDllVersionInformation() {
        String ver = "";
        
        // retrieve servant object
        MqxOS servant = getCorbaRef();
        if (servant == null) {
            return ver; // not connected
        }
        
        // get the list of all MQX resources or its details
        AttributeListHolder attributes = new AttributeListHolder();
 
        // call GetDataList with the about command id in CORBA DLL
        int id = PluginViewID.gAboutCmdID.ordinal();
        // The version is the name of the first returned attribute. The result is "" when not
        // connected or when the reply is empty.
        boolean success = servant.GetDataList(id, "", attributes);

        // process results
        if (success && attributes.value.length > 0) {
            // parse and process results
            ver = attributes.value[0].name;
        } else {
            manager.writeToConsole("MqxItemManager.getDllVersionInformation: GetDataList failed.", IStatus.ERROR);
            logError("MqxItemManager.getDllVersionInformation: GetDataList failed for id="+id);
        }
        
        return ver;
    }

    /**
     * Sends command to the underlying debugger DLL.
     * 
     * @param cmdId
     *            Command number to be sent to the DLL via CORBA.
     * @return True if command was successful.
     */
    public boolean sendCommand(int cmdId) {
        // retrieve servant object
        MqxOS servant = getCorbaRef();
        if (servant == null) {
            return false; // not connected
        }
               
        // get the list of all MQX resources or its details
        AttributeListHolder attributes = new AttributeListHolder();
 
        // call GetDataList with the command id in CORBA DLL
        boolean success = servant.GetDataList(cmdId, "", attributes);

        // process results
        if (success) {
            return true;
        } else {
            manager.writeToConsole("MqxItemManager.sendCommand: GetDataList failed.", IStatus.ERROR);
            logError("MqxItemManager.getDllVersionInformation: GetDataList failed for id="+cmdId);
        }
        
        return false;
    }

    public int getAutoRefreshInterval() {
        return timerPeriod;
    }

	public void setRuntimeModeStatus(String status) {
		runtimeModeStatus = status;
	}
	
	public String getRuntimeModeStatus() {
		return runtimeModeStatus;
	}
}
