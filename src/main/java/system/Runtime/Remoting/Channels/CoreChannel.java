/*
 * Static helpers that the remoting channels call: one shared buffer pool and request queue, a host
 * name and IPv4 address looked up once and cached, and conversion of messages to and from
 * BinaryFormatter streams. Outgoing messages are turned into their wire form and then serialized.
 * Incoming requests are read at a given type filter level, must be calls, and get the object URI
 * stamped on them. Other helpers walk sink provider chains, raise configuration errors and trim
 * the application name off a URI.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;
import system.Collections.ICollection;
import system.IO.ByteBufferPool;
import system.IO.IByteBufferPool;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Net.Dns;
import system.Net.IPAddress;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;
import system.Runtime.Remoting.Messaging.ConstructionResponse;
import system.Runtime.Remoting.Messaging.IInternalMessage;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.IMethodReturnMessage;
import system.Runtime.Remoting.Messaging.MethodCall;
import system.Runtime.Remoting.Messaging.MethodResponse;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;

/**
 * What the channels share: resource strings, the buffer pool and request queue, machine names,
 * the binary (de)serialization of messages, and helpers for sink provider chains. A message is
 * put on the wire as a MethodCall or MethodResponse, the sendable forms of a call and a reply.
 */
public class CoreChannel extends Objectpeer
{
    public static final String AN_iNET = "system.runtime.remoting";

    /**
     * Created once when the class loads; every caller of get_BufferPool shares this one instance.
     */
    private static final IByteBufferPool s_bufferPool = new ByteBufferPool(10, 4096);
    private static final RequestQueue s_requestQueue = new RequestQueue(8, 4, 250);
    private static String s_hostName;
    /**
     * Filled by the first GetMachineIp call; once set it is never null again, since a failed
     * lookup stores loopback.
     */
    private static String s_MachineIp;

    public static String GetResourceString(String key)
    {
        return system.environment.GetResourceString(key);
    }

    public static IByteBufferPool get_BufferPool()
    {
        return s_bufferPool;
    }

    public static RequestQueue get_RequestQueue()
    {
        return s_requestQueue;
    }

    public static String GetMachineName()
    {
        // Only the first call asks Dns; later calls return the cached name even if the host is
        // renamed.
        if (s_hostName == null)
            s_hostName = Dns.GetHostName();
        return s_hostName;
    }

    /** The first IPv4 address of this machine. */
    public static String GetMachineIp()
    {
        // The lookup runs once: both a found address and the loopback fallback are cached, so a
        // failed resolution is not retried on later calls.
        if (s_MachineIp == null)
        {
            try
            {
                // Addresses are taken in the order getAllByName returns them; IPv6 entries are
                // skipped and the first IPv4 one wins.
                for (java.net.InetAddress a : java.net.InetAddress.getAllByName(GetMachineName()))
                {
                    if (a instanceof java.net.Inet4Address)
                    {
                        s_MachineIp = a.getHostAddress();
                        break;
                    }
                }
            }
            catch (java.net.UnknownHostException e)
            {
                // falls back to loopback below
            }
            if (s_MachineIp == null)
                s_MachineIp = IPAddress.Loopback.ToString();
        }
        return s_MachineIp;
    }

    /** "$hostName" stands for this machine's name. */
    public static String DecodeMachineName(String machineName)
    {
        // The match is exact and case-sensitive, and machineName must not be null because equals
        // is called on it.
        if (machineName.equals("$hostName"))
            return GetMachineName();
        return machineName;
    }

    /** The sendable form of a call or a reply. */
    private static Object ToWireMessage(IMessage msg)
    {
        // The checks run in this order so that a message implementing both
        // IConstructionReturnMessage and IMethodReturnMessage becomes a ConstructionResponse.
        if (msg instanceof MethodCall || msg instanceof MethodResponse)
            return msg;
        if (msg instanceof IConstructionReturnMessage)
            return new ConstructionResponse((IConstructionReturnMessage) msg);
        if (msg instanceof IMethodReturnMessage)
            return new MethodResponse((IMethodReturnMessage) msg);
        if (msg instanceof IMethodCallMessage)
            return new MethodCall((IMethodCallMessage) msg, 0);
        return msg;
    }

    public static void SerializeBinaryMessage(IMessage msg, Stream outputStream, boolean includeVersions)
    {
        new BinaryFormatter().Serialize(outputStream, ToWireMessage(msg), null);
    }

    public static Stream SerializeBinaryMessage(IMessage msg, boolean includeVersions)
    {
        MemoryStream stream = new MemoryStream();
        SerializeBinaryMessage(msg, stream, includeVersions);
        // Rewinds to the start so the caller reads the message from its first byte, not from the
        // end where writing stopped.
        stream.set_Position(0);
        return stream;
    }

    /** The call read from inputStream, addressed to objectUri, its types filtered at securityLevel. */
    public static IMessage DeserializeBinaryRequestMessage(String objectUri, Stream inputStream, boolean bStrictBinding, TypeFilterLevel securityLevel)
    {
        BinaryFormatter formatter = new BinaryFormatter();
        // Set before Deserialize, because the parser and each type check read this level while the
        // records are read.
        formatter.set_FilterLevel(securityLevel);
        Object graph = formatter.Deserialize(inputStream, null, false);
        // A null graph also fails this test and throws.
        if (!(graph instanceof IMethodCallMessage))
            throw new RemotingException(GetResourceString("Remoting_DeserializeMessage"));
        IMethodCallMessage msg = (IMethodCallMessage) graph;
        // With a null objectUri, or a message that is not an IInternalMessage, the URI stays as it
        // was read.
        if (objectUri != null && msg instanceof IInternalMessage)
            ((IInternalMessage) msg).SetURI_IInternalMessage(objectUri);
        return msg;
    }

    public static IMessage DeserializeBinaryResponseMessage(Stream inputStream, IMethodCallMessage reqMsg, boolean bStrictBinding)
    {
        // No filter level is set here, so the formatter's default, TypeFilterLevel.Full, applies;
        // reqMsg is passed on to the formatter.
        Object graph = new BinaryFormatter().Deserialize(inputStream, null, false, reqMsg);
        if (!(graph instanceof IMessage))
            throw new RemotingException(GetResourceString("Remoting_DeserializeMessage"));
        return (IMessage) graph;
    }

    public static void CollectChannelDataFromServerSinkProviders(ChannelDataStore channelData, IServerChannelSinkProvider provider)
    {
        // Head first, each provider adds its data to the same channelData.
        while (provider != null)
        {
            provider.GetChannelData_IServerChannelSinkProvider(channelData);
            provider = provider.get_Next_IServerChannelSinkProvider();
        }
    }

    /** Puts providerToAdd at the end of providerChain and returns the chain. */
    public static IClientChannelSinkProvider AppendProviderToClientProviderChain(IClientChannelSinkProvider providerChain, IClientChannelSinkProvider providerToAdd)
    {
        // Walks to the last provider and links providerToAdd after it, keeping providerToAdd's own
        // next link, so a whole chain can be appended; a null chain makes providerToAdd the chain
        // itself.
        if (providerChain == null)
            return providerToAdd;
        IClientChannelSinkProvider provider = providerChain;
        while (provider.get_Next_IClientChannelSinkProvider() != null)
            provider = provider.get_Next_IClientChannelSinkProvider();
        provider.set_Next_IClientChannelSinkProvider(providerToAdd);
        return providerChain;
    }

    public static SinkChannelProtocol DetermineChannelProtocol(IChannel channel)
    {
        String name = channel == null ? null : channel.get_ChannelName_IChannel();
        // Case-insensitive prefix test: a channel named "https" or "HttpChannel" yields Http; a
        // null channel or name yields Other.
        if (name != null && name.toLowerCase().startsWith("http"))
            return SinkChannelProtocol.Http;
        return SinkChannelProtocol.Other;
    }

    public static void VerifyNoProviderData(String providerTypeName, ICollection providerData)
    {
        if (providerData != null && providerData.get_Count_ICollection() > 0)
            throw new RemotingException("Remoting_Providers_Config_NotExpectingProviderData " + providerTypeName);
    }

    public static void ReportUnknownProviderConfigProperty(String providerTypeName, String propertyName)
    {
        throw new RemotingException("Remoting_Providers_Config_UnknownProperty " + providerTypeName + " " + propertyName);
    }

    /** Drops a leading "/" and "<application name>/" from uri. */
    public static String RemoveApplicationNameFromUri(String uri)
    {
        if (uri == null)
            return null;
        // Example: application name "MyApp" and uri "/myapp/obj.rem" give path "myapp/obj.rem", 13
        // characters against 6, a case-insensitive prefix match and '/' at index 5, so "obj.rem"
        // is returned.
        String appName = RemotingConfiguration.get_ApplicationName();
        if (appName == null || appName.length() == 0)
            return uri;
        String path = uri.startsWith("/") ? uri.substring(1) : uri;
        // On no match, including "/MyApp/" with nothing after the slash, the original uri comes
        // back with its leading slash.
        if (path.length() > appName.length() + 1 && path.regionMatches(true, 0, appName, 0, appName.length())
                && path.charAt(appName.length()) == '/')
            return path.substring(appName.length() + 1);
        return uri;
    }

    /** Only a server hosted under IIS over SSL rewrites its URLs; this runtime hosts none. */
    public static boolean SetupUrlBashingForIisSslIfNecessary()
    {
        return false;
    }

    public static void CleanupUrlBashingForIisSslIfNecessary(boolean bBashedUrl)
    {
    }
}
