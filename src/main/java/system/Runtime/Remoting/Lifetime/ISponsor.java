/*
 * Has a single callback, in which the sponsor is handed the lease that needs more time and answers
 * with a TimeSpan.
 */
package system.Runtime.Remoting.Lifetime;

import system.TimeSpan;

/** Asked by an expiring lease for more time. */
public interface ISponsor
{
    String AN_iNET = "mscorlib";

    TimeSpan Renewal_ISponsor(ILease lease);
}
