/*
 * Exposes the envoy sink chain that an ObjRef carries to the proxy side.
 */
package system.Runtime.Remoting;

import system.Runtime.Remoting.Messaging.IMessageSink;

/**
 * The envoy sinks carried in an ObjRef.
 */
public interface IEnvoyInfo
{
    String AN_iNET = "mscorlib";

    IMessageSink get_EnvoySinks_IEnvoyInfo();
}
