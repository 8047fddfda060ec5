/*
 * Holds what the server side needs to run calls on a local object: its type, its context and its
 * sink chain. In singleton mode every call shares one StackBuilderSink over the stored object,
 * built on first use; in single-call mode each call gets a new instance of the server type. The
 * mode is whichever setter ran last, and it is singleton until one runs because the flag starts
 * false.
 */
package system.Runtime.Remoting;

import system.ContextBoundObject;
import system.MarshalByRefObject;
import system.Type;
import system.activator;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.StackBuilderSink;
import utils.ByrefPtr;

/**
 * The identity of an object that lives in this domain: it knows the context the object lives in
 * and builds the sink chain (ending in a StackBuilderSink) that runs calls on it.
 */
public class ServerIdentity extends Identity
{
    public static final String AN_iNET = "mscorlib";

    protected Context _srvCtx;
    protected Type _srvType;
    protected boolean _bMarshaledAsSpecificType;
    protected IMessageSink _serverObjectChain;
    protected boolean _bSingleCall;

    public ServerIdentity(MarshalByRefObject obj, Context serverCtx)
    {
        super();
        if (obj != null)
        {
            _srvType = Type.GetType(obj.getClass());
            // A transparent proxy is not stored as the object, though its class still sets
            // _srvType.
            if (!RemotingServices.IsTransparentProxy(obj))
                _tpOrObject = obj;
        }
        _srvCtx = serverCtx;
    }

    public ServerIdentity(MarshalByRefObject obj, Context serverCtx, String uri)
    {
        this(obj, serverCtx);
        SetOrCreateURI(uri, true);
    }

    public Context get_ServerContext()
    {
        return _srvCtx;
    }

    public Type get_ServerType()
    {
        return _srvType;
    }

    public void set_ServerType(Type value)
    {
        _srvType = value;
    }

    public boolean get_MarshaledAsSpecificType()
    {
        return _bMarshaledAsSpecificType;
    }

    public void set_MarshaledAsSpecificType(boolean value)
    {
        _bMarshaledAsSpecificType = value;
    }

    public boolean get_IsContextBound()
    {
        // Gives false while no object is stored, since instanceof on null is false.
        return _tpOrObject instanceof ContextBoundObject;
    }

    public void SetSingletonObjectMode()
    {
        _bSingleCall = false;
    }

    public void SetSingleCallObjectMode()
    {
        _bSingleCall = true;
    }

    /**
     * The object's own chain of sinks; the object itself comes back through objRef. A single-call
     * identity makes a new object, with its own chain, for every call.
     */
    public IMessageSink GetServerObjectChain(MarshalByRefObject obj, ByrefPtr objRef)
    {
        if (_bSingleCall)
        {
            // The obj argument plays no part here; the instance is built from _srvType, so that
            // type must be one the activator can construct.
            objRef.obj = activator.CreateInstance(_srvType);
            return new StackBuilderSink(objRef.obj);
        }
        // The argument is overwritten with the stored object, so callers always get back the
        // identity's own object whatever they passed.
        obj = _tpOrObject;
        objRef.obj = obj;
        if (_serverObjectChain == null)
            RaceSetServerObjectChain(new StackBuilderSink(obj));
        return _serverObjectChain;
    }

    public synchronized IMessageSink RaceSetServerObjectChain(IMessageSink serverObjectChain)
    {
        // The first writer wins: a chain built by a second racing thread is dropped, and the
        // stored one is returned instead.
        if (_serverObjectChain == null)
            _serverObjectChain = serverObjectChain;
        return _serverObjectChain;
    }
}
