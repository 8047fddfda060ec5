/*
 * Feeds data from the HashAlgorithm base into a JDK MD5 MessageDigest. HashCore_U0 appends each
 * slice, and HashFinal returns the 16-byte digest, which also resets the digest for reuse.
 * Initialize discards anything appended so far.
 */
package system.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest computed by the JDK's MessageDigest.
 */
public final class MD5CryptoServiceProvider extends MD5 {
	public final static String AN_iNET = "mscorlib";

	private MessageDigest md;

	public MD5CryptoServiceProvider(){
		try {
			md = MessageDigest.getInstance("MD5");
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
