/*
 * Carries the index of the clicked list view column to ColumnClick handlers; the public field and
 * get_Column return the same value.
 */
package system.Windows.Forms;

import system.EventArgs;

/**
 * Provides data for the System.Windows.Forms.ListView.ColumnClick() event.
 */
public class ColumnClickEventArgs extends EventArgs
{
    public final static String AN_iNET = "system.windows.forms";

    public int column;

    public ColumnClickEventArgs(int column)
    {
        this.column = column;
    }

    public int get_Column()
    {
        return column;
    }

    /**
     * Leaves column at 0.
     */
    public ColumnClickEventArgs()
    {}
}
