/*
 * Keeps one object's remoting identity. URIs and logical call ids are made from a per-process GUID
 * prefix and counters under a lock, and RemoveAppNameOrAppGuidIfNecessary strips that prefix or
 * the application name off incoming URIs. The ObjRef, the proxy or object, the channel sink and
 * the envoy chain are each set at most once through synchronized Race setters, where the first
 * value wins and every caller gets it back. Bit flags record whether the identity is in the ID
 * table and how far it is disconnected.
 */
package system.Runtime.Remoting;

import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.CrossAppDomainSink;
import system.Runtime.Remoting.Contexts.ArrayWithSize;
import system.Runtime.Remoting.Contexts.DynamicPropertyHolder;
import system.Runtime.Remoting.Lifetime.Lease;
import system.Runtime.Remoting.Messaging.EnvoyTerminatorSink;
import system.Runtime.Remoting.Messaging.IMessageSink;
import utils.ByrefPtr;

/**
 * What the remoting layer knows about one object: its URI (and URL when it is well known), its
 * ObjRef, its proxy or the object itself, and the sinks that calls to it go through.
 */
public class Identity extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Full disconnection also sets the remote bit, and SetInIDTable clears both.
     */
    protected static final int IDFLG_DISCONNECTED_FULL = 0x1;
    protected static final int IDFLG_DISCONNECTED_REM = 0x2;
    protected static final int IDFLG_IN_IDTABLE = 0x4;

    private static final String s_processGuid = java.util.UUID.randomUUID().toString().replace('-', '_');
    /**
     * Wrapped in slashes so that generated URIs start with '/' and the GUID; get_AppDomainUniqueId
     * strips both slashes.
     */
    private static final String s_IDGuid = "/" + java.util.UUID.randomUUID().toString().replace('-', '_') + "/";
    private static int s_uriCounter = 0;
    private static int s_callIDCounter = 0;

    public int domainID;
    public int ctxID;

    protected int _flags;
    protected String _ObjURI;
    protected String _URL;
    protected ObjRef _objRef;
    protected MarshalByRefObject _tpOrObject;
    protected IMessageSink _channelSink;
    protected IMessageSink _envoyChain;
    protected DynamicPropertyHolder _dph;
    protected Lease _lease;

    public Identity()
    {
    }

    public Identity(String objURI, String URL)
    {
        if (URL != null)
            _URL = URL;
        SetOrCreateURI(objURI, true);
    }

    public static String get_ProcessGuid()
    {
        return s_processGuid;
    }

    /** The GUID that the URIs this domain makes up start with. */
    public static String get_AppDomainUniqueId()
    {
        return s_IDGuid.substring(1, s_IDGuid.length() - 1);
    }

    public static synchronized String GetNewLogicalCallID()
    {
        // The prefix plus a counter starting at 1; the method is synchronized so each call gets a
        // distinct number.
        return s_IDGuid + (++s_callIDCounter);
    }

    /**
     * Strips a leading '/', the application name and the process's own GUID part from a URI; the
     * GUID part also without its '/', as an HTTP request's object URI has it.
     */
    public static String RemoveAppNameOrAppGuidIfNecessary(String uri)
    {
        // The GUID without its leading slash is checked first. For example, with prefix "/G/", the
        // URI "G/obj.rem" gives "obj.rem".
        if (uri != null && uri.startsWith(s_IDGuid.substring(1)))
            return uri.substring(s_IDGuid.length() - 1);
        // Null, a single character, or a URI without a leading '/' is returned unchanged.
        if (uri == null || uri.length() <= 1 || uri.charAt(0) != '/')
            return uri;
        if (uri.startsWith(s_IDGuid))
            return uri.substring(s_IDGuid.length());
        String appName = RemotingConfiguration.get_ApplicationName();
        // For example, with application "app", "/app/obj" becomes "obj": the name's 3 characters
        // plus both slashes are cut.
        if (appName != null && uri.startsWith("/" + appName + "/"))
            return uri.substring(appName.length() + 2);
        // Any other URI only loses its leading '/'.
        return uri.substring(1);
    }

    /** A null URI gets a new unique one; an identity keeps the URI it first got. */
    public void SetOrCreateURI(String uri, boolean bIdCtor)
    {
        // Outside the constructor a URI can be set only while none exists; ResetInIDTable(true)
        // makes that possible again.
        if (!bIdCtor && _ObjURI != null)
            throw new RemotingException("Remoting_SetObjectUriForMarshal__UriExists");
        if (uri == null)
        {
            synchronized (Identity.class)
            {
                // A new URI is the prefix, a random GUID and the counter, ending in ".rem"; the
                // lock keeps counter values distinct.
                uri = s_IDGuid + java.util.UUID.randomUUID().toString().replace('-', '_') + "_" + (++s_uriCounter) + ".rem";
            }
        }
        _ObjURI = uri;
    }

    public String get_ObjURI()
    {
        return _ObjURI;
    }

    /** A well-known object is found by its URL, any other by its object URI. */
    public String get_URI()
    {
        return IsWellKnown() ? _URL : _ObjURI;
    }

    public boolean IsWellKnown()
    {
        return _URL != null;
    }

    public boolean IsInIDTable()
    {
        return (_flags & IDFLG_IN_IDTABLE) != 0;
    }

    public void SetInIDTable()
    {
        // Clears both disconnected bits and sets the table bit in one assignment; for example,
        // flags 0x3 become 0x4.
        _flags = (_flags & ~(IDFLG_DISCONNECTED_FULL | IDFLG_DISCONNECTED_REM)) | IDFLG_IN_IDTABLE;
    }

    public void ResetInIDTable(boolean bResetURI)
    {
        _flags &= ~IDFLG_IN_IDTABLE;
        if (bResetURI)
        {
            // Dropping the URI and the ObjRef lets SetOrCreateURI give the identity a fresh URI
            // later.
            _ObjURI = null;
            _objRef = null;
        }
    }

    public boolean IsFullyDisconnected()
    {
        return (_flags & IDFLG_DISCONNECTED_FULL) != 0;
    }

    public boolean IsRemoteDisconnected()
    {
        return (_flags & IDFLG_DISCONNECTED_REM) != 0;
    }

    public void SetFullyDisconnected()
    {
        _flags |= IDFLG_DISCONNECTED_FULL | IDFLG_DISCONNECTED_REM;
    }

    public ObjRef get_ObjectRef()
    {
        return _objRef;
    }

    public synchronized ObjRef RaceSetObjRef(ObjRef objRefGiven)
    {
        // The first caller wins; later callers get the stored ObjRef back and should use it
        // instead of their own.
        if (_objRef == null)
            _objRef = objRefGiven;
        return _objRef;
    }

    public MarshalByRefObject get_TPOrObject()
    {
        return _tpOrObject;
    }

    public synchronized MarshalByRefObject RaceSetTransparentProxy(Object tpObj)
    {
        if (_tpOrObject == null)
            _tpOrObject = (MarshalByRefObject) tpObj;
        return _tpOrObject;
    }

    public IMessageSink get_ChannelSink()
    {
        return _channelSink;
    }

    /** The channel sink, created from the URL on first use when there is none yet. */
    public IMessageSink get_ChannelSink0()
    {
        // Only an identity with a URL creates its sink here, and a null from CreateMessageSink
        // leaves the sink null. If two threads both create one, RaceSetChannelSink keeps the
        // first.
        if (_channelSink == null && _URL != null)
        {
            ByrefPtr objURIRef = new ByrefPtr((Object) null);
            IMessageSink sink = ChannelServices.CreateMessageSink(_URL, null, null, objURIRef);
            if (sink != null)
                RaceSetChannelSink(sink);
        }
        return _channelSink;
    }

    public synchronized IMessageSink RaceSetChannelSink(IMessageSink channelSink)
    {
        if (_channelSink == null)
            _channelSink = channelSink;
        return _channelSink;
    }

    public IMessageSink get_EnvoyChain()
    {
        return _envoyChain;
    }

    public synchronized IMessageSink RaceSetEnvoyChain(IMessageSink envoyChain)
    {
        if (_envoyChain == null)
            _envoyChain = envoyChain;
        return _envoyChain;
    }

    /** Routes calls through the sink to the given domain and context. */
    public void SetCrossAppDomainSink(int domainID, int ctxID)
    {
        this.domainID = domainID;
        this.ctxID = ctxID;
        // Unlike the Race setters, this replaces any existing channel sink, while the envoy chain
        // is filled only when it is empty.
        _channelSink = CrossAppDomainSink.FindOrCreateSink(ctxID, domainID);
        if (_envoyChain == null)
            _envoyChain = EnvoyTerminatorSink.get_MessageSink();
    }

    public Lease get_Lease()
    {
        return _lease;
    }

    public void set_Lease(Lease lease)
    {
        _lease = lease;
    }

    public ArrayWithSize get_ProxySideDynamicSinks()
    {
        // Null when no dynamic property holder has been set.
        return _dph == null ? null : _dph.get_DynamicSinks();
    }
}
