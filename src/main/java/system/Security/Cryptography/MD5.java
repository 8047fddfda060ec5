/*
 * Abstract MD5 base that fixes HashSizeValue at 128 bits and creates implementations by name
 * through CryptoConfig.
 */
package system.Security.Cryptography;

public abstract class MD5 extends HashAlgorithm {
	public final static String AN_iNET = "mscorlib";

	public static MD5 Create_MD5(String algName){
		return (MD5) CryptoConfig.CreateFromName(algName);
	}
	
	public MD5(){
		HashSizeValue = 128;
	}
	
	public static MD5 Create_MD5(){
		return Create_MD5("System.Security.Cryptography.MD5");
	}
}
