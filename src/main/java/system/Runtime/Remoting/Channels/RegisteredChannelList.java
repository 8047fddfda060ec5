/*
 * An array-backed list of registered channels. It offers indexed access, counts of all, receiving
 * and sending entries, and lookup of an index by channel or by name. The three count getters treat
 * a null array as empty, but the indexed accessors and both lookups require it to be non-null.
 */
package system.Runtime.Remoting.Channels;

import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.string;

public class RegisteredChannelList extends Objectpeer
{
	public static final String AN_iNET="mscorlib";
	public RegisteredChannel[] _channels;
	public RegisteredChannelList()
	{
		super();
		_channels=new RegisteredChannel[0];
	}
	public RegisteredChannelList(RegisteredChannel[] channels)
	{
		super();
		// Keeps the caller's array itself rather than a copy, so later changes to that array show
		// through.
		_channels=channels;
	}
	public RegisteredChannel[] get_RegisteredChannels()
	{
		return _channels;
	}
	public int get_Count()
	{
		if(_channels!=null)
		{
			return _channels.length;
		}
		else
		{
			return 0;
		}
	}
	public IChannel GetChannel(int index)
	{
		return _channels[index].get_Channel();
	}
	public boolean IsSender(int index)
	{
		return _channels[index].IsSender();
	}
	public boolean IsReceiver(int index)
	{
		return _channels[index].IsReceiver();
	}
	public int get_ReceiverCount()
	{
		int i=0;
		if(_channels==null)
		{
			return 0;
		}
		else
		{
			i=0;
			int count=0;
			for(;i<_channels.length;i++)
			{
				if(IsReceiver(i))
				{
					count++;
				}
			}
			return count;
		}
	}
	public int get_SenderCount()
	{
		int i=0;
		if(_channels==null)
		{
			return 0;
		}
		else
		{
			i=0;
			int count=0;
			for(;i<_channels.length;i++)
			{
				if(IsSender(i))
				{
					count++;
				}
			}
			return count;
		}
	}
	public int FindChannelIndex(IChannel channel)
	{
		Object channObj=channel;
		// Returns the first index whose channel Objectpeer.Equals reports equal, or -1 when none
		// does.
		for(int i=0;i<_channels.length;i++)
		{
			if(Objectpeer.Equals(channObj, GetChannel(i)))
			{
				return i;
			}
		}
		return -1;
	}
	public int FindChannelIndex(String name)
	{
		for(int i=0;i<_channels.length;i++)
		{
			// Names compare case-insensitively under the invariant culture, so "Tcp" finds a
			// channel named "tcp"; the first match wins, else -1.
			if(string.Compare(name, GetChannel(i).get_ChannelName_IChannel(), true, CultureInfo.get_InvariantCulture())==0)
			{
				return i;
			}
		}
		return -1;
	}
}
