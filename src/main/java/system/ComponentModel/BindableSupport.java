/*
 * Enumerates bindability as wrapped long codes (No is 0, Yes 1, Default 2), which
 * BindableAttribute compares to set its two flags.
 */
package system.ComponentModel;

public class BindableSupport extends system.Enum
{

    public BindableSupport()
    {
    }

    public BindableSupport(long value)
    {
        super(value);
    }

    public static BindableSupport No = new BindableSupport(0L);
    public static BindableSupport Default = new BindableSupport(2L);
    public static BindableSupport Yes = new BindableSupport(1L);
    public static final String AN_iNET = "system";
}
