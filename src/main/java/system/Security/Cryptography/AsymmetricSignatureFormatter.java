/*
 * Abstract signer over an asymmetric key. Subclasses sign a raw hash, and CreateSignature adapts a
 * finished HashAlgorithm to that call.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.Objectpeer;

public abstract class AsymmetricSignatureFormatter extends Objectpeer {
	public static final String AN_iNET="mscorlib";
	
	
	public abstract byte[] CreateSignature_U0(byte[] rgbHash);

	/**
	 * Sets the hash algorithm from hash.toString() first, so the subclass signs get_Hash() under
	 * the right algorithm name.
	 */
	public byte[] CreateSignature(HashAlgorithm hash)
	{
		if( hash == null )
		{
			throw new ArgumentNullException("hash");
		}
		this.SetHashAlgorithm(hash.toString());
		return CreateSignature_U0(hash.get_Hash());
	}
	
	public abstract void SetHashAlgorithm(String strName);
	
	public abstract void SetKey(AsymmetricAlgorithm key);
	
}
