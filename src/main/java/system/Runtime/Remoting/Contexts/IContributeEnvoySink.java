package system.Runtime.Remoting.Contexts;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Messaging.IMessageSink;

/**
 *Allows the property to contribute a sink to a new context envoy being created.
 */
public interface IContributeEnvoySink 
{
	String AN_iNET = "mscorlib";
	
    /**
     * Contributes a sink for obj's envoy. nextSink is the sink it is placed in front of.
     */
    IMessageSink GetEnvoySink_IContributeEnvoySink(MarshalByRefObject obj, IMessageSink nextSink);
}
