/*
 * A JButton with no margin that paints a small filled triangle at its centre over its usual look,
 * black when enabled and gray when not.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

/**
 * The narrow button beside a drop-down toolbar button, showing a small downward arrow.
 */
class inetArrowButton extends JButton
{
	public inetArrowButton()
	{
		setMargin(new java.awt.Insets(0, 0, 0, 0));
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setColor(isEnabled() ? Color.black : Color.gray);
		int cx = getWidth() / 2, cy = getHeight() / 2;
		// The triangle spans 7 pixels along cy-1 and points down to (cx, cy+3).
		int[] xs = { cx - 3, cx + 4, cx };
		int[] ys = { cy - 1, cy - 1, cy + 3 };
		g.fillPolygon(xs, ys, 3);
	}
}
