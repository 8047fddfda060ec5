/*
 * Tab appearance values numbered from zero: Normal 0, Buttons 1, FlatButtons 2. Both constructors
 * set type the same way.
 */
package system.Windows.Forms;

public class TabAppearance extends system.Enum
{
    public static final String AN_iNET = "system.windows.forms";
    public static final TabAppearance Buttons = new TabAppearance(1L);
    public static final TabAppearance FlatButtons = new TabAppearance(2L);
    public static final TabAppearance Normal = new TabAppearance(0L);

    public TabAppearance()
    {
      type = 3;
    }

    public TabAppearance(long value)
    {
      super(value);
      type = 3;
    }
}
