/*
 * Numeric enumeration of six request server variables, from AUTH_TYPE as 1 to SCRIPT_NAME as 6,
 * built on system.Enum.
 */
package system.Web;

public class DynamicServerVariable extends system.Enum {
	// Fields
	public static DynamicServerVariable AUTH_TYPE = new DynamicServerVariable(1L);
	public static final String AN_iNET = "system.web";
	public static DynamicServerVariable AUTH_USER = new DynamicServerVariable(2L);
	public static DynamicServerVariable PATH_INFO = new DynamicServerVariable(3L);
	public static DynamicServerVariable PATH_TRANSLATED = new DynamicServerVariable(4L);
	public static DynamicServerVariable QUERY_STRING = new DynamicServerVariable(5L);
	public static DynamicServerVariable SCRIPT_NAME = new DynamicServerVariable(6L);
	// Methods
	public DynamicServerVariable() {
	}
	public DynamicServerVariable(long value) {
		super(value);
	}
	/**
	 * Returns the type name for every value, not the member name.
	 */
	public String toString() {
		return "system.Web.DynamicServerVariable";
	}
}
