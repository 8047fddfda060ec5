package system.Runtime.Remoting.Activation;

import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMethodMessage;
import system.Runtime.Remoting.Messaging.IMethodReturnMessage;

/**
 * This interface defines the contract for a ConstructionReturn Message.
 */

public interface IConstructionReturnMessage extends IMethodReturnMessage, IMethodMessage, IMessage{

	    /**
	     * Declares no members of its own; it only joins the return, method and message contracts.
	     */
	    public final static String AN_iNET="mscorlib";


	
}
