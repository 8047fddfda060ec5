/*
 * Draw-item event arguments extended with the status bar panel being drawn. Both constructors
 * forward graphics, font, bounds, index and state to DrawItemEventArgs, one of them also passing
 * fore and back colours, and both keep the panel for get_Panel.
 */
package system.Windows.Forms;

import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.rectangle;

public class StatusBarDrawItemEventArgs extends DrawItemEventArgs
{
	public static final String AN_iNET = "system.windows.forms";
	private StatusBarPanel panel;

	public StatusBarDrawItemEventArgs(graphics graphics, font font, rectangle rect, int index, DrawItemState state,
			StatusBarPanel panel, color foreColor, color backColor)
	{
		super(graphics, font, rect, index, state, foreColor, backColor);
		this.panel = panel;
	}

	public StatusBarDrawItemEventArgs(graphics graphics, font font, rectangle rect, int index, DrawItemState state,
			StatusBarPanel panel)
	{
		super(graphics, font, rect, index, state);
		this.panel = panel;
	}

	public StatusBarPanel get_Panel()
	{
		return panel;
	}
}
