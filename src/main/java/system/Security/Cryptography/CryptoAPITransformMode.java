/*
 * Enumeration telling a transform whether it encrypts (0) or decrypts (1). Each constant is a
 * fixed instance that holds its number in value__.
 */
package system.Security.Cryptography;

public class CryptoAPITransformMode extends system.Enum {
	public static final String AN_iNET="mscorlib";
	
	public static final CryptoAPITransformMode Encrypt = new CryptoAPITransformMode(0);
	public static final CryptoAPITransformMode Decrypt = new CryptoAPITransformMode(1);

	public CryptoAPITransformMode(){
		
	}
	
	public CryptoAPITransformMode(long ind){
		
		value__=ind;
	}

}
