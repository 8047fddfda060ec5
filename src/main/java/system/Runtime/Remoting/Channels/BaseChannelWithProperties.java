/*
 * Exposes a channel's properties as one aggregate dictionary: the channel's own entries come
 * first, followed by the properties of each sink in its chain. The chain starts at
 * SinksWithProperties and is walked as a server chain if that head is a server sink, and as a
 * client chain otherwise.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.IDictionary;
import system.Collections.arrayList;

public abstract class BaseChannelWithProperties extends BaseChannelObjectWithProperties {
    public static final String AN_iNET = "mscorlib";
    /**
     * Head of the sink chain whose properties join the channel's; while it is null, only the
     * channel's own properties are exposed.
     */
    protected IChannelSinkBase SinksWithProperties;
    
    public BaseChannelWithProperties() {
        SinksWithProperties = null;
    }
    
    public IDictionary get_Properties(){
        arrayList alist = null;
        IServerChannelSink ISCSink = null;
        IDictionary dict = null;
        IDictionary diction = null;
        IClientChannelSink clientSink = null;
        alist = new arrayList();
        alist.Add(this);


        if (this.SinksWithProperties == null)
        {
            return new AggregateDictionary(alist);
        }
        // A server sink is followed through its next-server links; any other head is treated as a
        // client sink further down.
        ISCSink = this.SinksWithProperties instanceof IServerChannelSink ? (IServerChannelSink )this.SinksWithProperties : null;

        if (ISCSink != null)
        {
            while (ISCSink != null)
            {
                dict = ISCSink.get_Properties_IChannelSinkBase();
                // Sinks that return null properties are skipped rather than added as entries.
                if (dict != null)
                {
                    alist.Add(dict);
                }
                ISCSink = ISCSink.get_NextChannelSink_IServerChannelSink();

            }
            return (new AggregateDictionary(alist));
        }

        clientSink = (IClientChannelSink )this.SinksWithProperties;
        while (clientSink != null)
        {
            diction = clientSink.get_Properties_IChannelSinkBase();
            if (diction != null)
            {
                alist.Add(diction);
            }

            clientSink = clientSink.get_NextChannelSink_IClientChannelSink();

        }
        return new AggregateDictionary(alist);

        
    }
}
