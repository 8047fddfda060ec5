/*
 * An enum of custom error modes built on system.Enum. Each constant wraps its number, and the
 * no-argument constructor leaves the value to the base class.
 */
package system.Runtime.Remoting;

/** Whether remote callers see full error details: On 0, Off 1, RemoteOnly 2. */
public class CustomErrorsModes extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    public static final CustomErrorsModes On = new CustomErrorsModes(0);
    public static final CustomErrorsModes Off = new CustomErrorsModes(1);
    public static final CustomErrorsModes RemoteOnly = new CustomErrorsModes(2);

    public CustomErrorsModes()
    {
    }

    public CustomErrorsModes(long value)
    {
        super(value);
    }
}
