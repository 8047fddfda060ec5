package system.Data;

/**
 * <p>Title: aDO.NET Mapping of system.Data.AcceptRejectRule</p>
 */

public final class AcceptRejectRule extends system.Enum
{
    public static final String AN_iNET = "system.data";

    public AcceptRejectRule()
    {

    }

    /**
     * The flags are passed to the base enum unchanged. None is 0 and Cascade is 1.
     */
    public AcceptRejectRule(long flags)
    {
        super(flags);
    }

    /*
        Specify that any foreign keys that are associated with the key should not be
        changed.
    */
    public static final AcceptRejectRule None =
           new AcceptRejectRule(0);

    /*
        Specify that foreign keys that are associated with the key should be
        changed.
    */
    public static final AcceptRejectRule Cascade =
           new AcceptRejectRule(1);
}
