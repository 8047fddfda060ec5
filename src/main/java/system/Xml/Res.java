/*
 * Both overloads return the key itself when there are no arguments. Otherwise a colon follows the
 * key, then the arguments separated by commas.
 */
package system.Xml;

import system.Objectpeer;

/**
 * Message lookup for this assembly. The tree ships no message texts, so a message is its resource
 * key followed by its arguments.
 */
public class Res extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public static String GetString(String name) {
		return name;
	}

	public static String GetString(String name, Object[] args) {
		if (args == null || args.length == 0)
			return name;
		StringBuilder sb = new StringBuilder(name);
		for (int i = 0; i < args.length; i++)
			sb.append(i == 0 ? ": " : ", ").append(args[i]);
		return sb.toString();
	}
}
