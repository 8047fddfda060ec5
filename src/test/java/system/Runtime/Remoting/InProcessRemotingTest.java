/*
 * Exercises remoting inside one JVM: an AppDomain reached through a proxy, out and ref arguments,
 * call context data, char results and leases. One TCP channel on a free port is registered for the
 * whole class, and each test marshals its own Calc under a distinct URI so the tests do not
 * disturb each other. Out and ref results are checked both over TCP and through a hand-built proxy
 * to another domain. The lease test relies on ShortLived's 300 ms lease and real sleeps.
 */
package system.Runtime.Remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import system.AppDomain;
import system.TimeSpan;
import system.Type;
import system.activator;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.Tcp.TcpChannel;
import system.Runtime.Remoting.Lifetime.ILease;
import system.Runtime.Remoting.Lifetime.LeaseState;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.ILogicalThreadAffinative;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import utils.ByrefPtr;

/** A call across AppDomains, call context carried with a call, and a lease that expires. */
public class InProcessRemotingTest
{
    /** Call context data that travels with calls. */
    public static class Ticket implements ILogicalThreadAffinative, java.io.Serializable
    {
        public static final String AN_iNET = "remotingtests";

        /**
         * The text Context_ICalc reports for this slot, so the test can tell that this object
         * crossed with the call.
         */
        public String toString()
        {
            return "ticket-7";
        }
    }

    /** A Calc whose lease runs out after 300 ms. */
    public static class ShortLived extends Calc
    {
        public static final String AN_iNET = "remotingtests";

        public Object InitializeLifetimeService()
        {
            ILease lease = (ILease) super.InitializeLifetimeService();
            // Only the initial time is shortened, so the expiry test finishes within a few
            // seconds.
            lease.set_InitialLeaseTime_ILease(TimeSpan.FromMilliseconds(300));
            return lease;
        }
    }

    /**
     * Free port shared by all tests of the class; the channel listens on it until
     * unregisterChannel runs.
     */
    private static int port;
    private static TcpChannel channel;

    @BeforeClass
    public static void registerChannel() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        channel = new TcpChannel(port);
        ChannelServices.RegisterChannel(channel);
    }

    @AfterClass
    public static void unregisterChannel()
    {
        ChannelServices.UnregisterChannel(channel);
    }

    @Test
    public void callsAnotherAppDomainThroughTheCrossAppDomainChannel()
    {
        AppDomain other = AppDomain.CreateDomain("other");
        // CreateDomain returns a transparent proxy, yet calls such as get_FriendlyName still
        // answer through it.
        assertTrue(RemotingServices.IsTransparentProxy(other));
        assertEquals("other", other.get_FriendlyName());
    }

    /** Out and ref values come back to the caller over a channel and from another AppDomain. */
    @Test
    public void outAndRefArgumentsComeBackOverTcpAndAcrossAppDomains()
    {
        // The ObjRef is kept so the same Calc can also be reached through the hand-built
        // cross-domain proxy below.
        ObjRef objRef = RemotingServices.Marshal(new Calc(), "ByRefCalc.rem");
        assertDivides((ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/ByRefCalc.rem"));
        // a MarshalByRefObject handed out of another domain is called as CrossAppDomainSink wraps it
        Identity domain = RemotingServices.GetRealProxy(AppDomain.CreateDomain("byref")).get_IdentityObject();
        // The proxy is wired by hand in order: unmarshal the ObjRef to an identity, point its sink
        // at the other domain's IDs, then link identity and transparent proxy both ways before the
        // call.
        RealProxy proxy = new RemotingProxy(Type.GetType(ICalc.class));
        Identity identity = (Identity) RemotingServices.UnmarshalForAppDomain(objRef);
        identity.SetCrossAppDomainSink(domain.domainID, domain.ctxID);
        identity.RaceSetTransparentProxy(proxy.GetTransparentProxy());
        proxy.set_IdentityObject(identity);
        assertDivides((ICalc) proxy.GetTransparentProxy());
    }

    private static void assertDivides(ICalc calc)
    {
        // 17 / 5 gives 3 with remainder 2; the note "start" returns as "start 17/5", proving both
        // values were written remotely and copied back.
        ByrefPtr remainderRef = new ByrefPtr(-1);
        ByrefPtr noteRef = new ByrefPtr("start");
        assertEquals(3, calc.Divide_ICalc(17, 5, -1, remainderRef, "start", noteRef));
        assertEquals(2, (int) remainderRef.value);
        assertEquals("start 17/5", noteRef.obj);
        // an unassigned ref value still comes back
        noteRef = new ByrefPtr((Object) null);
        // A null note still comes back with the division appended, as "null 17/5".
        calc.Divide_ICalc(17, 5, -1, remainderRef, null, noteRef);
        assertEquals("null 17/5", noteRef.obj);
    }

    @Test
    public void callContextDataTravelsWithTheCall()
    {
        RemotingServices.Marshal(new Calc(), "ContextCalc.rem");
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/ContextCalc.rem");
        // Ticket implements ILogicalThreadAffinative, so the context data goes along with the
        // remote call.
        CallContext.SetData("ticket", new Ticket());
        assertEquals("ticket-7", calc.Context_ICalc("ticket"));
        // Once the slot is freed nothing travels, and the remote side reports the missing value as
        // the text "null".
        CallContext.FreeNamedDataSlot("ticket");
        assertEquals("null", calc.Context_ICalc("ticket"));
    }

    /** A char result comes back through the generated proxy. */
    @Test
    public void aCharResultComesBackThroughTheProxy()
    {
        RemotingServices.Marshal(new Calc(), "CharCalc.rem");
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/CharCalc.rem");
        assertEquals('q', calc.First_ICalc("quota"));
    }

    /** A lease runs out unless calls renew it; an expired lease disconnects its object. */
    @Test
    public void aLeaseExpiresUnlessCallsRenewIt() throws Exception
    {
        ShortLived idle = new ShortLived();
        RemotingServices.Marshal(idle, "ShortLived.rem");
        ShortLived called = new ShortLived();
        RemotingServices.Marshal(called, "Renewed.rem");
        ILease lease = (ILease) idle.GetLifetimeService();
        // The lease GetLifetimeService returns is the same instance the identity table holds for
        // the URI.
        assertSame(IdentityHolder.ResolveIdentity("ShortLived.rem").get_Lease(), lease);
        assertEquals(LeaseState.Active.value__, lease.get_CurrentState_ILease().value__);
        ICalc calc = (ICalc) activator.GetObject(Type.GetType(ICalc.class), "tcp://localhost:" + port + "/Renewed.rem");
        // Ten calls 250 ms apart take about 2.5 s, far beyond the 300 ms lease: each call renews
        // Renewed.rem, while ShortLived.rem gets no calls and expires.
        for (int i = 0; i < 10; i++)
        {
            Thread.sleep(250);
            assertEquals(2, calc.Add_ICalc(1, 1));
        }
        assertEquals(LeaseState.Expired.value__, lease.get_CurrentState_ILease().value__);
        // Expiry also disconnects the object, so its URI no longer resolves to an identity.
        assertNull(IdentityHolder.ResolveIdentity("ShortLived.rem"));
        assertEquals(LeaseState.Active.value__, ((ILease) called.GetLifetimeService()).get_CurrentState_ILease().value__);
    }
}
