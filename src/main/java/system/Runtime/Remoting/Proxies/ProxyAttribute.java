/*
 * Context attribute whose methods create RemotingProxy instances for a server type and accept any
 * context.
 */
package system.Runtime.Remoting.Proxies;

import system.Attribute;
import system.MarshalByRefObject;
import system.Type;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.IContextAttribute;

/** Says which proxy stands for the objects of a type; the default is a RemotingProxy. */
public class ProxyAttribute extends Attribute implements IContextAttribute
{
    public static final String AN_iNET = "mscorlib";

    /** A new uninitialized object of a context-bound type, behind its proxy. */
    public MarshalByRefObject CreateInstance(Type serverType)
    {
        // Delegates to CreateInstanceInternal, so overriding that method also changes this one.
        return CreateInstanceInternal(serverType);
    }

    public MarshalByRefObject CreateInstanceInternal(Type serverType)
    {
        // Returns the proxy's transparent proxy cast to MarshalByRefObject; no server object is
        // created here.
        RealProxy rp = new RemotingProxy(serverType);
        return (MarshalByRefObject) rp.GetTransparentProxy();
    }

    /** The proxy for objRef (or for an object of serverType in serverContext). */
    public RealProxy CreateProxy(ObjRef objRef, Type serverType, Object serverObject, Context serverContext)
    {
        // Each call makes a new RemotingProxy for serverType.
        return new RemotingProxy(serverType);
    }

    public boolean IsContextOK_IContextAttribute(Context ctx, IConstructionCallMessage msg)
    {
        // Accepting every context means this attribute never asks for a new context.
        return true;
    }

    /**
     * Adds no properties to a new context.
     */
    public void GetPropertiesForNewContext_IContextAttribute(IConstructionCallMessage msg)
    {
    }
}
