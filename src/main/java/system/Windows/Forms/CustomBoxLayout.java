/*
 * Adds nothing to BoxLayout; it only passes the target container and the axis through.
 */
package system.Windows.Forms;

import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * Lays the item rows of a CheckedListBox one below the other.
 */
class CustomBoxLayout extends BoxLayout
{
	public CustomBoxLayout(Container target, int axis)
	{
		super(target, axis);
	}
}
