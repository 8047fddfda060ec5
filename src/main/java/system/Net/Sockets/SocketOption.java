/*
 * Holds raw socket option numbers and option level numbers as plain int constants, not as
 * system.Enum instances like the sibling classes. Callers read them statically.
 */
package system.Net.Sockets;

import system.Objectpeer;

/**
 * Summary:
 *     Raw socket option and option level values used by the sockets layer.
 */
public final class SocketOption extends Objectpeer {

	public static final String AN_iNET = "system";

	public static final int IpAddMembership = 5;
	public static final int IpDropMembership = 6;
	public static final int IpMulticastLoop = 4;
	public static final int IpMulticastTTL = 3;
	/**
	 * Socket options apply only to IP sockets.
	 */

	public static final int OptionLevelIP = 0;


	/**
	 * Socket options apply only to TCP sockets.
	 */

	public static final int OptionLevelTCP = 6;

	public static final int SoAcceptConn = 2;

	public static final int SoBroadcast = 32;

	public static final int SoDebug = 1;

	public static final int SoDontLingee = -129;

	public static final int SoDontRoute = 16;
	public static final int SoError = 4103;

	public static final int SoExclusiveAddrUse = -5;

	public static final int SoKeepalive = 8;
	public static final int SoLinger = 128;
	/**
	 * SoMaxConn equals Integer.MAX_VALUE, the largest int.
	 */
	public static final int SoMaxConn = 2147483647;
	public static final int SoOOBInline = 256;
	public static final int SoRcvBuf = 4098;

	public static final int SoRcvLowat = 4100;
	public static final int SoRcvTimeo = 4102;
	public static final int SoReuseAddr = 4;
	public static final int SoSndBuf = 4097;
	public static final int SoSndLowat = 4099;
	public static final int SoSndTimeo = 4101;
	public static final int SoType = 4104;
	public static final int SoUseLoopback = 64;
	/**
	 * SolSocket shares 65535 with SocketOptionLevel.Socket, and OptionLevelIP (0) and
	 * OptionLevelTCP (6) match SocketOptionLevel.IP and Tcp, so the int and enum forms line up.
	 */
	public static final int SolSocket = 65535;
	public static final int TcpBSDUrgent = 28672;
	/**
	 * TcpNodelay and SoDebug both hold 1, so the number alone does not identify an option without
	 * its level.
	 */
	public static final int TcpNodelay = 1;

}
