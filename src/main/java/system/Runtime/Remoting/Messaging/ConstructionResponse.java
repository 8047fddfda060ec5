/*
 * Builds a sendable response from an existing construction return message; all copying and
 * behavior come from MethodResponse, and the class only adds the IConstructionReturnMessage type.
 */
package system.Runtime.Remoting.Messaging;

import system.Runtime.Remoting.Activation.IConstructionReturnMessage;

/** The sendable reply to a construction call; its return value is the new object's ObjRef. */
public class ConstructionResponse extends MethodResponse implements IConstructionReturnMessage
{
    public static final String AN_iNET = "mscorlib";

    public ConstructionResponse(IConstructionReturnMessage crm)
    {
        super(crm);
    }
}
