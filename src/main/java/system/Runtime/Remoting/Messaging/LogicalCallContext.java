/*
 * Carries per-call state: user data slots in a lazily created hash map, optional remoting and
 * security data objects, and two header arrays. GetObjectData writes the remoting and security
 * data under reserved keys and each user slot under its own name, and the serialization
 * constructor reads them back the same way. Clone copies the user map entry by entry and clones
 * the data objects. Merge copies another context's slots into this one. The header methods move
 * headers between this context and a message's property dictionary.
 */
package system.Runtime.Remoting.Messaging;

import java.util.HashMap;

import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.ICloneable;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.SerializationInfoEnumerator;
import system.Runtime.Serialization.StreamingContext;
import system.Runtime.Serialization.StreamingContextStates;
import system.Security.Principal.IPrincipal;
import system.Type;

public class LogicalCallContext extends Objectpeer implements ISerializable, ICloneable
{

	public final static String AN_iNET = "mscorlib";
	
    private static Type s_callContextType;
    static
    {

        // Resolved once at class load; GetObjectData stamps every serialized instance with this
        // type, so the stream names LogicalCallContext even when a subclass is serialized.
        s_callContextType = Type.GetType("System.Runtime.Remoting.Messaging.LogicalCallContext,mscorlib", null); // System.Runtime.Remoting.Messaging.LogicalCallContext,mscorlib
    }

    ;

    // Logical call context 'Store' which is a capsule around a hashtable
    private HashMap m_Datastore = null;

    // Remoting information associated with this call.
    private CallContextRemotingData m_RemotingData;

    private CallContextSecurityData m_SecurityData;

    // Header support
    private Header[] _sendHeaders;
    private Header[] _recvHeaders;

    public LogicalCallContext()
    {
        m_RemotingData = null;
        m_SecurityData = null;
        _sendHeaders = null;
        _recvHeaders = null;
    }

    /**
     * Serialization constructor that mirrors GetObjectData: entries named __RemotingData or
     * __SecurityData fill the matching fields, and every other entry becomes a user slot under its
     * own name.
     */
    public LogicalCallContext(SerializationInfo info, StreamingContext context)
    {

        SerializationInfoEnumerator enumerator = null;
        m_RemotingData = null;
        m_SecurityData = null;
        _sendHeaders = null;
        _recvHeaders = null;

        enumerator = info.GetEnumerator();

        while (enumerator.MoveNext())
        {
            if (enumerator.get_Name().equals("__RemotingData"))
            {
                m_RemotingData = (CallContextRemotingData)enumerator.get_Value();
                continue;
            }

            if (enumerator.get_Name().equals("__SecurityData"))
            {
                // Security data is kept only when the context crosses app domains, matching
                // GetObjectData, which writes it only in that state; in any other state the entry
                // is dropped rather than stored as a user slot.
                if (context.get_State() != StreamingContextStates.CrossAppDomain)
                    continue;

                m_SecurityData = (CallContextSecurityData)enumerator.get_Value();
                continue;
            }

            get_Datastore().put(enumerator.get_Name(), enumerator.get_Value());
        }
    }

    public final void GetObjectData(SerializationInfo info, StreamingContext context)
    {

        // A null info throws ArgumentNullException. A null context fails only when security data
        // is present, because get_State is read only after the m_SecurityData check.
        if (info == null)
            throw new ArgumentNullException("info");

        // Serialize under the LogicalCallContext type
        info.SetType(LogicalCallContext.s_callContextType);

        // Add Remoting data
        if (m_RemotingData != null)
            info.AddValue("__RemotingData", m_RemotingData);

        // Add Security data
        if (m_SecurityData != null && context.get_State() == StreamingContextStates.CrossAppDomain)
            info.AddValue("__SecurityData", m_SecurityData);

        // Add remaining user data
        // fast check where we know for certain that no user data exists
        if (get_HasUserData() == false)
            return;

        String name = null;
        HashMap map = m_Datastore;
        {
            // Keys are copied to an array before iterating, and each key is cast to String; a
            // non-String key stored through get_Datastore would throw ClassCastException here.
            for (Object key : map.keySet().toArray()){
            	
            name = (String)key;
            info.AddValue(name, map.get(name));
            }
        }
    }

    public final void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {

        this.GetObjectData(info, context);
    }

    ;

    /**
     * Builds a new context with cloned remoting and security data and the same user entries. The
     * map values are shared with the original, not cloned, and the headers are not copied, so the
     * clone starts with none.
     */
    public final Object Clone()
    {
        LogicalCallContext lctx = null;

        lctx = new LogicalCallContext();

        if (m_RemotingData != null)
            lctx.m_RemotingData = (CallContextRemotingData)m_RemotingData.Clone();

        if (m_SecurityData != null)
            lctx.m_SecurityData = (CallContextSecurityData)m_SecurityData.Clone();

        // Fast check - only when hashtable has elements,
        // will be go through copying procedure
        if (get_HasUserData() == false)
        {
            // There is no user data so return LCC with just remoting data
            return lctx;
        }

        // Copy the user data
        String name = null;
        HashMap map = m_Datastore;
        {
            for (Object key : map.keySet().toArray()){
            	
            name = (String)key;
            lctx.get_Datastore().put(name, map.get(name));
            ;
            }
        }

        return lctx;
    }

    ;

    public final Object Clone_ICloneable()
    {
        return Clone();
    }

    ;

    /**
     * Copies every user slot of lc into this context, overwriting same-named slots, and ignores
     * lc's remoting data, security data and headers. For example, this holding {a:1} merged with
     * lc holding {a:2, b:3} ends as {a:2, b:3}.
     */
    public void Merge(LogicalCallContext lc)
    {
        // Merging with null or with a context equal to this one does nothing.
        if (lc == null || this.equals(lc))
            return;

        if (!lc.get_HasUserData())
        {
            // The incoming call context has no data
            // so there is nothing to be copied.
            return;
        }

        HashMap map = lc.get_Datastore();
        String name = null;
        {
            for (Object key : map.keySet().toArray()){
            	
            name = (String)key;
            get_Datastore().put(name, map.get(name));
            }
        }
    }

    /**
     * True when either data object reports info or any user slot exists; unlike the getters, it
     * never creates the remoting or security objects.
     */
    public boolean get_HasInfo()
    {
        if (((m_RemotingData != null && m_RemotingData.get_HasInfo()) || (m_SecurityData != null && m_SecurityData
                .get_HasInfo())) || get_HasUserData())
            return true;

        return false;
    }

    ;

    public boolean get_HasUserData()
    {
        if (m_Datastore == null)
            return false;

        return !m_Datastore.isEmpty();
    }

    ;

    /**
     * Creates the remoting data on first access, so once this is called GetObjectData always
     * writes __RemotingData.
     */
    public CallContextRemotingData get_RemotingData()
    {
        if (m_RemotingData != null)
            return m_RemotingData;

        m_RemotingData = new CallContextRemotingData();
        return m_RemotingData;
    }

    ;

    public CallContextSecurityData get_SecurityData()
    {
        if (m_SecurityData != null)
            return m_SecurityData;

        m_SecurityData = new CallContextSecurityData();
        return m_SecurityData;
    }

    ;

    public HashMap get_Datastore()
    {
        if (m_Datastore != null)
            return m_Datastore;

        m_Datastore = new HashMap();
        return m_Datastore;

    }

    ;

    /**
     * Reads without creating security data, while set_Principal creates it through
     * get_SecurityData; after any set, m_SecurityData is non-null even if the value was null.
     */
    public IPrincipal get_Principal()
    {
        if (m_SecurityData == null)
            return null;
        else
            return m_SecurityData.get_Principal();
    }

    ;

    public void set_Principal(IPrincipal value)
    {
        get_SecurityData().set_Principal(value);
    }
    ;

    public void FreeNamedDataSlot(String name)
    {
        get_Datastore().remove(name);
    }

    ;

    public Object GetData(String name)
    {
        return get_Datastore().get(name);
    }

    ;

    public void SetData(String name, Object data)
    {
        get_Datastore().put(name, data);
    }

    ;
    /*
    ///////////////////////////////////////////////////////////////////////
    //////////////////////  Header support ////////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    */
    // get the array of headers to be send out
    public Header[] InternalGetOutgoingHeaders()
    {
        // Hands out the pending outgoing headers once: both arrays are cleared, so a second call
        // returns null until InternalSetHeaders runs again.
        Header[] headers = _sendHeaders;
        _sendHeaders = null;
        _recvHeaders = null;
        return headers;
    }

    ;

    // set the headers to be send out
    public void InternalSetHeaders(Header[] headers)
    {
        // Setting outgoing headers discards the received ones, so InternalGetHeaders reports the
        // new outgoing set.
        _sendHeaders = headers;
        _recvHeaders = null;
    }

    ;

    // get the headers received from the other side
    public Header[] InternalGetHeaders()
    {
        // Pending outgoing headers take precedence; received headers are returned only when no
        // outgoing headers are pending.
        if (_sendHeaders == null)
            return _recvHeaders;
        else
            return _sendHeaders;
    }

    ;

    /**
     * Moves pending outgoing headers into msg's property dictionary, keyed by
     * GetPropertyKeyForHeader, and clears them from this context through
     * InternalGetOutgoingHeaders. Null array entries are skipped, and a later header with the same
     * key overwrites an earlier one.
     */
    public void PropagateOutgoingHeadersToMessage(IMessage msg)
    {
        Header[] outHearders = null;
        IDictionary dictionary = null;
        Header outHearder = null;

        outHearders = this.InternalGetOutgoingHeaders();

        if (outHearders == null)
            return;

        dictionary = msg.get_Properties_IMessage();

        for (int i = 0; i < outHearders.length; i++)
        {
            outHearder = outHearders[i];

            if (outHearder != null)
            {
                String key = LogicalCallContext.GetPropertyKeyForHeader(outHearder);
                dictionary.set_Item_IDictionary(key, outHearder);
            }
        }
    }

    /**
     * For example, Name "Foo" with HeaderNamespace "ns" gives "Foo, ns", a null namespace gives
     * "Foo", and a null header gives null.
     */
    public static String GetPropertyKeyForHeader(Header header)
    {
        if (header == null)
            return null;

        if (header.HeaderNamespace == null)
        {
            return header.Name;
        }
        else
        {
            return header.Name.concat(", ").concat(header.HeaderNamespace);
        }
    }

    /**
     * Stores as received headers every property whose key does not start with "__" and whose value
     * is a Header. It makes two passes over one enumerator: the first counts the matches, and the
     * second fills an array of exactly that size after Reset. Pending outgoing headers are
     * cleared, and when nothing matches the received headers become null.
     */
    public void PropagateIncomingHeadersToCallContext(IMessage msg)
    {
        IInternalMessage internalMessage = null;
        IDictionary dictionary = null;
        IDictionaryEnumerator enumerator = null;
        int count = 0;
        String key = "";
        Header[] headers = null;
        Header header = null;

        internalMessage = (msg instanceof IInternalMessage) ? (IInternalMessage)msg : (IInternalMessage)null;

        // Only a message known to be an IInternalMessage can stop early; on that path the existing
        // received and outgoing headers are left unchanged.
        if (internalMessage != null && !internalMessage.HasProperties_IInternalMessage())
        {
            // No properties
            return;
        }

        dictionary = msg.get_Properties_IMessage();
        enumerator = dictionary.GetEnumerator_IDictionary();
        while (enumerator.MoveNext_IEnumerator())
        {

            key = (String)(enumerator.get_Key_IDictionaryEnumerator());

            // Double-underscore keys are the reserved message fields, such as those in
            // MCMDictionary.MCMkeys, not headers; each key is cast to String, so a non-String key
            // throws.
            if (key.startsWith("__"))
                continue;

            header = (enumerator.get_Value_IDictionaryEnumerator() instanceof Header) ? (Header)(enumerator
                    .get_Value_IDictionaryEnumerator()) : (Header)null;

            if (header == null)
                continue;

            // header value
            count++;
        }

        headers = null;
        if (count > 0)
        {
            headers = new Header[count];
            count = 0;
            // The second pass must apply exactly the filters of the first, or the index would run
            // past the array or leave null slots.
            enumerator.Reset_IEnumerator();

            while (enumerator.MoveNext_IEnumerator())
            {
                key = (String)(enumerator.get_Key_IDictionaryEnumerator());

                if (key.startsWith("__"))
                    continue;

                header = (enumerator.get_Value_IDictionaryEnumerator() instanceof Header) ? (Header)(enumerator
                        .get_Value_IDictionaryEnumerator()) : (Header)null;

                if (header == null)
                    continue;

                headers[count++] = header;
            }
        }

        this._recvHeaders = headers;
        this._sendHeaders = null;
    }
}
