/*
 * Abstract signature checker over an asymmetric key. Subclasses verify a raw hash against a
 * signature, and VerifySignature_U1 adapts a finished HashAlgorithm to that check.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.Objectpeer;

public abstract class AsymmetricSignatureDeformatter extends Objectpeer {
	public static final String AN_iNET="mscorlib";
	
	
	public abstract void SetHashAlgorithm(String strName);
	
	public abstract void SetKey(AsymmetricAlgorithm key);
	
	public abstract boolean VerifySignature_U01(byte[] rgbHash,byte[] rgbSignature);

	/**
	 * Names the hash algorithm from hash.toString() before checking its get_Hash() bytes, so the
	 * subclass compares with the matching algorithm.
	 */
	public boolean VerifySignature_U1(HashAlgorithm hash, byte[] rgbSignature) {
		if( hash == null )
			throw new ArgumentNullException("hash");
		SetHashAlgorithm(hash.toString());
		return VerifySignature_U01(hash.get_Hash(), rgbSignature);
	}
}
