/*
 * Event an MqxItemManager sends to its listeners, with the manager as source, an optional array of
 * item strings, and an EventType saying what changed.
 */
package com.elnerix.debugger.kernel.aware.mqx.model;

import java.util.EventObject;

public class MqxItemManagerEvent extends EventObject {
	
	private static final long serialVersionUID = 1L;
	
	public String[] items = null;
	
	/**
	 * MqxDeferredContentProvider acts only on disable and refresh; it ignores the other types.
	 */
	public enum EventType {
		unknown,
		refresh,
		disable,
		terminate,
		timed_refresh,
		item_cache_clear
	}
	public EventType type = EventType.unknown;
	
	/**
	 * This two-argument form always sets the type to refresh.
	 */
	public MqxItemManagerEvent(MqxItemManager manager, String[] _items) {
		super(manager);
		items = _items;
		type = EventType.refresh;
	}

	public MqxItemManagerEvent(MqxItemManager manager, EventType _type, String[] _items) {
		super(manager);
		items = _items;
		type = _type;
	}
	
}
