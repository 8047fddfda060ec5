/*
 * Declares what a lease offers: sponsors register with or without a renewal time and unregister,
 * the lease can be renewed, and its initial, renew-on-call and sponsorship time-out TimeSpans can
 * be read and set, alongside its current remaining time and state.
 */
package system.Runtime.Remoting.Lifetime;

import system.TimeSpan;

/**
 * The lifetime of a remoted object: it expires unless it is renewed by calls or by a sponsor.
 */
public interface ILease
{
    String AN_iNET = "mscorlib";

    void Register_ILease(ISponsor obj, TimeSpan renewalTime);
    void Register_ILease(ISponsor obj);
    void Unregister_ILease(ISponsor obj);
    TimeSpan Renew_ILease(TimeSpan renewalTime);
    TimeSpan get_RenewOnCallTime_ILease();
    void set_RenewOnCallTime_ILease(TimeSpan value);
    TimeSpan get_SponsorshipTimeout_ILease();
    void set_SponsorshipTimeout_ILease(TimeSpan value);
    TimeSpan get_InitialLeaseTime_ILease();
    void set_InitialLeaseTime_ILease(TimeSpan value);
    TimeSpan get_CurrentLeaseTime_ILease();
    LeaseState get_CurrentState_ILease();
}
