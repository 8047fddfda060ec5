package system.Runtime.Remoting.Contexts;

import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;

//=====================================================================
//             File:  IContextPropertyActivator.java
//
//          Summary:  interface for all context property which want to be invoked during activation
//
//=====================================================================
//=====================================================================
/**
 *An IContextPropertyActivator allows new context properties to be 
 *created during activation of a new instance of a type.    
 */
public interface IContextPropertyActivator
{
	String AN_iNET = "mscorlib";
	
    /**
     * Asked with the construction message whether activation may go ahead.
     */
    boolean IsOKToActivate_IContextPropertyActivator(IConstructionCallMessage ctorMsg);

    /**
     * The Collect and Deliver methods exchange data between client and server contexts. They act
     * on the construction message or on its return message.
     */
    void CollectFromClientContext_IContextPropertyActivator(IConstructionCallMessage ctorMsg);

    boolean DeliverClientContextToServerContext_IContextPropertyActivator(IConstructionCallMessage ctorMsg);

    void CollectFromServerContext_IContextPropertyActivator(IConstructionReturnMessage ctorReturnMsg);

    boolean DeliverServerContextToClientContext_IContextPropertyActivator(IConstructionReturnMessage ctorReturnMsg);
}
