/*
 * Enumeration of child-window layouts, with each value built from a number and tagged with type 3.
 */
package system.Windows.Forms;

public class MdiLayout extends system.Enum
{
    public MdiLayout()
    {
        type = 3;
    }

    public MdiLayout(long value)
    {
        super(value);
        type = 3;
    }

    public static final String AN_iNET = "system.windows.forms";
  public static final MdiLayout ArrangeIcons = new MdiLayout(3);
  public static final MdiLayout Cascade = new MdiLayout(0);
  public static final MdiLayout TileHorizontal = new MdiLayout(1);
  public static final MdiLayout TileVertical = new MdiLayout(2);
}
