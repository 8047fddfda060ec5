/*
 * Wraps a symmetric key with PKCS#1 v1.5 type 2 padding and encrypts it with the stored RSA key.
 * When the key is an RSACryptoServiceProvider, the work goes to its Encrypt_U0. Otherwise the
 * padding is built from nonzero random bytes supplied by RngValue, which is created lazily on
 * first use. get_Parameters returns a fixed XML descriptor of the key exchange method.
 */
package system.Security.Cryptography;

import system.Type;

public class RSAPKCS1KeyExchangeFormatter extends AsymmetricKeyExchangeFormatter
{
	public static final String AN_iNET = "mscorlib";
	
	public RSA _rsaKey;
	public RandomNumberGenerator RngValue;
	
	public RSAPKCS1KeyExchangeFormatter()
	{
	}
	
	public RSAPKCS1KeyExchangeFormatter(AsymmetricAlgorithm key)
	{
		SetKey(key);
	}

	public byte[] CreateKeyExchange_U0(byte[] rgbData)
	{
		if (this._rsaKey instanceof RSACryptoServiceProvider)
		{
			return ((RSACryptoServiceProvider) this._rsaKey).Encrypt_U0(rgbData, false);
		}
		int cou = this._rsaKey.get_KeySize() / 8;
		// Eleven bytes are reserved for the 0x00 0x02 header, at least eight padding bytes and the
		// separator.
		if (rgbData.length + 11 > cou)
		{
			throw new CryptographicException("Cryptography_Padding_EncDataTooBig");
		}
		byte[] data = new byte[cou];
		if (this.RngValue == null)
		{
			this.RngValue = RandomNumberGenerator.Create();
		}
		// The whole block is first filled with nonzero bytes, and then the header, separator and
		// message overwrite their positions. This way the padding between them never holds a zero
		// that a decoder would take for the separator.
		this.get_Rng().GetNonZeroBytes_U0(data);
		data[0] = 0;
		data[1] = 2;
		// For a 128-byte block and a 16-byte key, the separator lands at index 111, the key fills
		// 112 to 127, and padding covers 2 to 110.
		data[cou - rgbData.length - 1] = 0;
		CryptoConfig.ArrayCopy(rgbData, 0, data, cou - rgbData.length, rgbData.length);
		return this._rsaKey.EncryptValue_U0(data);
	}
	
	public byte[] CreateKeyExchange_U0(byte[] rgbData, Type symAlgType)
	{
		return CreateKeyExchange_U0(rgbData);
	}
	
	public void SetKey(AsymmetricAlgorithm key)
	{
		this._rsaKey = (RSA)key;
	}

	public String get_Parameters()
	{
		return "<enc:KeyEncryptionMethod enc:Algorithm=\"http://www.microsoft.com/xml/security/algorithm/PKCS1-v1.5-KeyEx\" xmlns:enc=\"http://www.microsoft.com/xml/security/encryption/v1.0\" />";
	}
	
	public RandomNumberGenerator get_Rng()
	{
		return this.RngValue;
	}
	public void set_Rng(RandomNumberGenerator value)
	{
		this.RngValue = value;
	}

}
