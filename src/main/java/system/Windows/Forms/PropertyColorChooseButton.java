/*
 * A text field that keeps the last non-null color it was given and shows it as red, green and blue
 * values, for example 255,0,0.
 */
package system.Windows.Forms;

import java.awt.Color;

import javax.swing.JTextField;

class PropertyColorChooseButton extends JTextField
{
	private Color choosedColor;

	public PropertyColorChooseButton()
	{
	}

	public void setColor(Color c)
	{
		if (c != null)
		{
			choosedColor = c;
			String sColor = "";
			
			sColor = sColor + c.getRed()+","+c.getGreen()+","+c.getBlue();
			setText(sColor);
			repaint();
		}
	}

	public Color getColor()
	{
		return choosedColor;
	}
}
