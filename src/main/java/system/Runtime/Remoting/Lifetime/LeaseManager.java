/*
 * A singleton polls once a second on a daemon thread. Leases enter the watch table through
 * ActivateLease and stay there until DeleteLease, while ChangedLeaseTime moves their expiry time.
 * Pending sponsor calls sit in a second table from RegisterSponsorCall until DeleteSponsor or a
 * time-out. Each table has its own lock, and every callback into a Lease runs after its lock is
 * released.
 */
package system.Runtime.Remoting.Lifetime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import system.DateTime;
import system.TimeSpan;

/**
 * Watches the active leases of the domain from one background thread: a lease whose time has run
 * out is told so (it then asks its sponsors or cancels itself), and a sponsor that has not
 * answered within its time-out is timed out.
 */
public class LeaseManager extends system.Objectpeer implements Runnable
{
    public static final String AN_iNET = "mscorlib";

    private static final long POLL_MILLIS = 1000;
    /**
     * Created lazily by GetLeaseManager; the synchronized static method makes sure only one
     * instance and one thread ever start.
     */
    private static LeaseManager s_manager;

    /**
     * Lease to the DateTime it expires at; guarded by this.
     */
    private final HashMap leaseToTime = new HashMap();
    /**
     * Sponsor id to SponsorInfo; guarded by its own monitor, not by this.
     */
    private final HashMap sponsorTable = new HashMap();

    /** A pending sponsor call: its lease and when it times out. */
    private static final class SponsorInfo
    {
        final Lease lease;
        final DateTime sponsorWaitTime;

        SponsorInfo(Lease lease, DateTime sponsorWaitTime)
        {
            this.lease = lease;
            this.sponsorWaitTime = sponsorWaitTime;
        }
    }

    public static synchronized LeaseManager GetLeaseManager()
    {
        if (s_manager == null)
        {
            s_manager = new LeaseManager();
            Thread t = new Thread(s_manager, "LeaseManager");
            // A daemon thread, so the watcher never keeps the JVM running on its own.
            t.setDaemon(true);
            t.start();
        }
        return s_manager;
    }

    public void ActivateLease(Lease lease)
    {
        synchronized (this)
        {
            // Reads the lease's leaseTime as its expiry; a lease already present gets its time
            // overwritten, not a second entry.
            leaseToTime.put(lease, lease.leaseTime);
        }
    }

    public void DeleteLease(Lease lease)
    {
        synchronized (this)
        {
            leaseToTime.remove(lease);
        }
    }

    public void ChangedLeaseTime(Lease lease, DateTime newTime)
    {
        synchronized (this)
        {
            leaseToTime.put(lease, newTime);
        }
    }

    public void RegisterSponsorCall(Lease lease, Object sponsorId, TimeSpan sponsorshipTimeOut)
    {
        synchronized (sponsorTable)
        {
            // The deadline is computed now: a 2-minute time-out registered at 10:00:00 times out
            // on the first poll after 10:02:00.
            sponsorTable.put(sponsorId, new SponsorInfo(lease, DateTime.get_Now().Add(sponsorshipTimeOut)));
        }
    }

    public void DeleteSponsor(Object sponsorId)
    {
        synchronized (sponsorTable)
        {
            sponsorTable.remove(sponsorId);
        }
    }

    public void run()
    {
        while (true)
        {
            try
            {
                // Sleeps before each pass, so the first check comes about one second after start
                // and each pass follows the last by at least a second.
                Thread.sleep(POLL_MILLIS);
                LeaseTimeAnalyzer();
            }
            catch (InterruptedException e)
            {
                // Interruption is the only way out of the loop; it ends the thread.
                return;
            }
            catch (RuntimeException e)
            {
                // one faulty lease must not stop the others from being watched
            }
        }
    }

    private void LeaseTimeAnalyzer()
    {
        DateTime now = DateTime.get_Now();
        // Expired leases are collected under the lock and handled after it, so LeaseExpired may
        // change leaseToTime without breaking this iteration, and other threads are not blocked
        // during the callbacks.
        ArrayList expired = new ArrayList();
        synchronized (this)
        {
            for (Iterator it = leaseToTime.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry) it.next();
                // Strictly earlier than now; a lease due at this exact instant waits until the
                // next pass. Expired entries are not removed here, so one is seen again each
                // second until DeleteLease or ChangedLeaseTime changes it.
                if (((DateTime) e.getValue()).CompareTo(now) < 0)
                    expired.add(e.getKey());
            }
        }
        for (int i = 0; i < expired.size(); i++)
            ((Lease) expired.get(i)).LeaseExpired(now);

        // Holds pairs (sponsor id, lease) side by side: two timed-out sponsors give [s1, l1, s2,
        // l2].
        ArrayList timedOut = new ArrayList();
        synchronized (sponsorTable)
        {
            for (Iterator it = sponsorTable.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry) it.next();
                if (((SponsorInfo) e.getValue()).sponsorWaitTime.CompareTo(now) < 0)
                {
                    timedOut.add(e.getKey());
                    timedOut.add(((SponsorInfo) e.getValue()).lease);
                    // Removed through the iterator, so each sponsor call times out only once.
                    it.remove();
                }
            }
        }
        // Steps by two over the pairs; with [s1, l1, s2, l2] it calls l1.SponsorTimeout(s1) and
        // then l2.SponsorTimeout(s2).
        for (int i = 0; i < timedOut.size(); i += 2)
            ((Lease) timedOut.get(i + 1)).SponsorTimeout(timedOut.get(i));
    }
}
