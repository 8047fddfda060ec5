package system.Runtime.Remoting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import system.MarshalByRefObject;
import system.Objectpeer;
import system.Type;
import system.activator;
import system.Runtime.Remoting.Activation.RemotingXmlConfigFileData;
import system.Runtime.Remoting.Channels.IChannelSender;
import system.Runtime.Remoting.Channels.Http.HttpClientChannel;
import system.Runtime.Remoting.Channels.Tcp.TcpClientChannel;
import system.Runtime.Remoting.Messaging.IMessageSink;
import utils.ByrefPtr;

/**
 * The tables behind RemotingConfiguration: types activated here for remote clients, well-known
 * objects served here, and the types the client reaches remotely. Info stays null until
 * something is configured.
 */
public class RemotingConfigHandler extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /** What has been configured. */
    public static class RemotingConfigInfo
    {
        final HashSet exportableClasses = new HashSet();
        final HashMap wellKnownExports = new HashMap();
        final HashMap remoteTypeInfo = new HashMap();
        final HashMap remoteWellKnown = new HashMap();
        final ArrayList activatedClientEntries = new ArrayList();
        final ArrayList wellKnownClientEntries = new ArrayList();
    }

    public static RemotingConfigInfo Info;

    private static synchronized RemotingConfigInfo EnsureInfo()
    {
        if (Info == null)
            Info = new RemotingConfigInfo();
        return Info;
    }

    /** The type name part of "Namespace.Type, Assembly". */
    private static String TypeNameOf(String typeAndAssembly)
    {
        int comma = typeAndAssembly.indexOf(',');
        return (comma < 0 ? typeAndAssembly : typeAndAssembly.substring(0, comma)).trim();
    }

    public static boolean get_UrlObjRefMode()
    {
        return false;
    }

    public static void RegisterActivatedServiceType(String typeName)
    {
        EnsureInfo().exportableClasses.add(typeName);
    }

    public static boolean IsActivationAllowed(String typeName)
    {
        return Info != null && Info.exportableClasses.contains(typeName);
    }

    public static ActivatedClientTypeEntry IsRemotelyActivatedClientType(Type svrType)
    {
        return Info == null ? null : (ActivatedClientTypeEntry) Info.remoteTypeInfo.get(svrType.get_FullName());
    }

    public static WellKnownClientTypeEntry IsWellKnownClientType(Type svrType)
    {
        return Info == null ? null : (WellKnownClientTypeEntry) Info.remoteWellKnown.get(svrType.get_FullName());
    }

    public static ActivatedClientTypeEntry[] GetRegisteredActivatedClientTypes()
    {
        if (Info == null)
            return new ActivatedClientTypeEntry[0];
        return (ActivatedClientTypeEntry[]) Info.activatedClientEntries.toArray(new ActivatedClientTypeEntry[0]);
    }

    public static WellKnownClientTypeEntry[] GetRegisteredWellKnownClientTypes()
    {
        if (Info == null)
            return new WellKnownClientTypeEntry[0];
        return (WellKnownClientTypeEntry[]) Info.wellKnownClientEntries.toArray(new WellKnownClientTypeEntry[0]);
    }

    /**
     * The identity of the well-known object configured under uri; it is made on first use, and a
     * single-call identity makes a new object for each call. Null when nothing is configured
     * under uri.
     */
    public static ServerIdentity CreateWellKnownObject(String uri)
    {
        if (Info == null || uri == null)
            return null;
        RemotingXmlConfigFileData.ServerWellKnownEntry entry;
        synchronized (Info)
        {
            entry = (RemotingXmlConfigFileData.ServerWellKnownEntry) Info.wellKnownExports.get(IdentityHolder.MakeURIKey(uri));
        }
        if (entry == null)
            return null;
        synchronized (entry)
        {
            Identity existing = IdentityHolder.ResolveIdentity(uri);
            if (existing instanceof ServerIdentity && !existing.IsRemoteDisconnected())
                return (ServerIdentity) existing;
            Type type = Type.GetType(entry.TypeName, entry.AssemblyName);
            if (type == null)
                throw new RemotingException("Remoting_BadType " + entry.TypeName);
            MarshalByRefObject obj = (MarshalByRefObject) activator.CreateInstance(type);
            RemotingServices.MarshalInternal(obj, entry.ObjectURI, type);
            ServerIdentity srvID = (ServerIdentity) IdentityHolder.ResolveIdentity(entry.ObjectURI);
            if (entry.ObjectMode.value__ == WellKnownObjectMode.Singleton.value__)
                srvID.SetSingletonObjectMode();
            else
                srvID.SetSingleCallObjectMode();
            return srvID;
        }
    }

    private static IChannelSender[] s_delayLoadChannels;

    /**
     * The client channels loaded on first need, as the machine configuration's delay-load
     * channels: the first that makes a sink for url (or for the channel data) gives it. Callers
     * hold the delay-load lock.
     */
    public static IMessageSink FindDelayLoadChannelForCreateMessageSink(String url, Object data, String objectURI, ByrefPtr objectURIRef)
    {
        objectURIRef.obj = null;
        if (s_delayLoadChannels == null)
            s_delayLoadChannels = new IChannelSender[] { new TcpClientChannel(), new HttpClientChannel() };
        for (int i = 0; i < s_delayLoadChannels.length; i++)
        {
            IMessageSink sink = s_delayLoadChannels[i].CreateMessageSink_IChannelSender(url, data, objectURI, objectURIRef);
            if (sink != null)
                return sink;
        }
        return null;
    }

    /**
     * Reads the application name, the services (well-known and activated) and the client
     * entries of the system.runtime.remoting section of filename.
     */
    public static void DoConfiguration(String filename)
    {
        Document doc;
        try
        {
            doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.File(filename));
        }
        catch (Exception e)
        {
            throw new RemotingException("Remoting_Config_ErrorsModes " + filename + ": " + e.getMessage());
        }
        NodeList apps = doc.getElementsByTagName("application");
        for (int a = 0; a < apps.getLength(); a++)
        {
            Element app = (Element) apps.item(a);
            if (app.hasAttribute("name"))
                RemotingConfiguration.set_ApplicationName(app.getAttribute("name"));
            RemotingConfigInfo info = EnsureInfo();
            NodeList services = app.getElementsByTagName("service");
            for (int s = 0; s < services.getLength(); s++)
            {
                Element service = (Element) services.item(s);
                NodeList wk = service.getElementsByTagName("wellknown");
                for (int i = 0; i < wk.getLength(); i++)
                {
                    Element e = (Element) wk.item(i);
                    String type = e.getAttribute("type");
                    int comma = type.indexOf(',');
                    WellKnownObjectMode mode = "SingleCall".equals(e.getAttribute("mode")) ? WellKnownObjectMode.SingleCall : WellKnownObjectMode.Singleton;
                    RemotingXmlConfigFileData.ServerWellKnownEntry entry = new RemotingXmlConfigFileData.ServerWellKnownEntry(
                            TypeNameOf(type), comma < 0 ? null : type.substring(comma + 1).trim(), null, e.getAttribute("objectUri"), mode);
                    synchronized (info)
                    {
                        info.wellKnownExports.put(IdentityHolder.MakeURIKey(entry.ObjectURI), entry);
                    }
                }
                NodeList act = service.getElementsByTagName("activated");
                for (int i = 0; i < act.getLength(); i++)
                    RegisterActivatedServiceType(TypeNameOf(((Element) act.item(i)).getAttribute("type")));
            }
            NodeList clients = app.getElementsByTagName("client");
            for (int c = 0; c < clients.getLength(); c++)
            {
                Element client = (Element) clients.item(c);
                String appUrl = client.getAttribute("url");
                NodeList wk = client.getElementsByTagName("wellknown");
                for (int i = 0; i < wk.getLength(); i++)
                {
                    Element e = (Element) wk.item(i);
                    WellKnownClientTypeEntry entry = new WellKnownClientTypeEntry(TypeNameOf(e.getAttribute("type")), e.getAttribute("url"));
                    if (appUrl.length() > 0)
                        entry.set_ApplicationUrl(appUrl);
                    info.wellKnownClientEntries.add(entry);
                    info.remoteWellKnown.put(entry.get_TypeName(), entry);
                }
                NodeList act = client.getElementsByTagName("activated");
                for (int i = 0; i < act.getLength(); i++)
                {
                    ActivatedClientTypeEntry entry = new ActivatedClientTypeEntry(TypeNameOf(((Element) act.item(i)).getAttribute("type")), appUrl);
                    info.activatedClientEntries.add(entry);
                    info.remoteTypeInfo.put(entry.get_TypeName(), entry);
                }
            }
        }
    }
}
