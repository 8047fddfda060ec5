package system.Runtime.Remoting.Contexts;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Messaging.IMessageSink;

//=====================================================================
//             File:  IContributeObjectSink.java
//
//          Summary:  interface for all context property which want to contribute a sink to
//                    the proxy object being created.
//
//=====================================================================

/**
 * Allows the property to contribute a sink to the proxy object being created.
 */
public interface IContributeObjectSink 
{
	String AN_iNET = "mscorlib";
	
    /**
     * Contributes a sink for the proxy of obj. nextSink is the sink that follows it in the chain.
     */
    IMessageSink GetObjectSink_IContributeObjectSink(MarshalByRefObject obj, IMessageSink nextSink);
}
