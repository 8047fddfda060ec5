/*
 * Each context takes a number from a counter shared by all contexts, remembers the domain it was
 * made in, and builds sink chains from its property array. The server and client chains are built
 * on first request and then cached. Each starts from a terminator sink that every contributing
 * property wraps in turn. Envoy chains are rebuilt on every call for the given object. Calls that
 * reach the end of a chain go to the nested terminator sinks, which forward them to the target
 * object's chain or to the identity's channel sink.
 */
package system.Runtime.Remoting.Contexts;

import system.AppDomain;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.ServerIdentity;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Messaging.EnvoyTerminatorSink;
import system.Runtime.Remoting.Messaging.IInternalMessage;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Threading.thread;
import utils.ByrefPtr;

/**
 * A remoting context: an ordered set of context properties, the client and server sink chains
 * they contribute, and the dynamic sinks registered on it. Each domain has one default context.
 */
public class Context extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Changed only under the Context.class lock, so ids start at 1 and no two contexts get the
     * same one.
     */
    private static int _ctxIDCounter = 0;

    private int _ctxID;
    private int _contextID;
    private boolean _isDefault;
    private AppDomain _appDomain;
    /**
     * Starts empty, so a new context contributes no sinks and GetProperty returns null.
     */
    private IContextProperty[] _ctxProps = new IContextProperty[0];
    private DynamicPropertyHolder _dphCtx = new DynamicPropertyHolder();
    /**
     * Once built, the chain is returned as it is on every later call.
     */
    private IMessageSink _serverContextChain;
    private IMessageSink _clientContextChain;

    public Context()
    {
        this(false);
    }

    private Context(boolean isDefault)
    {
        // The increment and the read happen together under the lock, so two constructors on
        // different threads cannot get the same id.
        synchronized (Context.class)
        {
            _ctxIDCounter++;
            _ctxID = _ctxIDCounter;
            _contextID = _ctxIDCounter;
        }
        _isDefault = isDefault;
        // Records the domain that is current at construction; set_AppDomain can replace it.
        _appDomain = AppDomain.get_CurrentDomain();
    }

    public static Context CreateDefaultContext()
    {
        return new Context(true);
    }

    public static Context get_DefaultContext()
    {
        // Read from the current domain rather than a static field, so each domain has its own
        // default context.
        return AppDomain.get_CurrentDomain().GetDefaultContext();
    }

    public int get_InternalContextID()
    {
        return _ctxID;
    }

    public int get_ContextID()
    {
        return _contextID;
    }

    public boolean get_IsDefaultContext()
    {
        return _isDefault;
    }

    /** Only the default context lets a thread-pool thread wait in it. */
    public boolean get_IsThreadPoolAware()
    {
        return _isDefault;
    }

    public AppDomain get_AppDomain()
    {
        return _appDomain;
    }

    public void set_AppDomain(AppDomain value)
    {
        _appDomain = value;
    }

    public IContextProperty GetProperty(String name)
    {
        // Names are compared exactly, with case; the first matching property is returned.
        IContextProperty[] props = _ctxProps;
        for (int i = 0; i < props.length; i++)
        {
            if (props[i].get_Name_IContextProperty().equals(name))
                return props[i];
        }
        return null;
    }

    /** The properties contribute their sinks in reverse order, the terminator comes last. */
    public IMessageSink GetServerContextChain()
    {
        if (_serverContextChain == null)
        {
            IMessageSink sink = new ServerContextTerminatorSink();
            // Walking from the last property to the first makes the first property's sink the
            // outermost. For example, properties A and B give A(B(terminator)).
            for (int i = _ctxProps.length - 1; i >= 0; i--)
            {
                if (_ctxProps[i] instanceof IContributeServerContextSink)
                    sink = ((IContributeServerContextSink) _ctxProps[i]).GetServerContextSink_IContributeServerContextSink(sink);
            }
            _serverContextChain = sink;
        }
        return _serverContextChain;
    }

    public IMessageSink GetClientContextChain()
    {
        if (_clientContextChain == null)
        {
            IMessageSink sink = new ClientContextTerminatorSink();
            // Walking forward makes the last property's sink the outermost. For example,
            // properties A and B give B(A(terminator)), the reverse of the server chain.
            for (int i = 0; i < _ctxProps.length; i++)
            {
                if (_ctxProps[i] instanceof IContributeClientContextSink)
                    sink = ((IContributeClientContextSink) _ctxProps[i]).GetClientContextSink_IContributeClientContextSink(sink);
            }
            _clientContextChain = sink;
        }
        return _clientContextChain;
    }

    public IMessageSink CreateEnvoyChain(MarshalByRefObject objectOrProxy)
    {
        // Not cached. With no contributing property the result is just the envoy terminator, which
        // EnvoyInfo.CreateEnvoyInfo reads as meaning there are no envoy sinks.
        IMessageSink sink = EnvoyTerminatorSink.get_MessageSink();
        for (int i = _ctxProps.length - 1; i >= 0; i--)
        {
            if (_ctxProps[i] instanceof IContributeEnvoySink)
                sink = ((IContributeEnvoySink) _ctxProps[i]).GetEnvoySink_IContributeEnvoySink(objectOrProxy, sink);
        }
        return sink;
    }

    /**
     * Tells the dynamic sinks of this context about a
     * call; returns whether any sink was told, so the caller knows to notify the reply.
     */
    public boolean NotifyDynamicSinks(IMessage msg, boolean bCliSide, boolean bStart, boolean bAsync, boolean bNotifyGlobals)
    {
        // Only this context's dynamic sinks are notified. The result is true exactly when at least
        // one such sink exists and was told.
        boolean told = false;
        ArrayWithSize c = _dphCtx.get_DynamicSinks();
        if (c != null && c.Count > 0)
        {
            DynamicPropertyHolder.NotifyDynamicSinks(msg, c, bCliSide, bStart, bAsync);
            told = true;
        }
        return told;
    }

    /**
     * Stand-in for the execution engine's native callback: this runtime has no engine-side
     * callback table, so there is nothing to run for the handle.
     */
    public static void ExecuteCallBackInEE(int privateData)
    {
    }

    /** End of the server context chain: hands the call to the target object's chain. */
    static class ServerContextTerminatorSink extends Objectpeer implements IMessageSink
    {
        public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg)
        {
            // The server identity attached to the message picks the target; without one the call
            // cannot be delivered.
            ServerIdentity srvID = ((IInternalMessage) reqMsg).get_ServerIdentityObject_IInternalMessage();
            if (srvID == null)
                throw new RemotingException("Remoting_ServerObjectNotFound");
            ByrefPtr objRef = new ByrefPtr((Object) null);
            // Gets the object's own sink chain; objRef receives the server object and is not used
            // further here.
            IMessageSink objChain = srvID.GetServerObjectChain(null, objRef);
            return objChain.SyncProcessMessage_IMessageSink(reqMsg);
        }

        public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink)
        {
            ServerIdentity srvID = ((IInternalMessage) reqMsg).get_ServerIdentityObject_IInternalMessage();
            ByrefPtr objRef = new ByrefPtr((Object) null);
            return srvID.GetServerObjectChain(null, objRef).AsyncProcessMessage_IMessageSink(reqMsg, replySink);
        }

        public IMessageSink get_NextSink_IMessageSink()
        {
            return null;
        }
    }

    /** End of the client context chain: hands the call to the identity's channel sink. */
    static class ClientContextTerminatorSink extends Objectpeer implements IMessageSink
    {
        private static IMessageSink sinkOf(IMessage reqMsg)
        {
            Identity id = ((IInternalMessage) reqMsg).get_IdentityObject_IInternalMessage();
            // A missing identity and an identity with no channel sink both throw.
            if (id == null || id.get_ChannelSink() == null)
                throw new RemotingException("Remoting_Proxy_NoChannelSink");
            return id.get_ChannelSink();
        }

        /** A construction call goes to its activator, any other call to the identity's channel. */
        public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg)
        {
            // A construction call has no object yet, so its activator creates the object instead
            // of a channel carrying the call.
            if (reqMsg instanceof IConstructionCallMessage)
            {
                IConstructionCallMessage ccm = (IConstructionCallMessage) reqMsg;
                return ccm.get_Activator_IConstructionCallMessage().Activate_IActivator(ccm);
            }
            return sinkOf(reqMsg).SyncProcessMessage_IMessageSink(reqMsg);
        }

        public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink)
        {
            // Asynchronous calls skip the construction check and always go to the channel sink.
            return sinkOf(reqMsg).AsyncProcessMessage_IMessageSink(reqMsg, replySink);
        }

        public IMessageSink get_NextSink_IMessageSink()
        {
            return null;
        }
    }
}
