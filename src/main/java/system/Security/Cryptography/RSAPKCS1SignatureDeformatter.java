/*
 * Checks RSA PKCS#1 v1.5 signatures against a precomputed hash. SetHashAlgorithm maps a hash name
 * to an OID and SetKey stores the key, and both must come before VerifySignature_U01. An
 * RSACryptoServiceProvider key verifies through VerifyHash_U02. For other keys, the expected
 * padded block is rebuilt here and compared with the result of the public operation on the
 * signature.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;

public class RSAPKCS1SignatureDeformatter extends AsymmetricSignatureDeformatter
{
	public static final String AN_iNET = "mscorlib";
	
	public RSA _rsaKey;

	public String _strOID;

	public RSAPKCS1SignatureDeformatter()
	{	
	}
	
	public RSAPKCS1SignatureDeformatter(AsymmetricAlgorithm key)
	{
		this.SetKey(key);
	}
	
	public void SetHashAlgorithm(String strName)
	{
		this._strOID = CryptoConfig.MapNameToOID(strName);
	}
	
	public void SetKey(AsymmetricAlgorithm key)
	{
		this._rsaKey = (RSA)key;
	}
	
	public boolean VerifySignature_U01(byte[] rgbHash, byte[] rgbSignature)
	{
		if (this._strOID == null)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_MissingOID");
		}
		if (this._rsaKey == null)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_MissingKey");
		}
		if (rgbHash == null)
		{
			throw new ArgumentNullException("rgbHash");
		}
		if (rgbSignature == null)
		{
			throw new ArgumentNullException("rgbSignature");
		}
		if (this._rsaKey instanceof RSACryptoServiceProvider)
		{
			return ((RSACryptoServiceProvider) this._rsaKey).VerifyHash_U02(rgbHash, this._strOID, rgbSignature);
		}
		int cou = this._rsaKey.get_KeySize() / 8;
		byte[] bt = new byte[cou];
		byte[] oid = CryptoConfig.EncodeOID(this._strOID);
		int len = oid.length;
		// Builds a DER DigestInfo: a SEQUENCE (48) containing a SEQUENCE of the encoded OID and a
		// NULL (5, 0), followed by an OCTET STRING (4) holding the hash. Each length is written as
		// a single byte.
		byte[] data = new byte[len + 8 + rgbHash.length];
		data[0] = 48;
		data[1] = (byte)(data.length - 2);
		data[2] = 48;
		data[3] = (byte)(oid.length + 2);
		System.arraycopy(oid, 0, data, 4, len);
		data[4 + len] = 5;
		data[4 + len + 1] = 0;
		data[4 + len + 2] = 4;
		data[4 + len + 3] = (byte)rgbHash.length;
		System.arraycopy(rgbHash, 0, data, len + 8, rgbHash.length);
		// rem is the room left for the 0x00 0x01 header, the 0xFF run and the zero separator. For
		// a 128-byte key and a 35-byte DigestInfo it is 93, which gives 0xFF in bytes 2 to 91,
		// zero at 92 and the DigestInfo at 93 to 127.
		int rem = cou - data.length;
		if (rem <= 2)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_InvalidOID");
		}
		bt[0] = 0;
		bt[1] = 1;
		for (int i = 2; i < rem - 1; i++)
		{
			bt[i] = -1;
		}
		bt[rem - 1] = 0;
		System.arraycopy(data, 0, bt, rem, data.length);
		// The signature is opened with the public operation, and the result must equal the rebuilt
		// block byte for byte, including its length.
		byte[] res = _rsaKey.EncryptValue_U0(rgbSignature);
		return java.util.Arrays.equals(res, bt);
	}

}
