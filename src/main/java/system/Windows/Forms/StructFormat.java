/*
 * Enum of three struct formats, with values Ansi 1, Unicode 2 and Auto 3. Both constructors set
 * type the same way.
 */
package system.Windows.Forms;

public class StructFormat extends system.Enum
{
    public static final String AN_iNET = "system.windows.forms";
    public static final StructFormat Ansi = new StructFormat(1L);
    public static final StructFormat Auto = new StructFormat(3L);
    public static final StructFormat Unicode = new StructFormat(2L);

    public StructFormat()
    {
      type = 3;
    }

    public StructFormat(long value)
    {
      super(value);
      type = 3;
    }
}
