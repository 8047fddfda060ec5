/*
 * Wraps the envoy sink chain built by the server object's context. CreateEnvoyInfo builds that
 * chain for the identity's proxy or object. It creates an instance only when the chain holds at
 * least one sink in front of the terminator.
 */
package system.Runtime.Remoting;

import system.Objectpeer;
import system.Runtime.Remoting.Messaging.EnvoyTerminatorSink;
import system.Runtime.Remoting.Messaging.IMessageSink;

/** The envoy sinks an object's context contributes to the proxies of the object. */
public class EnvoyInfo extends Objectpeer implements IEnvoyInfo
{
    public static final String AN_iNET = "mscorlib";

    private IMessageSink envoySinks;

    private EnvoyInfo(IMessageSink sinks)
    {
        envoySinks = sinks;
    }

    /** Null when the object's context contributes no envoy sink. */
    public static IEnvoyInfo CreateEnvoyInfo(ServerIdentity serverID)
    {
        if (serverID == null || serverID.get_ServerContext() == null)
            return null;
        IMessageSink sinks = serverID.get_ServerContext().CreateEnvoyChain(serverID.get_TPOrObject());
        // A chain that is only the terminator means no property contributed a sink, so no envoy
        // info is needed.
        if (sinks instanceof EnvoyTerminatorSink)
            return null;
        return new EnvoyInfo(sinks);
    }

    public IMessageSink get_EnvoySinks_IEnvoyInfo()
    {
        return envoySinks;
    }
}
