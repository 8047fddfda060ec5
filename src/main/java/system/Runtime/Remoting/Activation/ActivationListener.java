/*
 * Answers remote construction requests at the application-domain level. It is kept alive
 * indefinitely and cannot be chained to another activator. Each request goes to the domain's
 * current activator, and any reply is returned in its sendable form.
 */
package system.Runtime.Remoting.Activation;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Messaging.ConstructionResponse;
import system.Runtime.Remoting.RemotingConfiguration;

/**
 * Marshaled as RemoteActivationService.rem: takes remote construction calls and hands them to
 * the domain's activator.
 */
public class ActivationListener extends MarshalByRefObject implements IActivator
{
    public static final String AN_iNET = "mscorlib";

    /**
     * A null lifetime service means the lease never expires, so the listener stays reachable for
     * every later activation.
     */
    public Object InitializeLifetimeService()
    {
        return null;
    }

    public IActivator get_NextActivator_IActivator()
    {
        return null;
    }

    /**
     * The listener is always the end of the chain, so it refuses a next activator.
     */
    public void set_NextActivator_IActivator(IActivator value)
    {
        throw new system.InvalidOperationException();
    }

    public ActivatorLevel get_Level_IActivator()
    {
        return ActivatorLevel.AppDomain;
    }

    public IConstructionReturnMessage Activate(IConstructionCallMessage ctorMsg)
    {
        // The local activator builds the object here only for a type registered for activation.
        if (RemotingConfiguration.IsActivationAllowed(ctorMsg.get_ActivationType_IConstructionCallMessage()))
            ctorMsg.get_Properties_IMessage().set_Item_IDictionary("Permission", "allowed");
        // A reply goes back in its sendable form, which carries the new object's ObjRef; with none
        // the client's activation fails.
        IConstructionReturnMessage reply = ActivationServices.GetActivator().Activate_IActivator(ctorMsg);
        return reply == null ? null : new ConstructionResponse(reply);
    }

    public IConstructionReturnMessage Activate_IActivator(IConstructionCallMessage ctorMsg)
    {
        // The interface entry point does the same work as Activate.
        return Activate(ctorMsg);
    }

    /** StackBuilderSink recognizes the listener by this text. */
    public String toString()
    {
        return "System.Runtime.Remoting.Activation.ActivationListener";
    }
}
