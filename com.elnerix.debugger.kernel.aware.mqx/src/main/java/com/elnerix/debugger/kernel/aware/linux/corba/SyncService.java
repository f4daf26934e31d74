package com.elnerix.debugger.kernel.aware.linux.corba;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Tells the registered listeners that a property of the kernel aware model has changed.
 */
public class SyncService
{
    private final ListenerList<IPropertyChangeListener> m_listeners = new ListenerList<IPropertyChangeListener>();

    public void addPropertyChangeListener(IPropertyChangeListener listener)
    {
        m_listeners.add(listener);
    }

    public void removePropertyChangeListener(IPropertyChangeListener listener)
    {
        m_listeners.remove(listener);
    }

    /**
     * Notifies every registered listener of the changed property.
     * @param property name of the changed property
     */
    public void firePropertyChanged(String property)
    {
        PropertyChangeEvent event = new PropertyChangeEvent(this, property, null, null);
        for (IPropertyChangeListener listener : m_listeners) {
            listener.propertyChange(event);
        }
    }
}
