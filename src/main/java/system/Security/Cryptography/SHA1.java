/*
 * Base for SHA-1 hashers that fixes HashSizeValue at 160. Both Create_SHA1 overloads resolve a
 * name through CryptoConfig and cast the result to SHA1.
 */
package system.Security.Cryptography;

/**
 * Only fixes the digest size at 160 bits; concrete classes come from CryptoConfig by name.
 */
public abstract class SHA1 extends HashAlgorithm {
	public final static String AN_iNET = "mscorlib";

	public SHA1(){
		HashSizeValue = 160;
	}

	public static SHA1 Create_SHA1(String hashName){
		return (SHA1) CryptoConfig.CreateFromName(hashName);
	}

	public static SHA1 Create_SHA1(){
		return Create_SHA1("System.Security.Cryptography.SHA1");
	}
}
