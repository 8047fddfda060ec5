/*
 * Keeps a process-wide, priority-ordered registry of remoting channels and dispatches incoming
 * messages to the cross-context message sink. Registration and unregistration build a new
 * RegisteredChannelList under s_channelLock, swap it into s_registeredChannels, and then rebuild
 * the cached array of receiver channel data. Lookup methods such as GetChannel, GetUrlsForObject,
 * CreateMessageSink and FindFirstHttpUrlForObject read whichever list reference is current,
 * without taking the lock. The dispatch methods count the call and resolve the target's server
 * identity, creating a well-known object if needed. They then forward the message to the lazily
 * cached cross-context sink, and on failure they turn the exception into a ReturnMessage reply
 * unless the call is one-way. The first registration into an empty list also hooks the domain
 * unload event, so every receiver stops listening when the domain goes away.
 */
package system.Runtime.Remoting.Channels;

import system.AppDomain;
import system.ArgumentNullException;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Console;
import system.EventArgs;
import system.Guid;
import system.IDisposable;
import system.MarshalByRefObject;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.InternalRemotingServices;
import system.Runtime.Remoting.Messaging.ErrorMessage;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.IMethodMessage;
import system.Runtime.Remoting.Messaging.InternalSink;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Messaging.ReturnMessage;
import system.Runtime.Remoting.Messaging.TransitionCall;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import system.Runtime.Remoting.RemotingConfigHandler;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.ServerIdentity;
import system.Threading.Monitor;
import system.Threading.thread;
import system.Type;
import system.environment;
import system.eventHandler;
import system.exception;
import system.math;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public class ChannelServices extends Objectpeer
{
  /**
   * Cached channel data from the receiver channels. It stays null until get_CurrentChannelData or
   * RefreshChannelData first runs, and every registration or unregistration rebuilds it.
   */
  private static Object[] s_currentChannelData = null;
  
  /**
   * Guards registration, unregistration and channel-data refresh. It is assigned in the static
   * block below, not at declaration.
   */
  private static Object s_channelLock;
  
  public static final String AN_iNET = "mscorlib";
  /**
   * Current channel list, ordered by descending priority. It is never edited in place: each change
   * builds a new list and assigns it here, so a reader holding the old reference keeps a
   * consistent snapshot.
   */
  private static RegisteredChannelList s_registeredChannels = new RegisteredChannelList();
  /**
   * Cross-context sink, fetched once on first use by GetCrossContextChannelSink and reused for
   * every dispatch.
   */
  private static IMessageSink xCtxChannel;

  public static Perf_Contexts GetPrivateContextsPerfCounters()
  {
	 return null;
  }

  public static Perf_Contexts GetGlobalContextsPerfCounters()
  {
    return null;
  }

  /**
   * Counters are only adjusted when the value field is nonzero, both here and in
   * perf_globalContexts below.
   */
  private static Perf_Contexts perf_Contexts = new Perf_Contexts();

  private static Perf_Contexts perf_globalContexts = new Perf_Contexts();

  public ChannelServices()
  {
  }

  /**
   * Rebuilds the channel-data cache under the channel lock, so the cache cannot be rebuilt while a
   * registration is swapping the list.
   */
  public static void RefreshChannelData()
  {
    Object cLock = s_channelLock;
    Monitor.Enter(cLock);
    try
    {
      s_currentChannelData = CollectChannelDataFromChannels();
    }
    finally
    {
      Monitor.Exit(cLock);
    }
  }

  /**
   * Builds the cache lazily on first read. The result is never null after the refresh, because
   * CollectChannelDataFromChannels always returns an array, possibly empty.
   */
  public static Object[] get_CurrentChannelData()
  {
    if (s_currentChannelData != null) {
      return s_currentChannelData;
    }
    RefreshChannelData();
    return s_currentChannelData;
  }

  /**
   * Runs after the field initializers above it, so s_registeredChannels gets a second fresh empty
   * list here, and the lock exists only from this point on.
   */
  static
  {
    s_currentChannelData = null;

    s_channelLock = new Object();

    s_registeredChannels = new RegisteredChannelList();
  }

  /**
   * Makes sure the well-known channels are registered, then walks the list in priority order and
   * gathers the channel data of each receiver. Senders are skipped, and a null slot raises a
   * RemotingException. For example, three receivers giving A, null, B produce [A, null, B] with c
   * = 2, which is then compacted to [A, B].
   */
  public static Object[] CollectChannelDataFromChannels()
  {
    IChannel currentChannel = null;
    Object currentChannelData = null;

    RemotingServices.RegisterWellKnownChannels();

    RegisteredChannelList RChannelList = s_registeredChannels;
    int channelCount = RChannelList.get_Count();
    int receiveCount = RChannelList.get_ReceiverCount();
    // One slot per receiver, filled in list order by the loop below. j indexes these slots, while
    // c counts only the non-null entries.
    Object[] receiveObj = new Object[(int)(math.checkUInt32(receiveCount) & 0xFFFFFFFFL)];
    int c = 0;
    int j = 0;
    for (int i = 0; i < channelCount; i++)
    {
      currentChannel = RChannelList.GetChannel(i);
      if (currentChannel == null)
      {
        throw new RemotingException(string.Format(environment.GetResourceString("Remoting_ChannelNotRegistered"), ""));
      }

      if (RChannelList.IsReceiver(i))
      {
        currentChannelData=((IChannelReceiver)currentChannel).get_ChannelData_IChannelReceiver();
        receiveObj[j] = currentChannelData;
        if (currentChannelData != null) {
          c++;
        }
        j++;
      }
    }

    // When every receiver supplied data, the array is returned as it stands and no compacted copy
    // is made.
    if (c == receiveCount) {
      return receiveObj;
    }

    // drop the receivers that supplied no channel data
    Object[] cObj = new Object[(int)(math.checkUInt32(c) & 0xFFFFFFFFL)];
    int m = 0;
    for (int n = 0; n < receiveCount; n++)
    {
      Object chdata = receiveObj[n];
      if (chdata != null)
      {
        cObj[(m++)] = chdata;
      }
    }
    receiveObj = cObj;

    return receiveObj;
  }

  /**
   * The remote-call count lives in the current app domain's remoting data, so each domain keeps
   * its own total rather than sharing a static one.
   */
  public static long get_remoteCalls()
  {
    return thread.GetDomain().get_RemotingData().get_ChannelServicesData().remoteCalls;
  }

  public static void set_remoteCalls(long value)
  {
    thread.GetDomain().get_RemotingData().get_ChannelServicesData().remoteCalls = value;
  }

  public static void RegisterChannel(IChannel chnl)
  {
    RegisterChannelInternal(chnl);
  }

  /**
   * Inserts the channel so the list stays sorted by descending priority. A new channel goes after
   * all existing channels whose priority is greater than or equal to its own, so channels with
   * equal priority keep their registration order. Example: with priorities [10, 5, 0], registering
   * a channel of priority 5 copies 10 and 5, places the new channel at index 2, then shifts 0 to
   * index 3, giving [10, 5, new, 0].
   */
  public static void RegisterChannelInternal(IChannel chnl)
  {
    String channelName = "";
    RegisteredChannelList RChannelList = null;
    RegisteredChannel[] RChannels = null;
    RegisteredChannel[] registChannels = null;
    int channelPriority = 0;
    int channelLength = 0;
    RegisteredChannel rchannel = null;

    if (chnl == null) {
      throw new ArgumentNullException("chnl");
    }
    Object CLock = s_channelLock;
    Monitor.Enter(CLock);
    try
    {
      channelName = chnl.get_ChannelName_IChannel();

      RChannelList = s_registeredChannels;

      // Only non-empty names are checked for duplicates, so any number of unnamed channels can be
      // registered side by side.
      if ((channelName != null) &&
        (string.get_Length(channelName) != 0) &&
        (-1 != RChannelList.FindChannelIndex(chnl
        .get_ChannelName_IChannel())))
      {
        throw new RemotingException(string.Format(environment.GetResourceString("Remoting_ChannelNameAlreadyRegistered"), chnl.get_ChannelName_IChannel()));
      }

      RChannels = RChannelList.get_RegisteredChannels();

      registChannels = null;
      if (RChannels == null)
        registChannels = new RegisteredChannel[1];
      else
      {
        // The new array has one more slot than the current list, to hold the added channel.
        registChannels = new RegisteredChannel[(int)(math.checkUInt32(RChannels.length + 1) & 0xFFFFFFFFL)];
      }

      // A one-slot array means the list was null or empty. That case skips the priority walk and
      // takes the first-registration branch below.
      if (registChannels.length != 1)
      {
        channelPriority = chnl.get_ChannelPriority_IChannel();

        // keep the list ordered by descending priority
        channelLength = 0;
        while (channelLength < RChannels.length)
        {
          rchannel = RChannels[channelLength];
          if (channelPriority <= rchannel.get_Channel()
            .get_ChannelPriority_IChannel())
          {
            registChannels[channelLength] = rchannel;
            channelLength++;
            continue;
          }
          registChannels[channelLength] = new RegisteredChannel(chnl);
          break;
        }

        // If the walk ran off the end, no existing channel had a lower priority, so the new
        // channel is appended last. Otherwise, the remaining old entries are shifted up one place
        // past the inserted channel.
        if (channelLength == RChannels.length)
        {
          registChannels[RChannels.length] = new RegisteredChannel(chnl);
        } else {
          for (; channelLength < RChannels.length; channelLength++)
          {
            registChannels[(channelLength + 1)] = RChannels[channelLength];
          }
        }
      }
      else
      {    	  
          // Parameter types matching UnloadHandler(Object, EventArgs), resolved through the lazily
          // cached Class fields at the bottom of the class.
          Class[] argTypes = {(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass), (eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass)};
          // Registers the static UnloadHandler (null target) on the current domain's unload event.
          // This happens whenever the list goes from empty to one channel.
          AppDomain.get_CurrentDomain().add_DomainUnload(new eventHandler(null, MethodInfo.GetMethodInfo((channelServicesClass == null ? (channelServicesClass = classForName("system.Runtime.Remoting.Channels.ChannelServices")) : channelServicesClass), "UnloadHandler", argTypes)));
          registChannels[0] = new RegisteredChannel(chnl);
      }

      s_registeredChannels = new RegisteredChannelList(registChannels);

      // RefreshChannelData takes the same lock again while it is still held here.
      RefreshChannelData();
    }
    finally
    {
      Monitor.Exit(CLock);
    }
  }

  /**
   * Removes a registered channel. A null argument skips removal and only refreshes the channel
   * data, while an unregistered channel raises a RemotingException. A receiver is told to stop
   * listening before it is dropped from the new list.
   */
  public static void UnregisterChannel(IChannel chnl)
  {
	Object cLock = s_channelLock;
    Monitor.Enter(cLock);
    try
    {

    RegisteredChannelList rchannList = null;
    int channIndex = 0;
    int i = 0;
    int j = 0;
    RegisteredChannel[] RChannels = null;
    RegisteredChannel[] chans = null;
    IChannelReceiver chanReceiver = null;
    if (chnl != null)
    {
      rchannList = s_registeredChannels;

      channIndex = rchannList.FindChannelIndex(chnl);
      if (-1 == channIndex)
      {
        throw new RemotingException(string.Format(environment.GetResourceString("Remoting_ChannelNotRegistered"), chnl.get_ChannelName_IChannel()));
      }

      RChannels = rchannList.get_RegisteredChannels();

      chans = null;
      // The index was found, so the list holds at least one entry and length - 1 is never
      // negative.
      chans = new RegisteredChannel[(int)(math.checkUInt32(RChannels.length - 1) & 0xFFFFFFFFL)];

      chanReceiver = (chnl instanceof IChannelReceiver) ? (IChannelReceiver)chnl : null;

      if (chanReceiver != null)
      {
    	  chanReceiver.StopListening_IChannelReceiver(null);
      }

      // Copies every entry except the one at channIndex, preserving the priority order of the
      // rest.
      i = 0; for (j = 0; j < RChannels.length; j++)
      {
        if (j != channIndex) {
          chans[(i++)] = RChannels[j];
        }
      }
      // The channel counters are decremented only when their value field is nonzero.
      if (perf_Contexts.value != 0) {
        perf_Contexts.cChannels = (perf_Contexts.cChannels - 1);
      }
      if (perf_globalContexts.value != 0) {
        perf_globalContexts.cChannels = (perf_globalContexts.cChannels - 1);
      }

      s_registeredChannels = new RegisteredChannelList(chans);
    }

    RefreshChannelData();
    }
    finally
    {
      Monitor.Exit(cLock);
    }
  }

  /**
   * Returns the registered channels in priority order, except CrossAppDomainChannel instances.
   */
  public static IChannel[] get_RegisteredChannels()
  {
    RegisteredChannelList rcList = null;
    int count = 0;
    int i = 0;
    int j = 0;

    IChannel[] channels = null;
    IChannel chann = null;

    rcList = s_registeredChannels;

    count = rcList.get_Count();
    // An empty list returns a zero-length array before the count - 1 sizing below is reached.
    if (count == 0) {
      return new IChannel[0];
    }
    // the cross-app-domain channel is not reported
    i = count - 1;
    // The array has count - 1 slots, and the loop fills them with every channel that is not a
    // CrossAppDomainChannel.
    channels = new IChannel[(int)(math.checkUInt32(i) & 0xFFFFFFFFL)];

    for (int m = 0; m < count; m++)
    {
      chann = rcList.GetChannel(m);

      if (((chann instanceof CrossAppDomainChannel) ? (CrossAppDomainChannel)chann : null) != null) {
        continue;
      }
      channels[(j++)] = chann;
    }

    return channels;
  }

  /**
   * Asks each sender channel, in priority order, to create a sink for the url and data, and stops
   * at the first non-null sink. The incoming objectURI value is ignored. The object URI returned
   * through objectURIRef is whatever the last consulted sender wrote, or the url itself when no
   * sender set one.
   */
  public static IMessageSink CreateMessageSink(String url, Object data, String objectURI,ByrefPtr objectURIRef)
  {
    objectURI = (String)objectURIRef.obj;
    IMessageSink messageSink = null;
    RegisteredChannelList rcList = null;
    IChannelSender channelSender = null;
    
    objectURI = null;
    rcList = ChannelServices.s_registeredChannels;
    int count = rcList.get_Count();

    for (int t = 0; t < count; t++)
    {
      if (rcList.IsSender(t))
    	{
    	  channelSender = (IChannelSender)rcList.GetChannel(t);   
    	  // Each sender receives the URI left by the previous sender, starting from null.
    	  ByrefPtr uriRef = new ByrefPtr(objectURI);
          messageSink=channelSender.CreateMessageSink_IChannelSender(url, data, objectURI, uriRef);
          objectURI=(String)uriRef.obj;
          if (messageSink != null)
	        {
	          break;
	        }
       }
    }

    if (objectURI != null)
    {
      objectURIRef.obj = objectURI;

      return messageSink;
    }

    // No sender supplied a URI, so the url doubles as the object URI. With a null url, this yields
    // null.
    objectURI = url;
    objectURIRef.obj = objectURI;

    return messageSink;
  }

  /**
   * Uses a null url, so only the data decides which sender builds a sink, and the URI that comes
   * back is discarded.
   */
  public static IMessageSink CreateMessageSink(Object data)
  {
    String str = "";
    ByrefPtr ptr = new ByrefPtr(str);
    return CreateMessageSink(null, data,str, ptr);
  }

  /**
   * Looks the channel up by name and maps any negative index to null instead of throwing.
   */
  public static IChannel GetChannel(String name)
  {
    RegisteredChannelList rcList = s_registeredChannels;
    int index = rcList.FindChannelIndex(name);
    if (index < 0) {
      return null;
    }
    return rcList.GetChannel(index);
  }

  /**
   * Returns the URLs at which every receiver channel exposes the object's URI, with duplicates
   * removed. A null object gives null. An object with no identity or no URI gives an empty array.
   * A receiver that throws NotSupportedException is skipped and the others still contribute.
   */
  public static String[] GetUrlsForObject(MarshalByRefObject obj)
  {
    NotSupportedException exp = null;
    RegisteredChannelList rcList = null;
    int count = 0;
    boolean flag = false;
    int i = 0;
    int j = 0;
    String objuri = "";
    String currentValue = "";
    String[] currentArray = null;
    String[] urls = null;
    ICollection keysCollection = null;
    hashtable hashtb = null;
    Identity ident = null;
    IEnumerator keysEnum = null;
    IDisposable dispos = null;
    ByrefPtr flagRef = null;

    if (obj == null) {
      return (String[])null;
    }
    rcList = s_registeredChannels;
    count = rcList.get_Count();

    hashtb = new hashtable();
    flagRef = new ByrefPtr(flag ? 1 : 0);
    ident = MarshalByRefObject.GetIdentity(obj, flag, flagRef);

    flag=(flagRef.value==1);
    if (ident != null)
    {
      objuri = ident.get_ObjURI();

      if (objuri != null)
      {
        for (i = 0; i < count; i++)
        {
          if (rcList.IsReceiver(i))
          {
            try
            {
              urls = ((IChannelReceiver)rcList.GetChannel(i))
                .GetUrlsForUri_IChannelReceiver(objuri);

              for (j = 0; j < urls.length; j++)
              {
                // Keying the table by URL drops duplicates when two receivers report the same URL.
                hashtb.Add(urls[j], urls[j]);
              }
            }
            catch (NotSupportedException e)
            {
              exp = e;
            }
          }
        }
      }

    }

    keysCollection = hashtb.get_Keys();

    // The result has one slot per distinct URL, in the order the hashtable enumerates its keys.
    currentArray = new String[(int)(math.checkUInt32(keysCollection.get_Count_ICollection()) & 0xFFFFFFFFL)];
    int m = 0;

    keysEnum = keysCollection
      .GetEnumerator_IEnumerable();
    try
    {
      while (keysEnum.MoveNext_IEnumerator())
      {
        // Each key is read back as a system.string and its value field is copied into the Java
        // String array.
        currentValue =((string)keysEnum.get_Current_IEnumerator()).value;
        currentArray[(m++)] = currentValue;
      }

      return currentArray;
    }
    finally
    {
      // The enumerator is disposed, if it supports that, whether the copy succeeds or throws.
      dispos = ((keysEnum instanceof IDisposable) ? (IDisposable)keysEnum : null);

      if (dispos != null)
      {
        dispos.Dispose_IDisposable();
      }
    }
   
  }

  /**
   * Registered on the domain unload event by the first channel registration, with a signature
   * matching the argTypes built there.
   */
  public static void UnloadHandler(Object sender, EventArgs e)
  {
    StopListeningOnAllChannels();
  }

  /**
   * Stops each receiver, passing null data. Any exception ends the loop and is swallowed, so
   * receivers after the one that threw are not stopped.
   */
  public static void StopListeningOnAllChannels()
  {
    RegisteredChannelList rcList = null;
    int count = 0;
    IChannelReceiver channReceiver = null;
    try
    {
      rcList = s_registeredChannels;

      count = rcList.get_Count();

      for (int i = 0; i < count; i++)
      {
        if (rcList.IsReceiver(i))
        {
          channReceiver = (IChannelReceiver)rcList.GetChannel(i);

          channReceiver.StopListening_IChannelReceiver(null);
        }
      }
      return;
    } catch (exception e) {
    }
  }

  /**
   * Writes each channel's default string form to standard error, in priority order.
   */
  public static void DumpRegisteredChannels()
  {
    IChannel chann = null;
    RegisteredChannelList rcList = s_registeredChannels;

    int count = rcList.get_Count();
    Console.get_Error().WriteLine("Registered Channels:");
    for (int i = 0; i < count; i++)
    {
      chann = rcList.GetChannel(i);
      Console.get_Error().WriteLine(chann);
    }
  }

  /**
   * Builds the server sink chain for a receiver channel. A null provider yields a lone
   * DispatchChannelSink. Otherwise, a DispatchChannelSinkProvider is attached after the last
   * provider, so dispatch becomes the final sink. The chain is then built from the head provider,
   * and the extra provider is detached again, leaving the caller's provider chain unchanged.
   */
  public static IServerChannelSink CreateServerChannelSinkChain(IServerChannelSinkProvider provider, IChannelReceiver channel)
  {
    IServerChannelSinkProvider scsProvider = null;
    IServerChannelSink scSink = null;
    if (provider == null) {
      return new DispatchChannelSink();
    }
    scsProvider = provider;

    while (scsProvider.get_Next_IServerChannelSinkProvider() != null)
    {
      scsProvider = scsProvider.get_Next_IServerChannelSinkProvider();
    }
    
    // temporarily append the dispatch provider to build the chain
    scsProvider.set_Next_IServerChannelSinkProvider(new DispatchChannelSinkProvider());

    scSink = provider.CreateSink_IServerChannelSinkProvider(channel);

    scsProvider.set_Next_IServerChannelSinkProvider(null);

    return scSink;
  }

  /**
   * Server-side entry for an incoming message. The reply is written to replyRef. It rejects calls
   * aimed at an AppDomain, and it rejects non-public or static methods unless
   * IsMethodAllowedRemotely permits them. One-way methods are processed asynchronously and return
   * the ServerProcessing built with 1; everything else is processed synchronously and returns the
   * one built with 0.
   */
  public static ServerProcessing DispatchMessage(IServerChannelSinkStack sinkStack, IMessage msg, IMessage replyMsg, ByrefPtr replyRef)
  {
    replyMsg = (IMessage)replyRef.obj;
    ErrorMessage errorMessage = null;
    exception nestedFailure = null;
    ServerProcessing serverProcess = new ServerProcessing();
    ServerIdentity serverIdenty = null;
    IMethodCallMessage methodMsg = null;
    IMethodCallMessage methMessage=null;
    MethodInfo methInfo = null;
    exception exp = null;

    Type messageSinkType = null;

    serverProcess = new ServerProcessing(0);
    replyMsg = null;
    try
    {
      if (msg == null)
      {
        throw new ArgumentNullException("msg");
      }

      IncrementRemoteCalls();
      // Throws if the target is disconnected and no well-known object can be created, so the
      // access checks below always see a non-null identity.
      serverIdenty = CheckDisconnectedOrCreateWellKnownObject(msg);

      if (Objectpeer.Equals(serverIdenty.get_ServerType(), Type.GetType("System.AppDomain,mscorlib", null))) {
        throw new RemotingException(environment.GetResourceString("Remoting_AppDomainsCantBeCalledRemotely"));
      }

      methodMsg = (msg instanceof IMethodCallMessage) ? (IMethodCallMessage)msg : null;

      if (methodMsg != null)
      {
        methInfo = (MethodInfo)methodMsg.get_MethodBase_IMethodMessage();

        // Both conditions must hold to reject: the method is non-public or static, and
        // RemotingServices does not allow it remotely.
        if (((!methInfo.get_IsPublic()) || (methInfo.get_IsStatic()))
          && (!RemotingServices.IsMethodAllowedRemotely(methInfo)))
        {
          throw new RemotingException(environment.GetResourceString("Remoting_NonPublicOrStaticCantBeCalledRemotely"));
        }

        InternalRemotingServices.GetReflectionCachedData(methInfo);
        if (RemotingServices.IsOneWay(methInfo))
        {
          serverProcess = new ServerProcessing(1);
          GetCrossContextChannelSink().AsyncProcessMessage_IMessageSink(msg, null);
        }
        else
        {
          serverProcess = new ServerProcessing(0);
          replyMsg = GetCrossContextChannelSink().SyncProcessMessage_IMessageSink(msg);
        }
      }
      else
      {
        // A message that is not a method call is accepted only when the server object's type
        // implements IMessageSink.
        messageSinkType = Type.GetType("System.Runtime.Remoting.Messaging.IMessageSink,mscorlib", null);

        if (!messageSinkType.IsAssignableFrom(serverIdenty.get_ServerType())) {
          throw new RemotingException(environment.GetResourceString("Remoting_AppDomainsCantBeCalledRemotely"));
        }

        serverProcess = new ServerProcessing(0);
        replyMsg = GetCrossContextChannelSink().SyncProcessMessage_IMessageSink(msg);
      }

      
      replyRef.obj = replyMsg;

      return serverProcess;
    }
    catch (exception e)
    {
      exp = e;
        // A one-way call gets no reply, even if it failed after being marked one-way. Any other
        // failure becomes a ReturnMessage carrying the exception. If building that reply itself
        // throws, the reply stays null.
        if (serverProcess.value__ != ServerProcessing.OneWay.value__)
        {
          try
          {
            if (msg == null)
            {
              // With no incoming message, an ErrorMessage stands in as the method message for the
              // ReturnMessage.
              errorMessage = new ErrorMessage();
            }
            else
            {
              methMessage = (IMethodCallMessage)msg;
            }

            if (errorMessage != null)
              methMessage = errorMessage;
            replyMsg = new ReturnMessage(exp, methMessage);
            if (msg != null)
            {
              ((ReturnMessage)replyMsg).SetLogicalCallContext((LogicalCallContext)msg
                .get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey));
            }
          }
          catch (exception e2)
          {
            nestedFailure = e2;
          }
        }

      replyRef.obj = replyMsg;
      return serverProcess;
    }
  }

  /**
   * Reports remoting events to the CLR profiler. On value 0, it obtains a cookie for an outgoing
   * message and stores it in the message properties under "CORProfilerCookie" when cookie tracking
   * is on. On value 1, it reads that cookie back, falling back to Guid.Empty, and reports the
   * reply. Other values do nothing, and either case returns early when remoting tracking is off.
   */
  public static void NotifyProfiler(IMessage msg, RemotingProfilerEvent profilerEvent)
  {
    Guid sentCookie = new Guid();
    Guid replyCookie = new Guid();

    Object obj = null;

    RemotingProfilerEvent rpEnvent = new RemotingProfilerEvent();

    rpEnvent = (RemotingProfilerEvent)profilerEvent.MemberwiseClone();

    switch (rpEnvent.value__)
    {
    case 0:
      if (!RemotingServices.CORProfilerTrackRemoting()) {
        return;
      }
      ByrefPtr cookieRef = new ByrefPtr(sentCookie);
      RemotingServices.CORProfilerRemotingClientSendingMessage(sentCookie, cookieRef, false);
      sentCookie=(Guid)cookieRef.obj;

      if (!RemotingServices.CORProfilerTrackRemotingCookie()) {
        return;
      }
      msg.get_Properties_IMessage().set_Item_IDictionary("CORProfilerCookie", sentCookie); break;
    case 1:
      if (!RemotingServices.CORProfilerTrackRemoting()) {
        return;
      }
      replyCookie = ((Guid)Guid.Empty.MemberwiseClone());

      if (RemotingServices.CORProfilerTrackRemotingCookie())
      {
        obj = msg.get_Properties_IMessage().get_Item_IDictionary("CORProfilerCookie");
        if (obj != null)
        {
          replyCookie = ((Guid)((Guid)sysinfo.unbox("system.Guid,mscorlib", obj)).MemberwiseClone());
        }
      }
      RemotingServices.CORProfilerRemotingClientReceivingReply((Guid)replyCookie.MemberwiseClone(), false);
    }
  }

  /**
   * Fetches the sink once and reuses it. The check is unsynchronized, so concurrent first calls
   * may each fetch it.
   */
  public static IMessageSink GetCrossContextChannelSink()
  {
    if (xCtxChannel != null) {
      return xCtxChannel;
    }
    xCtxChannel = CrossContextChannel.get_MessageSink();
    return xCtxChannel;
  }

  /**
   * Hands a message to the cross-context sink asynchronously and returns the sink's control
   * object. TransitionCall messages skip the identity check. On failure, when a reply sink is
   * given, the exception goes to that sink as a ReturnMessage and null is returned.
   */
  public static IMessageCtrl AsyncDispatchMessage(IMessage msg, IMessageSink replySink)
  {
    exception nestedFailure = null;
    exception exp = null;

    IMethodCallMessage methodCallMsg = null;
    ReturnMessage returnMessage = null;

    IMessageCtrl msgCtrl = null;
    msgCtrl = null;
    try
    {
      if (msg == null)
      {
        throw new ArgumentNullException("msg");
      }

      IncrementRemoteCalls();
      if (((msg instanceof TransitionCall)? (TransitionCall)msg:null) == null)
      {
        CheckDisconnectedOrCreateWellKnownObject(msg);
      }
      msgCtrl = GetCrossContextChannelSink().AsyncProcessMessage_IMessageSink(msg, replySink);

      return msgCtrl;
    }
    catch (exception e)
    {
      exp = e;

      if (replySink != null)
      {
        try
        {
          methodCallMsg = (IMethodCallMessage)msg;

          returnMessage = new ReturnMessage(exp, (IMethodCallMessage)msg);

          if (msg != null)
          {
            returnMessage.SetLogicalCallContext(methodCallMsg
              .get_LogicalCallContext_IMethodMessage());
          }
          replySink.SyncProcessMessage_IMessageSink(returnMessage);
        }
        catch (exception e2)
        {
          nestedFailure = e2;
        }
      }
    }
    return msgCtrl;
  }

  /**
   * Adds to the per-domain total, and adds to both perf counters when they are enabled. The
   * counters receive cCalls truncated to int.
   */
  public static void IncrementRemoteCalls(long cCalls)
  {
    set_remoteCalls(get_remoteCalls() + cCalls);
    if (perf_Contexts.value != 0) {
      perf_Contexts.cRemoteCalls = (perf_Contexts.cRemoteCalls + (int)cCalls);
    }
    if (perf_globalContexts.value == 0) {
      return;
    }
    perf_globalContexts.cRemoteCalls = (perf_globalContexts.cRemoteCalls + (int)cCalls);
  }

  public static void IncrementRemoteCalls()
  {
    IncrementRemoteCalls(1L);
  }

  /**
   * Resolves the server identity of a message's target. When the identity is missing or remotely
   * disconnected, the message URI is used to create a well-known object; the URI "XAPPDMN_URI"
   * becomes "XAPPDMN_URIServer" before that lookup. If there is still no live identity, it throws
   * RemotingException naming the URI.
   */
  public static ServerIdentity CheckDisconnectedOrCreateWellKnownObject(IMessage msg)
  {
    String uri = null;
    ServerIdentity ident = InternalSink.GetServerIdentity(msg);
    if ((ident == null) || (ident.IsRemoteDisconnected()))
    {
      uri = InternalSink.GetURI(msg);

      if (uri != null && uri.equals("XAPPDMN_URI")) {
        uri = uri.concat("Server");
      }

      if (uri != null)
      {
        ServerIdentity newIdent = RemotingConfigHandler.CreateWellKnownObject(uri);

        // A failed creation keeps the original identity, so the check below still throws if that
        // identity is disconnected.
        if (newIdent != null) {
          ident = newIdent;
        }
      }
    }

    if ((ident == null) || (ident.IsRemoteDisconnected()))
    {
     uri = InternalSink.GetURI(msg);
     throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Disconnected"), uri));
    }

   
    return ident;
  }

  /**
   * Returns the first URL from the highest-priority HTTP receiver that reports one, or null when
   * the URI is null or no such receiver has URLs.
   */
  public static String FindFirstHttpUrlForObject(String objectUri)
  {
    RegisteredChannelList registChannList = null;
    int count = 0;
    IChannelReceiver chanReceive = null;
    String str = "";
    String[] urls = null;

    if (objectUri == null)
    {
      return null;
    }

    registChannList = s_registeredChannels;
    count = registChannList.get_Count();

    for (int i = 0; i < count; i++)
    {
      if (registChannList.IsReceiver(i))
      {
        chanReceive = (IChannelReceiver)registChannList.GetChannel(i);

        str = Objectpeer.GetType(chanReceive).get_FullName();

        // Receivers are matched by ordinal comparison of their type name against the two HTTP
        // channel type names. A match with no URLs is passed over and the search continues.
        if ((string.CompareOrdinal(str, "System.Runtime.Remoting.Channels.Http.HttpChannel") == 0) || 
        		(string.CompareOrdinal(str, "System.Runtime.Remoting.Channels.Http.HttpServerChannel") == 0))
        {
          urls = chanReceive.GetUrlsForUri_IChannelReceiver(objectUri);
          if ((urls == null) || (urls.length <= 0)) {
            continue;
          }
          return urls[0];
        }
      }
    }
    return null;
  }

  /**
   * Collects channel sink properties for a transparent proxy. A client channel sink chain is
   * walked through NextChannelSink, and each non-null Properties dictionary is combined into an
   * AggregateDictionary in chain order. Any other sink is returned only if it is itself an
   * IDictionary. A non-proxy yields null.
   */
  public static IDictionary GetChannelSinkProperties(Object obj)
  {
    IMessageSink msgSink = null;
    IDictionary dict = null;
    IClientChannelSink clientChanSink = null;
    arrayList arrList = null;
    IDictionary dics = null;

    msgSink = GetChannelSinkForProxy(obj);

    clientChanSink = (msgSink instanceof IClientChannelSink)? (IClientChannelSink)msgSink:null;
    
    if (clientChanSink != null)
    {
      arrList = new arrayList();
      do
      {
        dics = clientChanSink.get_Properties_IChannelSinkBase();

        if (dics != null) {
          arrList.Add(dics);
        }
        clientChanSink = clientChanSink.get_NextChannelSink_IClientChannelSink();
      }

      while (clientChanSink != null);
      return (IDictionary)new AggregateDictionary(arrList);
    }

    dict = (msgSink instanceof IDictionary)? (IDictionary)msgSink:null;

    if (dict == null) {
      return null;
    }
    return dict;
  }

  /**
   * Returns the channel sink of the identity behind a transparent proxy. It returns null when the
   * object is not a transparent proxy or its real proxy is not a RemotingProxy.
   */
  public static IMessageSink GetChannelSinkForProxy(Object obj)
  {
    IMessageSink msgSink = null;
    RealProxy reaproxy = null;
    RemotingProxy remoteProxy = null;
    Identity ident = null;
    msgSink = null;
    if (!RemotingServices.IsTransparentProxy(obj)) {
      return msgSink;
    }
    reaproxy = RemotingServices.GetRealProxy(obj);

    

    remoteProxy = (reaproxy instanceof RemotingProxy)? (RemotingProxy)reaproxy:null;

    if (remoteProxy == null) {
      return msgSink;
    }

    ident = remoteProxy.get_IdentityObject();
    msgSink = ident.get_ChannelSink();

    return msgSink;
  }

  /**
   * Synchronous dispatch without the access checks of DispatchMessage. TransitionCall messages
   * skip the identity check and are never treated as one-way. A one-way call is queued
   * asynchronously and returns null. A failure on a non-one-way call returns a ReturnMessage with
   * the exception and the message's logical call context.
   */
  public static IMessage SyncDispatchMessage(IMessage msg)
  {
    ErrorMessage errorMessage = null;
    exception nestedFailure = null;
    IMessage mm = null;
    boolean isoneway = false;
    MethodBase methBase = null;
    IMessageSink msgsink = null;
    exception exp = null;

    IMethodCallMessage methCallMsg = null;
    mm = null;
    isoneway = false;
    try
    {
      if (msg == null)
      {
        throw new ArgumentNullException("msg");
      }

      IncrementRemoteCalls();
      if (((msg instanceof TransitionCall)? (TransitionCall)msg:null) == null)
      {
        CheckDisconnectedOrCreateWellKnownObject(msg);
        methBase = ((IMethodMessage)msg)
          .get_MethodBase_IMethodMessage();
        isoneway = RemotingServices.IsOneWay(methBase);
      }
      msgsink = GetCrossContextChannelSink();

      if (!isoneway)
      {
        mm = msgsink.SyncProcessMessage_IMessageSink(msg);
      }
      else msgsink.AsyncProcessMessage_IMessageSink(msg, null);

      return mm;
    }
    catch (exception e)
    {
      exp = e;

        // A failure after the call was found to be one-way returns null rather than an error
        // reply.
        if (!isoneway)
        {
          try
          {
            if (msg == null)
            {
              errorMessage = new ErrorMessage();
            }
            else
            {
              methCallMsg = (IMethodCallMessage)msg;

            }

            if (errorMessage != null)
              methCallMsg = errorMessage;

            mm = new ReturnMessage(exp, methCallMsg);
            if (msg != null)
            {
              ((ReturnMessage)mm).SetLogicalCallContext(methCallMsg.get_LogicalCallContext_IMethodMessage());
            }
          }
          catch (exception e2)
          {
            nestedFailure = e2;
          }
        }

      return mm;
    }
  }
  
  /**
   * Class objects cached on first use by RegisterChannelInternal when it builds the unload
   * handler's parameter types and method lookup.
   */
  static java.lang.Class    objectClass;
  
  static java.lang.Class    eventArgsClass;
  
  static java.lang.Class    channelServicesClass;
  
  /**
   * Loads a class by name and converts a missing class into NoClassDefFoundError, which is
   * unchecked, so callers need no throws clause.
   */
  static java.lang.Class classForName(String className){
	  try{
			return Class.forName(className);
		}catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	 
  }
}
