package system.Windows.Forms;

/**
 * Specifies the style of the column header in a System.Windows.Forms.ListView.
 */
public class ColumnHeaderStyle extends system.Enum
{
    public final static String AN_iNET = "system.windows.forms";

    /**
     * No column header. 
     */
    public final static ColumnHeaderStyle None = new ColumnHeaderStyle(0);

    /**
     * A non-clickable column header. The column header does not perform an action
     * when clicked.
     */
    public final static ColumnHeaderStyle Nonclickable = new ColumnHeaderStyle(1);

    /**
     * A clickable column header.
     */
    public final static ColumnHeaderStyle Clickable = new ColumnHeaderStyle(2);


    /**
     * The values are 0 for None, 1 for Nonclickable and 2 for Clickable.
     */
    public ColumnHeaderStyle()
    {
        type = 3;
    }

    public ColumnHeaderStyle(long value)
    {
        super(value);
        type = 3;
    }
}
