/*
 * Enum-style class whose five shared constants, Unknown 0, Basic 1, Dns 2, IPv4 3 and IPv6 4, each
 * keep their number in the value__ field inherited from system.Enum.
 */
package system;

/**
 * Indicates the type of the host name specified in a URI.
 * 
 */
public class UriHostNameType extends system.Enum {

	public static final java.lang.String AN_iNET = "system";
	public static final UriHostNameType Unknown = new UriHostNameType(0);
	public static final UriHostNameType Basic = new UriHostNameType(1);
	public static final UriHostNameType Dns = new UriHostNameType(2);
	public static final UriHostNameType IPv4 = new UriHostNameType(3);
	public static final UriHostNameType IPv6 = new UriHostNameType(4);

	public UriHostNameType()  {
		type = 3;
	}

	public UriHostNameType(long value)  {
		value__ = value;
		type = 3;
	}

}
