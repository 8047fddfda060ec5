package system.Runtime.Remoting.Contexts;

import system.Runtime.Remoting.Messaging.IMessageSink;

//=====================================================================
//             File:  IContributeServerContextSink.java
//
//          Summary:  interface for all context property which want to contribute a sink to
//                    the server side context sink chain.
//
//=====================================================================


public interface IContributeServerContextSink 
{
	String AN_iNET = "mscorlib";
	
    /**
     * nextSink is the following sink in the server-side context chain that receives the
     * contributed sink.
     */
    IMessageSink GetServerContextSink_IContributeServerContextSink(IMessageSink nextSink);
    
}
