package system.Runtime.Remoting.Contexts;

import system.Runtime.Remoting.Activation.IConstructionCallMessage;

//=====================================================================
//             File:  IContextAttribute.java
//
//          Summary:  interface for context attribute
//
//=====================================================================


/**
 *An attribute that specifies its required context properties.
 */
public interface IContextAttribute
{
	String AN_iNET = "mscorlib";
	
    /**
     * Adds the properties this attribute needs for a new context to the construction message.
     */
    void GetPropertiesForNewContext_IContextAttribute(IConstructionCallMessage ctorMsg);

    /**
     * Tells whether ctx already meets this attribute's needs for the object being constructed.
     */
    boolean IsContextOK_IContextAttribute(Context ctx, IConstructionCallMessage ctorMsg);
    
}
