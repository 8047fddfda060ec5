/*
 * Enum-style constants Scheme 0, Authority 1 and Path 2, each a shared instance keeping its number
 * in the inherited value__ field.
 */
package system;

/**
 * Enumeration of the parts of a URI.
 * 
 */
public class UriPartial extends system.Enum {

	public static final java.lang.String AN_iNET = "system";
	public static final UriPartial Authority = new UriPartial(1);
	public static final UriPartial Path = new UriPartial(2);
	public static final UriPartial Scheme = new UriPartial(0);

	public UriPartial()  {
		type = 3;
	}

	public UriPartial(long value)  {
		value__ = value;
		type = 3;
	}

}
