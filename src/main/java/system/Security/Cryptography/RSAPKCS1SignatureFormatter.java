/*
 * Produces RSA PKCS#1 v1.5 signatures over a precomputed hash. It needs both the hash OID set by
 * SetHashAlgorithm and the key set by SetKey. An RSACryptoServiceProvider key signs through
 * SignHash_U0. Other keys get the DigestInfo and 0xFF padding built here and passed through the
 * private operation DecryptValue_U0, in the same layout that RSAPKCS1SignatureDeformatter rebuilds
 * for comparison.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;

public class RSAPKCS1SignatureFormatter extends AsymmetricSignatureFormatter
{
	public static final String AN_iNET = "mscorlib";
	
	public RSA _rsaKey;

	public String _strOID;
	
	public RSAPKCS1SignatureFormatter(AsymmetricAlgorithm key)
	{
		SetKey(key);
	}
	
	public RSAPKCS1SignatureFormatter()
	{
	}
	
	public byte[] CreateSignature_U0(byte[] rgbHash)
	{
		if (_strOID == null)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_MissingOID");
		}
		if (_rsaKey == null)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_MissingKey");
		}
		if (rgbHash == null)
		{
			throw new ArgumentNullException("rgbHash");
		}
		if (_rsaKey instanceof RSACryptoServiceProvider)
		{
			return ((RSACryptoServiceProvider) this._rsaKey).SignHash_U0(rgbHash, this._strOID);
		}
		int cou = this._rsaKey.get_KeySize() / 8;
		byte[] bt = new byte[cou];
		byte[] oid = CryptoConfig.EncodeOID(_strOID);
		int len = oid.length;
		// The DigestInfo length is the OID length plus eight header bytes plus the hash, so a
		// 7-byte OID and a 20-byte hash give 35 bytes.
		byte[] data = new byte[len + 8 + rgbHash.length];
		data[0] = 48;
		data[1] = (byte)(data.length - 2);
		data[2] = 48;
		data[3] = (byte)(oid.length + 2);
		CryptoConfig.ArrayCopy(oid, 0, data, 4, len);
		data[4 + len] = 5;
		data[4 + len + 1] = 0;
		data[4 + len + 2] = 4;
		data[4 + len + 3] = (byte)rgbHash.length;
		CryptoConfig.ArrayCopy(rgbHash, 0, data, len + 8, rgbHash.length);
		int remain = cou - data.length;
		// At least three bytes must remain for 0x00, 0x01 and the separator, so an OID and hash
		// too large for the key are rejected here.
		if (remain <= 2)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_InvalidOID");
		}
		bt[0] = 0;
		bt[1] = 1;
		for (int i = 2; i < remain - 1; i++)
		{
			bt[i] = -1;
		}
		bt[remain - 1] = 0;
		CryptoConfig.ArrayCopy(data, 0, bt, remain, data.length);
		// Signing applies the private operation to the padded block, and the deformatter reverses
		// it with EncryptValue_U0.
		return _rsaKey.DecryptValue_U0(bt);
	}

	public void SetHashAlgorithm(String strName)
	{
		_strOID = CryptoConfig.MapNameToOID(strName);
	}
	
	public void SetKey(AsymmetricAlgorithm key)
	{
		_rsaKey = (RSA)key;
	}
}
