/*
 * Each getter returns a fixed literal, and nothing is read from configuration, so every caller
 * gets the same values.
 */
package system.Security.Util;

import system.Objectpeer;

/**
 * The assembly identity parts written into security XML: the class attribute's Version, Culture
 * and PublicKeyToken, and the element's version attribute.
 */
public final class INetConfig extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public static String getCulture() {
		return "neutral";
	}

	public static String getPublicKeyToken() {
		return "b77a5c561934e089";
	}

	public static String getVerisonFromPolicy() {
		return "1.0.5000.0";
	}

	public static String getVersion() {
		return "1";
	}
}
