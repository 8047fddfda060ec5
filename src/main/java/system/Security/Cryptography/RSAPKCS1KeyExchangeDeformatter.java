/*
 * Unwraps a symmetric key protected with PKCS#1 v1.5 type 2 padding. An RSACryptoServiceProvider
 * key decrypts through its own Decrypt_U0. Other RSA keys run DecryptValue_U0, and the padding is
 * checked and stripped here. RngValue is only stored and returned; decryption never reads it.
 */
package system.Security.Cryptography;

public class RSAPKCS1KeyExchangeDeformatter extends AsymmetricKeyExchangeDeformatter
{
	public static final String AN_iNET = "mscorlib";
	
	public RSA _rsaKey;
	
	public RandomNumberGenerator RngValue;
	
	public RSAPKCS1KeyExchangeDeformatter()
	{
	}
	
	public RSAPKCS1KeyExchangeDeformatter(AsymmetricAlgorithm key)
	{
		SetKey(key);
	}
	
	public void SetKey(AsymmetricAlgorithm key)
	{
		this._rsaKey = (RSA)key;
	}
	
	@Override
	public byte[] DecryptKeyExchange_U0(byte[] rgbIn)
	{
		if (this._rsaKey == null)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_PKCS1Decoding");
		}
		if (this._rsaKey instanceof RSACryptoServiceProvider)
		{
			return ((RSACryptoServiceProvider) this._rsaKey).Decrypt_U0(rgbIn, false);
		}
		byte[] data = this._rsaKey.DecryptValue_U0(rgbIn);
		// A valid block starts with 0x00 0x02 and needs at least 11 bytes: two header bytes, eight
		// padding bytes and the zero separator.
		boolean error = data == null || data.length < 11 || data[0] != 0 || data[1] != 2;
		int sep = -1;
		if (!error)
		{
			// find the zero separator after at least eight bytes of padding
			for (int j = 2; j < data.length; j++)
			{
				// Only the first zero at or after index 2 is kept, because later zeros belong to
				// the key itself.
				if (data[j] == 0 && sep < 0)
				{
					sep = j;
				}
			}
			// A separator before index 10 means fewer than eight padding bytes. When no zero
			// exists, sep stays -1 and is rejected too.
			if (sep < 10)
			{
				error = true;
			}
		}
		if (error)
		{
			throw new CryptographicUnexpectedOperationException("Cryptography_MissingKey");
		}
		// The key is everything after the separator, so a separator at index 20 in a 128-byte
		// block yields 107 bytes.
		int i = sep + 1;
		byte[] res = new byte[data.length - i];
		CryptoConfig.ArrayCopy(data, i, res, 0, res.length);
		return res;
	}

	@Override
	public String get_Parameters()
	{
		return null;
	}
	
	@Override
	public void set_Parameters(final String value)
	{
	}
	
	public RandomNumberGenerator get_RNG()
	{
		return this.RngValue;
	}
	
	public void set_RNG(RandomNumberGenerator value)
	{
		this.RngValue = value;
	}
}
