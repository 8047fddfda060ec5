/*
 * Feeds HashAlgorithm data into a JDK SHA-1 MessageDigest. HashCore_U0 appends slices, and
 * HashFinal returns the 20-byte digest and resets it for reuse. Initialize discards pending input.
 */
package system.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest computed by the JDK's MessageDigest.
 */
public final class SHA1Managed extends SHA1 {
	public final static String AN_iNET = "mscorlib";

	private MessageDigest md;

	public SHA1Managed(){
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			throw new CryptographicException("Cryptography_CSP_CouldNotAcquire");
		}
	}

	protected void HashCore_U0(byte[] array, int ibStart, int cbSize){
		md.update(array, ibStart, cbSize);
	}

	protected byte[] HashFinal(){
		return md.digest();
	}

	public void Initialize(){
		md.reset();
	}
}
