/*
 * Keeps the desktop's preferred size large enough to hold every child window. A container listener
 * attaches one shared component listener to each added child and detaches it from removed
 * children, and every add, remove, move or resize recomputes the size. The scroll pane is only
 * read for the size of its visible area.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

import javax.swing.JDesktopPane;
import javax.swing.JScrollPane;

/**
 * The desktop of an MDI form, inside a scroll pane: its preferred size grows to take in every
 * child window, so the scroll bars reach a child moved or sized past the visible area.
 */
class ExtendJDesktopPane extends JDesktopPane
{
	private final JScrollPane scrollPane;

	/**
	 * A single instance shared by all children, so removeComponentListener can find and detach the
	 * same object.
	 */
	private final ComponentAdapter childMoved = new ComponentAdapter() {
		public void componentMoved(ComponentEvent e) {
			Adjust_PreferredSize();
		}

		public void componentResized(ComponentEvent e) {
			Adjust_PreferredSize();
		}
	};

	public ExtendJDesktopPane(JScrollPane scrollPane)
	{
		this.scrollPane = scrollPane;
		addContainerListener(new ContainerAdapter() {
			public void componentAdded(ContainerEvent e) {
				e.getChild().addComponentListener(childMoved);
				Adjust_PreferredSize();
			}

			public void componentRemoved(ContainerEvent e) {
				e.getChild().removeComponentListener(childMoved);
				Adjust_PreferredSize();
			}
		});
	}

	/**
	 * Sets the preferred size to the bounds of all visible children, at least the visible area.
	 */
	public void Adjust_PreferredSize()
	{
		// The viewport size is the floor, so the desktop still fills the visible area when its
		// children are small or absent.
		Dimension view = scrollPane.getViewport().getExtentSize();
		int w = 0, h = 0;
		for (Component c : getComponents()) {
			// Hidden children do not enlarge the area.
			if (!c.isVisible())
				continue;
			Rectangle r = c.getBounds();
			// Uses far edges: a child at x 500 with width 300 needs a width of 800.
			w = Math.max(w, r.x + r.width);
			h = Math.max(h, r.y + r.height);
		}
		setPreferredSize(new Dimension(Math.max(w, view.width), Math.max(h, view.height)));
		// Revalidating makes the scroll pane pick up the new size and adjust its scroll bars.
		revalidate();
	}
}
