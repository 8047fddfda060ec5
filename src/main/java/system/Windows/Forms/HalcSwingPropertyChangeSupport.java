/*
 * Adds no behaviour of its own; the constructor only narrows the library's event source to a
 * Container.
 */
package system.Windows.Forms;

import java.awt.Container;

import java.beans.PropertyChangeSupport;

/**
 * The property change listeners of a control, told of changes with the control's peer as the
 * source.
 */
class HalcSwingPropertyChangeSupport extends PropertyChangeSupport
{
	public HalcSwingPropertyChangeSupport(Container source)
	{
		super(source);
	}
}
