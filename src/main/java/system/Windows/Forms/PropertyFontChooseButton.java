/*
 * A text field that keeps the last non-null font it was given and shows it as name, size and
 * style, for example Serif,12.0,style=Bold; plain fonts leave out the style part. getFont returns
 * the field's own font until a font has been chosen.
 */
package system.Windows.Forms;

import java.awt.Font;

import javax.swing.JTextField;

class PropertyFontChooseButton extends JTextField
{
	private Font choosedFont;

	public PropertyFontChooseButton()
	{
	}

	public void setFont(Font f)
	{
		if (f != null)
		{
			choosedFont = f;
		}
		

		if (choosedFont != null)
		{
			String str = "";
			int style  = choosedFont.getStyle();
			
			switch(style)
			{	
				case Font.BOLD:
					str="style=Bold";
					break;
				case Font.ITALIC:
					str="style=Italic";
					break;
				case Font.BOLD+Font.ITALIC:
					str="style=Bold,Italic";
					break;
				default:
					break;
			}
			
			try {
			if (!(str.equals("")))
				setText(choosedFont.getName() + "," + Float.toString(choosedFont.getSize2D()) +","+str);
			else
				setText(choosedFont.getName() + "," + Float.toString(choosedFont.getSize2D()));
			}
			catch(Exception e) {}
		}
		
		repaint();
	}

	public Font getFont()
	{
		if (choosedFont == null)
		{
			return super.getFont();
		}
		return choosedFont;
	}
}
