package system.IO;

import java.util.regex.Pattern;

public class __FileFilter{
	public static final String AN_iNET = "system";
	/**
	 * Matches against the whole name: ? becomes an optional non-dot character and * any run, so
	 * "*.txt" matches "a.txt".
	 */
	protected static boolean pathMatches(String file,String searchPattern){
		searchPattern = searchPattern.replaceAll("[?]", "([^.]?)");
		searchPattern = searchPattern.replaceAll("[*]", "(.*)");
		return Pattern.matches(searchPattern,file);
	}
}
