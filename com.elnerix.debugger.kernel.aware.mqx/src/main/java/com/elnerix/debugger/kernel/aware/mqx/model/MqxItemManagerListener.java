package com.elnerix.debugger.kernel.aware.mqx.model;

/**
 * Listener interface for 'MQX-View' component that is responsible to deliver 
 * information from 'MQX-View' kernel data parser to a GUI component. 
 * 
 */
public abstract interface MqxItemManagerListener
{
	/**
	 * Receives each manager event; check event.type to tell them apart.
	 */
	public void mqxDataChanged(MqxItemManagerEvent event);
	
}
