/*
 * Enum-style class whose two values, Read (0) and Write (1), the CryptoStream constructor switches
 * on through value__.
 */
package system.Security.Cryptography;

public class CryptoStreamMode extends system.Enum
{
	
	public static final String AN_iNET="mscorlib";
	public static final CryptoStreamMode Read = new CryptoStreamMode(0L);
	public static final CryptoStreamMode Write = new CryptoStreamMode(1L);

	public CryptoStreamMode() {
		super();
	}

	public CryptoStreamMode(long value) {
			super();
			value__=value;
	}
}
