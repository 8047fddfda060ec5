/*
 * Defines the five lease states as LeaseState constants over system.Enum, numbered Null 0, Expired
 * 1, Active 2, Renewing 3 and Initial 4, with constructors for the default value and for a given
 * long.
 */
package system.Runtime.Remoting.Lifetime;

/**
 * State of a lease. Initial is 4: RemotingServices activates a lease whose value__ is 4 when the
 * object is marshaled, and renews it otherwise.
 */
public class LeaseState extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    public static final LeaseState Null = new LeaseState(0);
    public static final LeaseState Expired = new LeaseState(1);
    public static final LeaseState Active = new LeaseState(2);
    public static final LeaseState Renewing = new LeaseState(3);
    public static final LeaseState Initial = new LeaseState(4);

    public LeaseState()
    {
    }

    public LeaseState(long value)
    {
        super(value);
    }
}
