/*
 * Carries the graphics object and item index for a measure-item event. The handler sets ItemHeight
 * and ItemWidth, and the raiser reads them back afterwards.
 */
package system.Windows.Forms;

import system.Drawing.graphics;
import system.EventArgs;

public class MeasureItemEventArgs
     extends EventArgs
{
    public static final String AN_iNET = "system.windows.forms";
    public MeasureItemEventArgs()
    {
    }

    public graphics graphics;
    public int index;
    public int itemHeight;
    public int itemWidth;

    public graphics get_Graphics()
    {
        return graphics;
    }

    public int get_Index()
    {
        return index;
    }

    public int get_ItemHeight()
    {
        return itemHeight;
    }

    public void set_ItemHeight(int value)
    {
        itemHeight = value;
    }

    public int get_ItemWidth()
    {
        return itemWidth;
    }

    public void set_ItemWidth(int value)
    {
        itemWidth = value;
    }

    /**
     * Sizes start at zero, so a handler that sets nothing reports a 0 by 0 item.
     */
    public MeasureItemEventArgs(graphics graphics, int index)
    {
        this.graphics = graphics;
        this.index = index;
        itemHeight = 0;
        itemWidth = 0;
    }

    public MeasureItemEventArgs(graphics graphics, int index, int itemHeight)
    {
    }
}
