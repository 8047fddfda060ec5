/*
 * Holds one byte range, given by array, start offset and length, for HMAC hashing.
 */
package system.Web.Configuration;

import system.ValueType;

/**
 * A range of a byte array that ExtendedHMACSHA1 hashes.
 */
public class HMACBuffer extends ValueType {
	public static final String AN_iNET = "system.web";
	public byte[] buffer;
	public int start;
	public int length;
}
