/*
 * Holds the domain-wide default lease times in static fields and hands out new leases built from
 * them; GetLeaseInitial passes lease time, renew-on-call time, sponsorship time-out and the owning
 * object, in that order, to the Lease constructor.
 */
package system.Runtime.Remoting.Lifetime;

import system.MarshalByRefObject;
import system.TimeSpan;

/** Default lease times: 5 minutes initially, 2 minutes renewed per call and sponsor time-out. */
public class LifetimeServices extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    private static TimeSpan s_leaseTime = TimeSpan.FromMinutes(5);
    private static TimeSpan s_renewOnCallTime = TimeSpan.FromMinutes(2);
    private static TimeSpan s_sponsorshipTimeout = TimeSpan.FromMinutes(2);

    /** A new lease in its initial state for obj, with the default times. */
    public static ILease GetLeaseInitial(MarshalByRefObject obj)
    {
        // A new Lease on every call; the object is not tied to the lease here, nor is the lease
        // activated here.
        return new Lease(s_leaseTime, s_renewOnCallTime, s_sponsorshipTimeout, obj);
    }
}
