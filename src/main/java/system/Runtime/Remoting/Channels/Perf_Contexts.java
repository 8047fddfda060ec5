/*
 * A value type carrying three public int fields and no behaviour of its own.
 */
package system.Runtime.Remoting.Channels;

import system.ValueType;

public class Perf_Contexts extends ValueType
{
	public static final String AN_iNET="mscorlib";
	public int cRemoteCalls;
	public int cChannels;
	public int value;
}
