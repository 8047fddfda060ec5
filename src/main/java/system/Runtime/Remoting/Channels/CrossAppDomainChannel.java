/*
 * Supplies the per-application-domain channel that links domains inside one process.
 * get_AppDomainChannel lazily creates one instance and stores it in the current domain's remoting
 * data, and RegisterChannel hands that instance to ChannelServices. On the sending side,
 * CreateMessageSink turns the endpoint data that get_ChannelData publishes on the receiving side
 * into a CrossAppDomainSink keyed by the target domain. Methods with an interface-name suffix
 * forward to the plain versions. Listening does nothing, Parse returns null and URL lookup is not
 * supported.
 */
package system.Runtime.Remoting.Channels;

import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.RemotingException;
import system.Threading.Monitor;
import system.Threading.thread;
import system.environment;

import utils.ByrefPtr;

//================================================================================
// Represents the singleton CrossAppdomainChannel of the appdomain 
//================================================================================
public class CrossAppDomainChannel extends Objectpeer implements IChannelSender, IChannelReceiver, IChannel
{

	
	public static  final String AN_iNET = "mscorlib";

	/**
	 * Fetches or creates the instance stored in the current domain's remoting data before
	 * registering it.
	 */
	public static void RegisterChannel()
    {
        // Register the channel for our wellknown name
        CrossAppDomainChannel appDomainChannel = null;
        appDomainChannel = get_AppDomainChannel();                      
        ChannelServices.RegisterChannelInternal(appDomainChannel);
    }

    
    
    // lock object
    public static Object staticSyncObject = new Object();

    public static CrossAppDomainChannel get_AppDomainChannel()
    {
        CrossAppDomainChannel CrossChannel = null;
        Object obj = null;
        
        // Fast path without locking: once a channel is stored for the current domain, it is
        // returned directly.
        if (get_gAppDomainChannel() != null)
            return get_gAppDomainChannel();

        // The candidate is built before the lock is taken. If another thread stores its own first,
        // this one is discarded and the stored instance is returned, so every caller in a domain
        // gets the same object.
        CrossChannel = new CrossAppDomainChannel();

        obj = staticSyncObject;
        
        Monitor.Enter(staticSyncObject);
        
        try
        {
            if (get_gAppDomainChannel() == null)
            {
                set_gAppDomainChannel(CrossChannel);
            }
            return get_gAppDomainChannel();
        }
        finally
        {

            // Released in finally so a failure inside the block cannot leave the lock held.
            Monitor.Exit(obj);
        }

    }

 // static accessors for the singleton appdomainchannel object

    public static CrossAppDomainChannel get_gAppDomainChannel()
    {
        // The instance lives in the domain's channel-services data rather than in a static field,
        // so each application domain has its own channel.
        return thread.GetDomain().get_RemotingData().get_ChannelServicesData().xadmessageSink;
    }

    public static void set_gAppDomainChannel(CrossAppDomainChannel value)
    {
        thread.GetDomain().get_RemotingData().get_ChannelServicesData().xadmessageSink = value;
    }

    public static final String _channelName = "XAPPDMN";
    public static final String _channelURI = "XAPPDMN_URI";

    



    /**
     * Returns null when it cannot serve the target. A URL with no data throws only when it starts
     * with XAPPDMN, and any other URL yields null. With data, only a CrossAppDomainData whose
     * process GUID equals this process's GUID yields a sink, found or created for the data's
     * domain. Null URL and null data also yield null.
     */
    public IMessageSink CreateMessageSink(String url, Object data, 
                                                              String objectURI, ByrefPtr byrefArg)
    { objectURI = null;
        IMessageSink sink = null;

        if (url != null && data == null)
        {
            if(url.startsWith("XAPPDMN") == true)
            {
                throw new RemotingException(environment.GetResourceString("Remoting_AppDomains_NYI"));
            }
        }
        else
        {
            
            if (data instanceof CrossAppDomainData)
            {
                CrossAppDomainData xadData = (CrossAppDomainData)data;
                if((xadData!= null)  && (
                    (xadData.get_ProcessGuid().equals(Identity.get_ProcessGuid()))))
                {
                    // This is an activation/connect request of an AppDomain in this Process
                     
                    int  srvContextID = xadData.get_ContextID();
                    int  srvDomainID = xadData.get_DomainID();
                    // Sinks are shared per server domain id, so two endpoints in the same domain
                    // reuse one sink.
                    sink = CrossAppDomainSink.FindOrCreateSink(srvContextID, srvDomainID);
                }
            }
        }

        return sink;
    }

    /**
     * Suffixed members like this one are the interface-qualified entry points and only delegate to
     * the plain member.
     */
    public IMessageSink CreateMessageSink_IChannelSender(String url, Object data,
                                                              String objectURI, ByrefPtr byrefArg)
    {
        return CreateMessageSink(url, data, objectURI, byrefArg);
    }
    
    public final String Parse(String url, String objectURI, ByrefPtr byrefArg)
    {
        return null;
    }

    public final String Parse_IChannel(String url, String objectURI, ByrefPtr byrefArg)
    {
        return Parse(url, objectURI, byrefArg);
    }

    public String get_ChannelName()
    {
        return _channelName;
    }
    public String get_ChannelName_IChannel()
    {
        return get_ChannelName();
    }
    public String get_ChannelURI()
    {
        return _channelURI;
    }
    public int get_ChannelPriority()
    {
        // Fixed priority value, the same for every instance.
        return 100;
    }
    public int get_ChannelPriority_IChannel()
    {
        return get_ChannelPriority();
    }
    public void StartListening(Object data){}
    public void StartListening_IChannelReceiver(Object data)
    {
        StartListening(data);
    }
    public void StopListening(Object data){}
    public void StopListening_IChannelReceiver(Object data)
    {
        StopListening(data);
    }
    public String[] GetUrlsForUri(String objectURI)
    {
        throw new NotSupportedException(environment.GetResourceString("NotSupported_Method"));
    }
    public String[] GetUrlsForUri_IChannelReceiver(String objectURI)
    {
        return GetUrlsForUri(objectURI);
    }
    public Object get_ChannelData()
    {
        // Builds a fresh endpoint description on each call from the default context id, the
        // current domain id and the process GUID. CreateMessageSink in another domain matches the
        // GUID and reads the two ids.
        return new CrossAppDomainData(Context.get_DefaultContext().get_InternalContextID(),
                                                       thread.GetDomainID(), 
                                                       Identity.get_ProcessGuid());
    }
    public Object get_ChannelData_IChannelReceiver()
    {
        return get_ChannelData();
    }


}
