/*
 * Enumerates list-view display modes, each a shared instance that wraps a fixed numeric value and
 * sets the enum type code to 3.
 */
package system.Windows.Forms;

public class view extends system.Enum
{

    public static final view Details;
    public static final view LargeIcon;
    public static final view List;
    public static final view SmallIcon;
    public static final String AN_iNET = "system.windows.forms";

    public view()
    {
        type = 3;
    }

    public view(long value)
    {
        super(value);
        type = 3;
    }

    static
    {
        Details = new view(1L);
        LargeIcon = new view(0L);
        List = new view(3L);
        SmallIcon = new view(2L);
    }
}
