package system.Runtime.Remoting.Messaging;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.Objectpeer;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.IdentityHolder;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.ServerIdentity;
import system.environment;
import system.string;

public class InternalSink extends Objectpeer
{

	public final static String AN_iNET = "mscorlib";
	
    public InternalSink()
    {
    }

    // A null request message is answered with an error return message
    public static IMessage ValidateMessage(IMessage reqMsg)
    {
        // Returns null when the message passes; any non-null result is an error reply to send back
        // instead.
        IMessage IMsg = null;

        IMsg = null;

        if (reqMsg == null)
        {

            // Make a ReturnMessage
            IMsg = new ReturnMessage(new ArgumentNullException("reqMsg"), null); // ArgumentNullException

            return IMsg;

        }

        return IMsg;
    }
    ;

    /**
     * Returns null for anything but a construction call. A construction call gets an error reply,
     * since async activation is refused here.
     */
    public static IMessage DisallowAsyncActivation(IMessage reqMsg)
    {
        IConstructionCallMessage CCMsg = null;

        CCMsg = (reqMsg instanceof IConstructionCallMessage) ? (IConstructionCallMessage)reqMsg : (IConstructionCallMessage)null;

        if (CCMsg == null)
            return null;

        // request for async activation aren't supported
        return new ReturnMessage(new RemotingException("Async Activation not supported!"), null);
    }
    ;

    /**
     * Looks first for an identity carried by the message or its wrapper chain, then resolves one
     * by uri. Throws ArgumentException if neither finds one.
     */
    public static Identity GetIdentity(IMessage reqMsg)
    {
        Identity identy = null;
        String _uri = "";
        identy = null;

        IInternalMessage iim = (reqMsg instanceof IInternalMessage) ? (IInternalMessage)reqMsg : (IInternalMessage)null;

        if (iim != null)
        {
            identy = iim.get_IdentityObject_IInternalMessage();
        }
        else
        {
            InternalMessageWrapper immw = (reqMsg instanceof InternalMessageWrapper) ? (InternalMessageWrapper)reqMsg
                    : (InternalMessageWrapper)null;
            if (immw != null)
                identy = (Identity)immw.GetIdentityObject();
        }

        if (identy != null)
            return identy;

        _uri = InternalSink.GetURI(reqMsg);

        // if identity was not in message; try to resolve it from _uri
        identy = IdentityHolder.ResolveIdentity(_uri);

        if (identy != null)
            return identy;

        // No identity could be found for the message's uri
        throw new ArgumentException(string.Format(environment.GetResourceString("Remoting_ServerObjectNotFound"),
                _uri));
    }
    ;

    /**
     * Unlike GetIdentity, this returns null when nothing resolves, and it ignores a uri match that
     * is not a ServerIdentity.
     */
    public static ServerIdentity GetServerIdentity(IMessage reqMsg)
    {
        ServerIdentity srvID = null;
        boolean bOurMsg = false;
        String objURI = null;

        IInternalMessage iim = null;
        if ((reqMsg instanceof IInternalMessage))
            iim = (IInternalMessage)reqMsg;

        // bOurMsg records that the message can hold a server identity resolved by uri below.
        if (iim != null)
        {
            srvID = iim.get_ServerIdentityObject_IInternalMessage();
            bOurMsg = true;
        }
        else
        {
            InternalMessageWrapper immw = (reqMsg instanceof InternalMessageWrapper) ? (InternalMessageWrapper)reqMsg
                    : (InternalMessageWrapper)null;

            if (immw != null)
                srvID = (ServerIdentity)immw.GetServerIdentityObject();
        }

        if (srvID == null)
        {
            objURI = InternalSink.GetURI(reqMsg);

            // The cross-appdomain uri is resolved under its server-suffixed name, so "XAPPDMN_URI"
            // looks up "XAPPDMN_URIServer".
            if (objURI.equals("XAPPDMN_URI"))
                objURI = objURI.concat("Server");

            Identity id = IdentityHolder.ResolveIdentity(objURI);
            if ((id instanceof ServerIdentity))
            {
                srvID = (ServerIdentity)id;

                // Only cache the server identity on internal messages
                if (bOurMsg)
                    iim.set_ServerIdentityObject_IInternalMessage(srvID);
            }
        }

        return srvID;
    }
    ;

    /**
     * Method messages give their uri directly. Other messages fall back to the __Uri property, and
     * the result is null if that is absent too.
     */
    public static String GetURI(IMessage msg)
    {
        String _uri = null;
        IMethodMessage ImethMsg = null;
        IDictionary property = null;

        ImethMsg = (msg instanceof IMethodMessage) ? (IMethodMessage)msg : (IMethodMessage)null;

        if (ImethMsg != null)
        {
            _uri = ImethMsg.get_Uri_IMethodMessage();
            return _uri;
        }

        // Try to get the _Uri from the message
        property = msg.get_Properties_IMessage();
        if (property != null)
            _uri = (String)property.get_Item_IDictionary("__Uri");

        return _uri;
    }
    ;
}
