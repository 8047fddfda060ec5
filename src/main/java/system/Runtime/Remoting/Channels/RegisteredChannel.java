/*
 * Wraps a channel and records at construction, as bits in a flag byte, whether it implements the
 * sender and receiver interfaces; the two query methods test those bits.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;

public class RegisteredChannel extends Objectpeer
{
	public static final String AN_iNET="mscorlib";
	private IChannel channel;
	private byte flags;
	private static byte SENDER=1;
	private static byte RECEIVER=2;
	public RegisteredChannel(IChannel chnl)
	{
		channel=chnl;
		flags=0;
		// A channel implementing both interfaces gets both bits, giving flags 3.
		if(((chnl instanceof IChannelSender)?(IChannelSender)chnl:null)!=null)
		{
			flags|=SENDER;
		}
		if(((chnl instanceof IChannelReceiver)?(IChannelReceiver)chnl:null)==null)
		{
		
		}
		else
		{
			flags|=RECEIVER;
		}
	}
	public IChannel get_Channel()
	{
		return channel;
	}
	public boolean IsSender()
	{
		// The nested ternary reduces to (flags & SENDER) != 0.
		return ((flags&SENDER)==0?1:0)==0;
	}
	public boolean IsReceiver()
	{
		return ((flags&RECEIVER)==0?1:0)==0;
	}
}
