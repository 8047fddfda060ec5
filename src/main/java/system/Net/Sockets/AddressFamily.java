/*
 * Enum-style class of address family codes: each public constant is an instance holding an integer
 * in value__, from -1 for Unknown to 29 for Max. The constants use the int constructor, which sets
 * value__ and the type field directly.
 */
package system.Net.Sockets;

public class AddressFamily extends system.Enum {

	public AddressFamily() {
		type = 3;
	}

	public AddressFamily(int value) {
		value__ = value;
		type = 3;
	}

	/**
	 * Leaves value__ and type to the superclass constructor, unlike the two constructors above.
	 */
	public AddressFamily(long value) {
		super(value);
	}

	public static final String AN_iNET = "system";
	public static final AddressFamily AppleTalk = new AddressFamily(16);
	public static final AddressFamily Atm = new AddressFamily(22);
	public static final AddressFamily Banyan = new AddressFamily(21);
	public static final AddressFamily Ccitt = new AddressFamily(10);
	public static final AddressFamily Chaos = new AddressFamily(5);
	public static final AddressFamily Cluster = new AddressFamily(24);
	public static final AddressFamily DataKit = new AddressFamily(9);
	public static final AddressFamily DataLink = new AddressFamily(13);
	public static final AddressFamily DecNet = new AddressFamily(12);

	public static final AddressFamily Ecma = new AddressFamily(8);
	public static final AddressFamily FireFox = new AddressFamily(19);
	public static final AddressFamily HyperChannel = new AddressFamily(15);
	public static final AddressFamily Ieee12844 = new AddressFamily(25);
	public static final AddressFamily ImpLink = new AddressFamily(3);
	public static final AddressFamily InterNetwork = new AddressFamily(2);
	public static final AddressFamily InterNetworkV6 = new AddressFamily(23);
	/**
	 * Iso and Osi are separate objects with the same value 7, as are Ipx and NS with 6, so
	 * comparing references tells them apart while comparing value__ does not.
	 */
	public static final AddressFamily Iso = new AddressFamily(7);
	public static final AddressFamily Osi = new AddressFamily(7);
	public static final AddressFamily Ipx = new AddressFamily(6);
	public static final AddressFamily NS = new AddressFamily(6);
	public static final AddressFamily Irda = new AddressFamily(26);
	public static final AddressFamily Lat = new AddressFamily(14);
	public static final AddressFamily Max = new AddressFamily(29);
	public static final AddressFamily NetBios = new AddressFamily(17);
	public static final AddressFamily NetworkDesigners = new AddressFamily(28);
	public static final AddressFamily Pup = new AddressFamily(4);
	public static final AddressFamily Sna = new AddressFamily(11);
	public static final AddressFamily Unix = new AddressFamily(1);
	/**
	 * Unknown is -1 and Unspecified is 0; no constant here uses a value above Max's 29.
	 */
	public static final AddressFamily Unknown = new AddressFamily(-1);
	public static final AddressFamily Unspecified = new AddressFamily(0);
	public static final AddressFamily VoiceView = new AddressFamily(18);
}
