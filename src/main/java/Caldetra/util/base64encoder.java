/*
 * getBytes uses the platform default charset, so non-ASCII input may encode differently on
 * different systems.
 */
package Caldetra.util;

/**
 * Base64 of a string's bytes, as HTTP basic authentication sends user and password.
 */
public class base64encoder {
	private base64encoder() {
	}

	public static String encode(String s) {
		return java.util.Base64.getEncoder().encodeToString(s.getBytes());
	}
}
