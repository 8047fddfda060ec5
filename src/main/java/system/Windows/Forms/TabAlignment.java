/*
 * Tab placement values numbered from zero: Top 0, Bottom 1, Left 2, Right 3. Both constructors set
 * type the same way.
 */
package system.Windows.Forms;

public class TabAlignment extends system.Enum
{
    public static final String AN_iNET = "system.windows.forms";
    public static final TabAlignment Bottom = new TabAlignment(1L);
    public static final TabAlignment Left = new TabAlignment(2L);
    public static final TabAlignment Right = new TabAlignment(3L);
    public static final TabAlignment Top = new TabAlignment(0L);


    public TabAlignment()
    {
      type = 3;
    }

    public TabAlignment(long value)
    {
      super(value);
      type = 3;
    }
}
