/*
 * Paints a two-line border that starts half the font ascent down, blanks a strip across it, draws
 * the title there, and only then paints the children.
 */
package Caldetra.util;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A panel framed by an etched line with its title set into the top edge.
 */
public class Group extends Panel {
	private String title;

	public Group(String title) {
		this.title = title;
	}

	public Insets getInsets() {
		// The top inset of 20 keeps the children below the title row; the values are fixed and do
		// not follow the font size.
		return new Insets(20, 10, 10, 10);
	}

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int top = fm.getAscent() / 2 + 2;
		int w = getSize().width - 1;
		int h = getSize().height - 1;
		g.setColor(Color.gray);
		// A gray rectangle followed by a white one offset by one pixel gives the etched look.
		g.drawRect(2, top, w - 4, h - top - 2);
		g.setColor(Color.white);
		g.drawRect(3, top + 1, w - 4, h - top - 2);
		int tw = fm.stringWidth(title);
		g.setColor(getBackground());
		// The strip starts at x 10 and is 6 pixels wider than the title, leaving 3 pixels on each
		// side of the text drawn at x 13.
		g.fillRect(10, 0, tw + 6, fm.getHeight());
		g.setColor(getForeground());
		g.drawString(title, 13, fm.getAscent());
		super.paint(g);
	}
}
