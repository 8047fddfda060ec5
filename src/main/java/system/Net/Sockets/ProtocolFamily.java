/*
 * Enum-style class of protocol family codes, each constant holding the same value as the
 * AddressFamily constant of the same name, from -1 for Unknown to 29 for Max.
 */
package system.Net.Sockets;

public final class ProtocolFamily extends system.Enum {

	public ProtocolFamily() {
		type = 3;
	}

	/**
	 * The only value constructor takes a long, so the int literals below widen to long; it passes
	 * the value to the superclass and then sets type to 3 as the no-argument constructor does.
	 */
	public ProtocolFamily(long i) {
		super(i);
		type = 3;
	}
	public static final String AN_iNET = "system";
	
	public static final ProtocolFamily AppleTalk = new ProtocolFamily(16);
	public static final ProtocolFamily Atm = new ProtocolFamily(22);
	public static final ProtocolFamily Banyan = new ProtocolFamily(21);
	public static final ProtocolFamily Ccitt = new ProtocolFamily(10);
	public static final ProtocolFamily Chaos = new ProtocolFamily(5);
	public static final ProtocolFamily Cluster = new ProtocolFamily(24);
	public static final ProtocolFamily DataKit = new ProtocolFamily(9);
	public static final ProtocolFamily DataLink = new ProtocolFamily(13);
	public static final ProtocolFamily DecNet = new ProtocolFamily(12);

	public static final ProtocolFamily Ecma = new ProtocolFamily(8);
	public static final ProtocolFamily FireFox = new ProtocolFamily(19);
	public static final ProtocolFamily HyperChannel = new ProtocolFamily(15);
	public static final ProtocolFamily Ieee12844 = new ProtocolFamily(25);
	public static final ProtocolFamily ImpLink = new ProtocolFamily(3);
	public static final ProtocolFamily InterNetwork = new ProtocolFamily(2);
	/**
	 * Ipx and NS share 6, and Iso and Osi share 7, as distinct objects with equal values, so a
	 * value comparison cannot tell these aliases apart.
	 */
	public static final ProtocolFamily Ipx = new ProtocolFamily(
			6);
	public static final ProtocolFamily InterNetworkV6 = new ProtocolFamily(
			23);
	public static final ProtocolFamily NS = new ProtocolFamily(6);
	public static final ProtocolFamily Iso = new ProtocolFamily(7);
	public static final ProtocolFamily Osi = new ProtocolFamily(7);
	public static final ProtocolFamily Irda = new ProtocolFamily(26);
	public static final ProtocolFamily Lat = new ProtocolFamily(14);
	public static final ProtocolFamily Max = new ProtocolFamily(29);
	public static final ProtocolFamily NetBios = new ProtocolFamily(17);
	public static final ProtocolFamily NetworkDesigners = new ProtocolFamily(28);
	public static final ProtocolFamily Pup = new ProtocolFamily(4);
	public static final ProtocolFamily Sna = new ProtocolFamily(11);
	public static final ProtocolFamily Unix = new ProtocolFamily(1);
	/**
	 * Unknown at -1 and Unspecified at 0 are the only non-positive codes.
	 */
	public static final ProtocolFamily Unknown = new ProtocolFamily(-1);
	public static final ProtocolFamily Unspecified = new ProtocolFamily(0);
	public static final ProtocolFamily VoiceView = new ProtocolFamily(18);

}
