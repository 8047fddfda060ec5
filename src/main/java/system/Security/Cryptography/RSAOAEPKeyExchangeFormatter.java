/*
 * Wraps a symmetric key in RSA-OAEP padding and encrypts it with the stored RSA key. An
 * RSACryptoServiceProvider key receives the data through its own Encrypt_U0. For any other RSA
 * key, the block is built here from a SHA1 hash, a random seed from RngValue and two
 * PKCS1MaskGenerationMethod masks, then passed to EncryptValue_U0. SetKey must come first, and the
 * Type overload ignores its type argument.
 */
package system.Security.Cryptography;

import system.Type;

public class RSAOAEPKeyExchangeFormatter extends AsymmetricKeyExchangeFormatter
{
	public static final String AN_iNET = "mscorlib";
	public RSA _rsaKey;
	
	/**
	 * Held as a private copy: both the getter and the setter clone the array, and null stays null.
	 */
	public byte[] ParameterValue;
	public RandomNumberGenerator RngValue;
	
	public RSAOAEPKeyExchangeFormatter()
	{
	}

	public RSAOAEPKeyExchangeFormatter(AsymmetricAlgorithm key)
	{
		SetKey(key);
	}
	

	public byte[] CreateKeyExchange_U0(byte[] rgbData, Type symAlgType)
	{
		return CreateKeyExchange_U0(rgbData);
	}

	public byte[] CreateKeyExchange_U0(byte[] rgbData)
	{
		if (_rsaKey instanceof RSACryptoServiceProvider)
		{
			return ((RSACryptoServiceProvider) _rsaKey).Encrypt_U0(rgbData, true);
		}
		int cou = _rsaKey.get_KeySize() / 8;
		HashAlgorithm hash = (HashAlgorithm)CryptoConfig.CreateFromName("SHA1");
		int hashsize = hash.get_HashSize() / 8;
		// The block must hold the message plus a seed, a hash and two marker bytes. With a
		// 128-byte key and 20-byte SHA1 output, at most 86 bytes can be wrapped.
		if (rgbData.length + 2 + 2 * hashsize > cou)
		{
			throw new CryptographicException("Cryptography_Padding_EncDataTooBig");
		}
		hash.ComputeHash_U0(new byte[0]);
		// The data block is the hash of an empty input, then zero padding, 0x01 and the message.
		// For 128 bytes and a 16-byte message it is 107 bytes long, with 0x01 at index 90 and the
		// message at 91 to 106.
		byte[] bt = new byte[cou - hashsize - 1];
		CryptoConfig.ArrayCopy(hash.get_Hash(), 0, bt, 0, hashsize);
		bt[bt.length - rgbData.length - 1] = 1;
		CryptoConfig.ArrayCopy(rgbData, 0, bt, bt.length - rgbData.length, rgbData.length);
		// The generator is created lazily and then kept, so later calls reuse it unless set_Rng
		// replaces it.
		if (this.RngValue == null)
		{
			this.RngValue = RandomNumberGenerator.Create();
		}
		byte[] data = new byte[hashsize];
		RngValue.GetBytes_U0(data);
		MaskGenerationMethod mgmet = new PKCS1MaskGenerationMethod();
		byte[] mask = mgmet.GenerateMask_U0(data, bt.length);
		int i = 0;
		while (i < bt.length)
		{
			bt[i] ^= mask[i];
			i++;
		}
		// The seed is masked with a value derived from the already masked block, so the two masks
		// must be applied in this order for the deformatter to undo them.
		mask = mgmet.GenerateMask_U0(bt, hashsize);
		i = 0;
		while (i < data.length)
		{
			data[i] ^= mask[i];
			i++;
		}
		// The leading byte stays zero, followed by the masked seed and then the masked block,
		// filling exactly cou bytes.
		byte[] encoded = new byte[cou];
		CryptoConfig.ArrayCopy(data, 0, encoded, 1, data.length);
		CryptoConfig.ArrayCopy(bt, 0, encoded, data.length + 1, bt.length);
		return _rsaKey.EncryptValue_U0(encoded);
	}

	public void SetKey(AsymmetricAlgorithm key)
	{
		_rsaKey = (RSA)key;
	}

	public byte[] get_Parameter()
	{
		if (this.ParameterValue == null)
		{
			return null;
		}
		return this.ParameterValue.clone();
	}

	public void set_Parameter_U0(byte[] value)
	{
		if (value == null)
		{
			this.ParameterValue = value;
			return;
		}
		this.ParameterValue = value.clone();
	}

	public String get_Parameters()
	{
		return null;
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
