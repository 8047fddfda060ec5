/*
 * Carries the requested new rectangle of a control's contents to ContentsResized handlers; the
 * constructor without arguments leaves it null.
 */
package system.Windows.Forms;

import system.Drawing.rectangle;
import system.EventArgs;

public class ContentsResizedEventArgs extends EventArgs
{
    public final static String AN_iNET = "system.windows.forms";

    private rectangle _rectangle;

    public ContentsResizedEventArgs()
    {}

    public ContentsResizedEventArgs(rectangle newRectangle)
    {
        _rectangle = newRectangle;
    }

    public rectangle get_NewRectangle()
    {
        return _rectangle;
    }
}
