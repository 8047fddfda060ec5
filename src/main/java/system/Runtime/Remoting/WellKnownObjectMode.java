/*
 * Defines the two serving modes as shared constants over system.Enum values. The public
 * constructors can make further instances, including ones with other numbers.
 */
package system.Runtime.Remoting;

/** How a well-known object is served: Singleton 1 (one object), SingleCall 2 (one per call). */
public class WellKnownObjectMode extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    public static final WellKnownObjectMode Singleton = new WellKnownObjectMode(1);
    public static final WellKnownObjectMode SingleCall = new WellKnownObjectMode(2);

    public WellKnownObjectMode()
    {
    }

    public WellKnownObjectMode(long value)
    {
        super(value);
    }
}
