/*
 * Carries the mouse button, click count, position and wheel delta that mouse handlers receive. It
 * is built either from a Swing MouseEvent or from explicit values.
 */
package system.Windows.Forms;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import system.EventArgs;

public class MouseEventArgs extends EventArgs
{ 
	public static final String AN_iNET = "system.windows.forms";
	
    private MouseButtons _button;
    private int _clicks;
    private int _delta;
    private int _X, _Y;
  
    public MouseEventArgs(MouseEvent event)
    {
        // The checks run left, then middle, then right, so the first button that matches wins; if
        // none matches, the button is None.
        if (SwingUtilities.isLeftMouseButton(event))
            _button = MouseButtons.Left;
        else
            if (SwingUtilities.isMiddleMouseButton(event))
                _button = MouseButtons.Middle;
            else
                if (SwingUtilities.isRightMouseButton(event))
                    _button = MouseButtons.Right;
                else
                    _button = MouseButtons.None;

        _clicks = event.getClickCount();
        _X = event.getX();
        _Y = event.getY();
        // A Swing MouseEvent gives no wheel amount here, so delta is always 0 on this path.
        _delta = 0;
    }

    public MouseEventArgs(MouseButtons mb,int clicks,int x,int y,int delta)
    {
        _button=mb;
        _clicks=clicks;
        _X = x;
        _Y = y;
        _delta = delta;
    }

    public MouseButtons get_Button()
    {
        return _button;
    }

    // Counts above two fold back to a single or double click.
    public int get_Clicks()
    {
        // For example, 3 or 5 clicks return 1, and 4 or 6 return 2; counts of 2 or less, including
        // 0, come back unchanged.
        if (_clicks > 2 && _clicks % 2 == 0)
            return 2;
        else if (_clicks > 2 && _clicks % 2 == 1)
            return 1;
        return _clicks;
    }

    public int get_Delta()
    {
        return _delta;
    }

    public int get_Y()
    {
        return _Y;
    }

    public int get_X()
    {
        return _X;
    }
}
