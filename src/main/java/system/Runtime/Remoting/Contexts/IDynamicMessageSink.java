/*
 * Two callbacks bracket a message's processing, each given the message plus bCliSide and bAsync;
 * NotifyDynamicSinks calls one or the other.
 */
package system.Runtime.Remoting.Contexts;

import system.Runtime.Remoting.Messaging.IMessage;

/**
 *Interface for Dynamic message sink
 */

public interface IDynamicMessageSink 
{
	String AN_iNET = "mscorlib";
	
    void ProcessMessageFinish_IDynamicMessageSink(IMessage msg, boolean bCliSide, boolean bAsync);

    void ProcessMessageStart_IDynamicMessageSink(IMessage msg, boolean bCliSide, boolean bAsync);
}
