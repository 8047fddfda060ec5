/*
 * Lists where page output may be cached as shared instances over system.Enum, from Any (0) to
 * ServerAndClient (5). PageParser compares the value__ of a parsed location with None (4) to
 * decide whether a duration and vary-by-params are required.
 */
package system.Web.UI;

public class OutputCacheLocation extends system.Enum {
	
	/*
	 * Dot Net fields
	 */
	public static OutputCacheLocation Any = new OutputCacheLocation(0L);
	public static OutputCacheLocation Client = new OutputCacheLocation(1L);
	public static OutputCacheLocation Downstream = new OutputCacheLocation(2L);
	public static OutputCacheLocation Server = new OutputCacheLocation(3L);
	public static OutputCacheLocation None = new OutputCacheLocation(4L);
	public static OutputCacheLocation ServerAndClient = new OutputCacheLocation(5L);

	/*
	 * JDKBridge Fields
	 */
	public final static String AN_iNET = "system.web";

	public OutputCacheLocation() {
		super();
	}

	public OutputCacheLocation(long value) {
		super(value);
	}

	public String toString() {
		return "system.Web.UI.OutputCacheLocation";
	}
}
