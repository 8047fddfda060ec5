/*
 * Holds one domain's remoting state: a lock object for configuration work, the channel services
 * data created with it, the local activator and activation listener set from outside, and three
 * activation flags packed into one int. The flag getters and setters each read or change a single
 * bit of that int through setFlag.
 */
package system.Runtime.Remoting;

import system.Runtime.Remoting.Activation.ActivationListener;
import system.Runtime.Remoting.Activation.LocalActivator;
import system.Runtime.Remoting.Channels.ChannelServicesData;

/** Remoting state kept per AppDomain: activation objects, the config lock and channel data. */
public class DomainSpecificRemotingData extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Distinct bits, so the three flags can be set and cleared independently in _flags.
     */
    private static final int ACTIVATION_INITIALIZING = 0x1;
    private static final int ACTIVATION_INITIALIZED = 0x2;
    private static final int ACTIVATOR_LISTENING = 0x4;

    private int _flags;
    /**
     * Final and created once, so every caller that locks it for this domain locks the same object.
     */
    private final Object _ConfigLock = new Object();
    private final ChannelServicesData _ChannelServicesData = new ChannelServicesData();
    private LocalActivator _LocalActivator;
    private ActivationListener _ActivationListener;

    public Object get_ConfigLock()
    {
        return _ConfigLock;
    }

    public ChannelServicesData get_ChannelServicesData()
    {
        return _ChannelServicesData;
    }

    public LocalActivator get_LocalActivator()
    {
        return _LocalActivator;
    }

    public void set_LocalActivator(LocalActivator value)
    {
        _LocalActivator = value;
    }

    public ActivationListener get_ActivationListener()
    {
        return _ActivationListener;
    }

    public void set_ActivationListener(ActivationListener value)
    {
        _ActivationListener = value;
    }

    private void setFlag(int flag, boolean value)
    {
        // Sets or clears only the given bit; for example, with _flags at 0x3, clearing 0x1 leaves
        // 0x2.
        _flags = value ? (_flags | flag) : (_flags & ~flag);
    }

    public boolean get_InitializingActivation()
    {
        return (_flags & ACTIVATION_INITIALIZING) != 0;
    }

    public void set_InitializingActivation(boolean value)
    {
        setFlag(ACTIVATION_INITIALIZING, value);
    }

    public boolean get_ActivationInitialized()
    {
        return (_flags & ACTIVATION_INITIALIZED) != 0;
    }

    public void set_ActivationInitialized(boolean value)
    {
        setFlag(ACTIVATION_INITIALIZED, value);
    }

    public boolean get_ActivatorListening()
    {
        return (_flags & ACTIVATOR_LISTENING) != 0;
    }

    public void set_ActivatorListening(boolean value)
    {
        setFlag(ACTIVATOR_LISTENING, value);
    }
}
