/*
 * Hosts a CarriagePanel inside a borderless JScrollPane that fills this panel, and repaints the
 * carriage panel whenever either scroll bar moves. The owning ScrollableControl is kept and
 * returned by get_Owner. The scroll pane and carriage panel are both exposed so other code can
 * size and draw them.
 */
package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import system.Drawing.SystemColors;

public class AutoScrollPanel extends JPanel implements AdjustmentListener
{
	public static final String AN_iNET = "system.windows.forms";
	private JScrollPane jScrollPane1;
	private CarriagePanel carriagePanel1;
	private ScrollableControl owner;

	public AutoScrollPanel(ScrollableControl ownerNew)
	{
		owner = ownerNew;
		setLayout(new BorderLayout());
		jScrollPane1 = new JScrollPane();
		jScrollPane1.setBorder(null);
		carriagePanel1 = new CarriagePanel(this);
		carriagePanel1.setBackground(SystemColors.get_Control().Value);
		carriagePanel1.setDoubleBuffered(true);
		// Adding the carriage panel to the viewport makes it the scrolled view, and the pane then
		// fills the center of the border layout.
		jScrollPane1.getViewport().add(carriagePanel1, null);
		add(jScrollPane1, BorderLayout.CENTER);
		// Registering on both bars makes adjustmentValueChanged repaint for horizontal and
		// vertical scrolling alike.
		jScrollPane1.getHorizontalScrollBar().addAdjustmentListener(this);
		jScrollPane1.getVerticalScrollBar().addAdjustmentListener(this);
	}

	public ScrollableControl get_Owner()
	{
		return owner;
	}

	public JScrollPane get_JScrollPane()
	{
		return jScrollPane1;
	}

	public CarriagePanel get_CarriagePanel()
	{
		return carriagePanel1;
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		carriagePanel1.repaint();
	}
}
