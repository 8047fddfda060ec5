package system.Runtime.Remoting.Contexts;

import system.Runtime.Remoting.Messaging.IMessageSink;

/**
 *Creates message sinks that fit in the chain of client-side context sinks.
 *Makes the property contribute sinks to be placed in the client context sink chain.
 */

public interface IContributeClientContextSink 
{
	String AN_iNET = "mscorlib";
	
    /**
     * nextSink is the following sink in the client context chain that the returned sink belongs
     * to.
     */
    IMessageSink GetClientContextSink_IContributeClientContextSink(IMessageSink nextSink);
    
}
