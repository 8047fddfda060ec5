/*
 * Keeps process-wide remoting configuration in one lazily created RemotingConfigInfo, filled from
 * registration calls or a config file. DoConfiguration walks each application element and records
 * server well-known entries keyed by normalized URI, activated service type names, and client
 * well-known and activated entries keyed by type name. It then builds and registers each declared
 * channel. Lookups read Info and treat null as nothing configured. CreateWellKnownObject later
 * turns a stored server entry into a marshalled object on demand, and
 * FindDelayLoadChannelForCreateMessageSink supplies fallback client channels.
 */
package system.Runtime.Remoting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import system.ConfigTreeParser;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Type;
import system.activator;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Reflection.ConstructorInfo;
import system.Xml.XmlAttributeCollection;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Runtime.Remoting.Activation.ActivationServices;
import system.Runtime.Remoting.Activation.RemotingXmlConfigFileData;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.IChannel;
import system.Runtime.Remoting.Channels.IChannelSender;
import system.Runtime.Remoting.Channels.Http.HttpChannel;
import system.Runtime.Remoting.Channels.Http.HttpClientChannel;
import system.Runtime.Remoting.Channels.Tcp.TcpChannel;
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
        /**
         * Type names, without assembly, that remote clients may activate. Duplicates collapse in
         * the set.
         */
        final HashSet exportableClasses = new HashSet();
        /**
         * Server well-known entries keyed by IdentityHolder.MakeURIKey of their object URI. Writes
         * and reads lock the Info object.
         */
        final HashMap wellKnownExports = new HashMap();
        /**
         * Client activated entries by type name. A later entry for the same name replaces the
         * earlier one here, but both stay in activatedClientEntries.
         */
        final HashMap remoteTypeInfo = new HashMap();
        /**
         * Client well-known entries by type name. As with remoteTypeInfo, the last entry for a
         * name wins here while the list keeps every one.
         */
        final HashMap remoteWellKnown = new HashMap();
        final ArrayList activatedClientEntries = new ArrayList();
        final ArrayList wellKnownClientEntries = new ArrayList();
    }

    /**
     * Assigned only by EnsureInfo here. Readers test it for null without taking the lock.
     */
    public static RemotingConfigInfo Info;

    /**
     * Synchronized on the class so that two first callers cannot each create a table and lose
     * entries.
     */
    private static synchronized RemotingConfigInfo EnsureInfo()
    {
        if (Info == null)
            Info = new RemotingConfigInfo();
        return Info;
    }

    /** The type name part of "Namespace.Type, Assembly". */
    private static String TypeNameOf(String typeAndAssembly)
    {
        // "Ns.Type, Asm" gives "Ns.Type", and text without a comma is returned whole after
        // trimming.
        int comma = typeAndAssembly.indexOf(',');
        return (comma < 0 ? typeAndAssembly : typeAndAssembly.substring(0, comma)).trim();
    }

    public static boolean get_UrlObjRefMode()
    {
        return false;
    }

    public static void RegisterActivatedServiceType(String typeName)
    {
        // Registering the same name again changes nothing in the set, but the listener start below
        // still runs on every call.
        EnsureInfo().exportableClasses.add(typeName);
        // Remote clients send their construction calls to the activation listener.
        ActivationServices.StartListeningForRemoteRequests();
    }

    public static boolean IsActivationAllowed(String typeName)
    {
        // An exact match against stored names, so the caller must pass the name without the
        // assembly part.
        return Info != null && Info.exportableClasses.contains(typeName);
    }

    public static ActivatedClientTypeEntry IsRemotelyActivatedClientType(Type svrType)
    {
        // Keyed by full name, matching the assembly-free names that DoConfiguration stores.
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
        // A copy in registration order, which keeps duplicates by name.
        return (ActivatedClientTypeEntry[]) Info.activatedClientEntries.toArray(new ActivatedClientTypeEntry[0]);
    }

    public static WellKnownClientTypeEntry[] GetRegisteredWellKnownClientTypes()
    {
        if (Info == null)
            return new WellKnownClientTypeEntry[0];
        // A copy in registration order; later changes to the list do not affect the returned
        // array.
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
            // Uses the same URI normalization as the insert in DoConfiguration, so lookups find
            // entries regardless of how the URI key is formed.
            entry = (RemotingXmlConfigFileData.ServerWellKnownEntry) Info.wellKnownExports.get(IdentityHolder.MakeURIKey(uri));
        }
        if (entry == null)
            return null;
        // Locking the entry makes first-time creation one at a time per URI, so concurrent callers
        // do not both build an object. Different URIs proceed in parallel.
        synchronized (entry)
        {
            Identity existing = IdentityHolder.ResolveIdentity(uri);
            // A live server identity already registered under uri is reused, while a disconnected
            // one is replaced by a fresh object.
            if (existing instanceof ServerIdentity && !existing.IsRemoteDisconnected())
                return (ServerIdentity) existing;
            // Resolved from the stored type and assembly names; an unresolvable type throws
            // RemotingException.
            Type type = Type.GetType(entry.TypeName, entry.AssemblyName);
            if (type == null)
                throw new RemotingException("Remoting_BadType " + entry.TypeName);
            // The cast throws ClassCastException if the configured type is not a
            // MarshalByRefObject.
            MarshalByRefObject obj = (MarshalByRefObject) activator.CreateInstance(type);
            // Marshalling registers an identity under the entry's ObjectURI, which the next line
            // resolves back to set its mode.
            RemotingServices.MarshalInternal(obj, entry.ObjectURI, type);
            ServerIdentity srvID = (ServerIdentity) IdentityHolder.ResolveIdentity(entry.ObjectURI);
            // Modes are compared by underlying value, not by reference.
            if (entry.ObjectMode.value__ == WellKnownObjectMode.Singleton.value__)
                srvID.SetSingletonObjectMode();
            else
                srvID.SetSingleCallObjectMode();
            return srvID;
        }
    }

    /**
     * Created on first lookup and reused for every later one.
     */
    private static IChannelSender[] s_delayLoadChannels;

    /**
     * The client channels loaded on first need, as the machine configuration's delay-load
     * channels: the first that makes a sink for url (or for the channel data) gives it. Callers
     * hold the delay-load lock.
     */
    public static IMessageSink FindDelayLoadChannelForCreateMessageSink(String url, Object data, String objectURI, ByrefPtr objectURIRef)
    {
        // Cleared first, so a null result never leaves a stale URI in the caller's holder.
        objectURIRef.obj = null;
        if (s_delayLoadChannels == null)
            s_delayLoadChannels = new IChannelSender[] { new TcpClientChannel(), new HttpClientChannel() };
        for (int i = 0; i < s_delayLoadChannels.length; i++)
        {
            IMessageSink sink = s_delayLoadChannels[i].CreateMessageSink_IChannelSender(url, data, objectURI, objectURIRef);
            // A null sink means this channel declined, so the next channel is tried.
            if (sink != null)
                return sink;
        }
        // Null when no channel makes a sink.
        return null;
    }

    /**
     * Reads the application name, the channels, the services (well-known and activated) and
     * the client entries of the system.runtime.remoting section of filename, and registers the
     * channels.
     */
    public static void DoConfiguration(String filename)
    {
        // Null when the file has no system.runtime.remoting section. In that case nothing is
        // recorded and Info may stay null.
        XmlNode section = new ConfigTreeParser().Parse(filename, "/configuration/system.runtime.remoting");
        if (section == null)
            return;
        XmlNodeList apps = section.SelectNodes("application");
        for (int a = 0; a < apps.get_Count(); a++)
        {
            XmlElement app = (XmlElement) apps.Item(a);
            // Each named application element overwrites the application name, so the last one
            // wins.
            if (app.HasAttribute("name"))
                RemotingConfiguration.set_ApplicationName(app.GetAttribute("name"));
            // Created only once an application element exists.
            RemotingConfigInfo info = EnsureInfo();
            XmlNodeList wk = app.SelectNodes("service/wellknown");
            for (int i = 0; i < wk.get_Count(); i++)
            {
                XmlElement e = (XmlElement) wk.Item(i);
                String type = e.GetAttribute("type");
                // The comma separates type from assembly. With no comma, the stored assembly name
                // is null.
                int comma = type.indexOf(',');
                // Any mode other than exactly "SingleCall", including a missing or differently
                // cased value, means Singleton.
                WellKnownObjectMode mode = "SingleCall".equals(e.GetAttribute("mode")) ? WellKnownObjectMode.SingleCall : WellKnownObjectMode.Singleton;
                RemotingXmlConfigFileData.ServerWellKnownEntry entry = new RemotingXmlConfigFileData.ServerWellKnownEntry(
                        TypeNameOf(type), comma < 0 ? null : type.substring(comma + 1).trim(), null, e.GetAttribute("objectUri"), mode);
                // Locked because CreateWellKnownObject reads this map under the same lock.
                synchronized (info)
                {
                    // A second entry with the same URI key replaces the first.
                    info.wellKnownExports.put(IdentityHolder.MakeURIKey(entry.ObjectURI), entry);
                }
            }
            XmlNodeList act = app.SelectNodes("service/activated");
            for (int i = 0; i < act.get_Count(); i++)
                RegisterActivatedServiceType(TypeNameOf(((XmlElement) act.Item(i)).GetAttribute("type")));
            XmlNodeList clients = app.SelectNodes("client");
            for (int c = 0; c < clients.get_Count(); c++)
            {
                XmlElement client = (XmlElement) clients.Item(c);
                // Serves as the application URL of this client's well-known entries and as the
                // target URL of its activated entries.
                String appUrl = client.GetAttribute("url");
                wk = client.SelectNodes("wellknown");
                for (int i = 0; i < wk.get_Count(); i++)
                {
                    XmlElement e = (XmlElement) wk.Item(i);
                    WellKnownClientTypeEntry entry = new WellKnownClientTypeEntry(TypeNameOf(e.GetAttribute("type")), e.GetAttribute("url"));
                    // An empty url leaves the entry's application URL unset.
                    if (appUrl.length() > 0)
                        entry.set_ApplicationUrl(appUrl);
                    info.wellKnownClientEntries.add(entry);
                    // Keyed by the assembly-free type name, which IsWellKnownClientType compares
                    // with a Type's full name.
                    info.remoteWellKnown.put(entry.get_TypeName(), entry);
                }
                act = client.SelectNodes("activated");
                for (int i = 0; i < act.get_Count(); i++)
                {
                    // Every activated entry of this client gets the client's url, whatever each
                    // element says.
                    ActivatedClientTypeEntry entry = new ActivatedClientTypeEntry(TypeNameOf(((XmlElement) act.Item(i)).GetAttribute("type")), appUrl);
                    info.activatedClientEntries.add(entry);
                    info.remoteTypeInfo.put(entry.get_TypeName(), entry);
                }
            }
            // Channels are made after this application's entries are stored, so a bad channel
            // throws only after those entries are recorded.
            XmlNodeList channels = app.SelectNodes("channels/channel");
            for (int c = 0; c < channels.get_Count(); c++)
                ChannelServices.RegisterChannel(CreateChannel((XmlElement) channels.Item(c)));
        }
    }

    /**
     * The channel a channel element declares: ref="tcp" or "http", or the class its type names,
     * made with the element's other attributes (port, name, ...) as its properties.
     */
    private static IChannel CreateChannel(XmlElement element)
    {
        // Every attribute except ref and type passes through as a string property, so port="8080"
        // becomes properties["port"] = "8080".
        hashtable properties = new hashtable();
        XmlAttributeCollection attributes = element.get_Attributes();
        for (int i = 0; i < attributes.get_Count(); i++)
        {
            XmlNode attribute = attributes.Item(i);
            if (!attribute.get_Name().equals("ref") && !attribute.get_Name().equals("type"))
                properties.set_Item(attribute.get_Name(), attribute.get_Value());
        }
        String ref = element.GetAttribute("ref");
        String type = element.GetAttribute("type");
        // ref wins over type: ref="tcp" selects TcpChannel even when type is also given. An
        // unknown ref, or neither attribute, yields null.
        Type channelType = ref.equals("tcp") ? Type.GetType(TcpChannel.class) : ref.equals("http") ? Type.GetType(HttpChannel.class)
                : ref.length() > 0 || type.length() == 0 ? null : Type.GetType(type, null);
        if (channelType == null)
            throw new RemotingException("Remoting_BadType " + (ref.length() > 0 ? ref : type));
        // The channel class needs a constructor that takes a single IDictionary.
        ConstructorInfo constructor = channelType.GetConstructor(new Type[] { Type.GetType(IDictionary.class) });
        if (constructor == null)
            throw new RemotingException("Remoting_BadType " + channelType.get_FullName());
        // The channel receives the whole property table and reads its settings from it.
        return (IChannel) constructor.Invoke(new Object[] { properties });
    }
}
