package system.Runtime.Remoting.Activation;

import system.MarshalByRefObject;

/**
 * Marshaled as RemoteActivationService.rem: takes remote construction calls and hands them to
 * the domain's activator.
 */
public class ActivationListener extends MarshalByRefObject implements IActivator
{
    public static final String AN_iNET = "mscorlib";

    public Object InitializeLifetimeService()
    {
        return null;
    }

    public IActivator get_NextActivator_IActivator()
    {
        return null;
    }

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
        return ActivationServices.GetActivator().Activate_IActivator(ctorMsg);
    }

    public IConstructionReturnMessage Activate_IActivator(IConstructionCallMessage ctorMsg)
    {
        return Activate(ctorMsg);
    }

    /** StackBuilderSink recognizes the listener by this text. */
    public String toString()
    {
        return "System.Runtime.Remoting.Activation.ActivationListener";
    }
}
