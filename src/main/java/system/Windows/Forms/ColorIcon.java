/*
 * Paints a fixed 24 by 12 color swatch for Swing lists; setColor changes the fill used on the next
 * paint.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A small swatch of one color with a black frame, for the color lists.
 */
class ColorIcon implements Icon
{
	private Color color = Color.black;

	public void setColor(Color color)
	{
		this.color = color;
	}

	public int getIconWidth()
	{
		return 24;
	}

	public int getIconHeight()
	{
		return 12;
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		g.setColor(color);
		// Fills the whole area, then draws the frame one pixel smaller, because drawRect covers
		// width+1 by height+1 pixels.
		g.fillRect(x, y, getIconWidth(), getIconHeight());
		g.setColor(Color.black);
		g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
	}
}
