/*
 * Paints the label normally, then draws its own underline and strike-through lines over the text,
 * placed from font metrics and alignment. Each setter repaints at once, so a change shows
 * immediately.
 */
package system.Windows.Forms;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * The sample text of the font dialog, which can also be underlined and struck through.
 */
class EffectLabel extends JLabel
{
	private boolean underLine;
	private boolean strikethrough;

	public void set_UnderLine(boolean value)
	{
		underLine = value;
		repaint();
	}

	public void set_Strikethrough(boolean value)
	{
		strikethrough = value;
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		String text = getText();
		// With no text or no effect turned on, only the normal painting is done.
		if (text == null || text.length() == 0 || !(underLine || strikethrough))
			return;
		FontMetrics fm = g.getFontMetrics(getFont());
		int w = fm.stringWidth(text);
		// Finds where the text starts. A centred label 200 wide with text 80 wide gives x 60,
		// right or trailing alignment uses the right inset, and any other alignment uses the left
		// inset.
		int x = getHorizontalAlignment() == CENTER ? (getWidth() - w) / 2
				: getHorizontalAlignment() == RIGHT || getHorizontalAlignment() == TRAILING ? getWidth() - w - getInsets().right : getInsets().left;
		// The baseline of vertically centred text: a height of 30, a font height of 16 and an
		// ascent of 12 give 7 + 12 = 19.
		int base = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
		g.setColor(getForeground());
		if (underLine)
			g.drawLine(x, base + 1, x + w, base + 1);
		// The strike line sits a third of the ascent above the baseline and the underline one
		// pixel below it.
		if (strikethrough)
			g.drawLine(x, base - fm.getAscent() / 3, x + w, base - fm.getAscent() / 3);
	}
}
