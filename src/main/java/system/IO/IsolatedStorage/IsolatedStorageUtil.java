/*
 * Holds shared isolated-storage settings and the user quota lookup.
 */
package system.IO.IsolatedStorage;

public final class IsolatedStorageUtil {
	public static final String AN_iNET = "mscorlib";

	private static String s_configPath;
	protected static String s_seperator;

	/**
	 * Returns Long.MAX_VALUE whether the argument is true or false, so the quota never limits
	 * anything.
	 */
	protected static long GetUserQuotaSize(boolean _isAssebmly){
		if(_isAssebmly)
		  return Long.MAX_VALUE;
		return Long.MAX_VALUE;
	}

}
