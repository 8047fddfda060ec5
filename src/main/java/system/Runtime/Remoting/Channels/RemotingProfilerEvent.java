/*
 * Enum-style class with two constants, ClientSend as 0 and ClientReceive as 1, keeping the value
 * in value__ and setting the inherited type field to 3.
 */
package system.Runtime.Remoting.Channels;

public class RemotingProfilerEvent extends system.Enum
{
	public static final String AN_iNET="mscorlib";
	public int value__;
	public static RemotingProfilerEvent ClientSend=new RemotingProfilerEvent(0);
	public static RemotingProfilerEvent ClientReceive=new RemotingProfilerEvent(1);
	public RemotingProfilerEvent()
{
	super();
	type=3;
}
	public RemotingProfilerEvent(int value)
{
	super();
	this.value__=value;
	type=3;
}
}
