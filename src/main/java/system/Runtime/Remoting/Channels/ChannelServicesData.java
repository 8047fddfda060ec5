/*
 * A per-domain record whose public fields callers read and write directly; remoteCalls starts at
 * zero.
 */
package system.Runtime.Remoting.Channels;

/** Channel state kept per AppDomain: the remote call count and the cross-domain message sink. */
public class ChannelServicesData extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public long remoteCalls = 0;
    public CrossAppDomainChannel xadmessageSink;
}
