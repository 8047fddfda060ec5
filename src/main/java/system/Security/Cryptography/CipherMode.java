/*
 * Enumeration of block cipher chaining modes as fixed instances numbered 1 to 5. The long
 * constructor writes its number straight into value__.
 */
package system.Security.Cryptography;

public class CipherMode extends system.Enum {
	public static final String AN_iNET="mscorlib";
	
	public static final CipherMode CBC = new CipherMode(1);
	public static final CipherMode ECB = new CipherMode(2);
	public static final CipherMode OFB = new CipherMode(3);
	public static final CipherMode CFB = new CipherMode(4);
	public static final CipherMode CTS = new CipherMode(5);
	
	public CipherMode(){
		
	}
	
	public CipherMode(long ntype){
		value__=ntype;
	}

}
