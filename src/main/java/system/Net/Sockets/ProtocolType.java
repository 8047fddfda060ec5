/*
 * Enum-style class of protocol codes built through the long constructor, which hands the value to
 * the superclass and then sets type to 3; values run from -1 for Unknown to 1257 for SpxII.
 */
package system.Net.Sockets;

public class ProtocolType extends system.Enum {
	
	public ProtocolType() {
		type = 3;
	}
	
	public ProtocolType(long i) {
		super(i);
		type = 3;
	}
	
	public static final String AN_iNET = "system";
	public static final ProtocolType Ggp = new ProtocolType(3);
	public static final ProtocolType Icmp = new ProtocolType(1);
	public static final ProtocolType Idp = new ProtocolType(22);
	public static final ProtocolType Igmp = new ProtocolType(2);
	public static final ProtocolType IP = new ProtocolType(0);
	public static final ProtocolType IPv6 = new ProtocolType(41);
	/**
	 * Ipx, Spx and SpxII use 1000, 1256 and 1257, above the 0 to 255 range of the other
	 * non-negative codes.
	 */
	public static final ProtocolType Ipx = new ProtocolType(1000);
	public static final ProtocolType ND = new ProtocolType(77);
	public static final ProtocolType Pup = new ProtocolType(12);
	public static final ProtocolType Raw = new ProtocolType(255);
	public static final ProtocolType Spx = new ProtocolType(1256);
	public static final ProtocolType SpxII = new ProtocolType(1257);
	public static final ProtocolType Tcp = new ProtocolType(6);
	public static final ProtocolType Udp = new ProtocolType(17);
	public static final ProtocolType Unknown = new ProtocolType(-1);
	
	
}
