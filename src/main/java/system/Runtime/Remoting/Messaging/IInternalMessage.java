/*
 * Accessors a message exposes so the runtime can set its server identity, identity, URI and
 * logical call context, and ask whether it has properties.
 */
package system.Runtime.Remoting.Messaging;

import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.ServerIdentity;

public interface IInternalMessage
{
	public static final String AN_iNET = "mscorlib";
	
	void set_ServerIdentityObject_IInternalMessage(ServerIdentity value);
	boolean HasProperties_IInternalMessage();
	ServerIdentity get_ServerIdentityObject_IInternalMessage();
	void set_IdentityObject_IInternalMessage(Identity value);
	Identity get_IdentityObject_IInternalMessage();
	void SetURI_IInternalMessage(String uri);
	void SetCallContext_IInternalMessage(LogicalCallContext callContext);
}
