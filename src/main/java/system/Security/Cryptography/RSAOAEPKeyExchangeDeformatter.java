/*
 * Recovers a symmetric key wrapped with RSA-OAEP padding. An RSACryptoServiceProvider key decrypts
 * through its own Decrypt_U0. Any other RSA key runs the raw DecryptValue_U0, and the block is
 * then unmasked here with PKCS1MaskGenerationMethod, with the hash named by HashNameValue applied
 * to ParameterValue. SetKey must run, directly or through the constructor, before decrypting.
 */
package system.Security.Cryptography;

public class RSAOAEPKeyExchangeDeformatter extends AsymmetricKeyExchangeDeformatter
{
	public static final String AN_iNET = "mscorlib";
	public RSA _rsaKey;

	/**
	 * Name that CryptoConfig resolves to the hash algorithm, SHA1 by default.
	 */
	public String HashNameValue;

	/**
	 * Label whose hash must match the first bytes of the unmasked data block; empty by default.
	 */
	public byte[] ParameterValue;

	public RSAOAEPKeyExchangeDeformatter()
	{
		this.ParameterValue = new byte[0];
		this.HashNameValue = "SHA1";
	}

	public RSAOAEPKeyExchangeDeformatter(AsymmetricAlgorithm key)
	{
		this.ParameterValue = new byte[0];
		this.SetKey(key);
		this.HashNameValue = "SHA1";
	}

	@Override
	public byte[] DecryptKeyExchange_U0(byte[] rgbData)
	{
		if (this._rsaKey instanceof RSACryptoServiceProvider)
		{
			return ((RSACryptoServiceProvider) this._rsaKey).Decrypt_U0(rgbData, true);
		}
		byte[] res = null;
		int cou = this._rsaKey.get_KeySize() / 8;
		// Faults set this flag instead of throwing at once, so every decoding failure ends in the
		// same CryptographicException at the end.
		boolean error = false;
		byte[] bt = null;
		try
		{
			bt = this._rsaKey.DecryptValue_U0(rgbData);
		}
		catch (Throwable ex)
		{
			error = true;
		}
		HashAlgorithm hash = (HashAlgorithm)CryptoConfig.CreateFromName(this.HashNameValue);
		int hashsize = hash.get_HashSize() / 8;
		// The decrypted block must be exactly one key length and must fit a seed, a label hash and
		// the separator. With a 20-byte hash, cou must be at least 42.
		if (bt == null || bt.length != cou || cou < 2 * hashsize + 2)
		{
			error = true;
		}
		else
		{
			int i = 0;
			byte[] hashbt = new byte[hashsize];
			// Byte 0 is skipped, bytes 1 to hashsize hold the masked seed, and the rest is the
			// masked data block. For a 128-byte key and a 20-byte hash, that block is 107 bytes.
			CryptoConfig.ArrayCopy(bt, 1, hashbt, 0, hashbt.length);
			byte[] db = new byte[bt.length - hashbt.length - 1];
			CryptoConfig.ArrayCopy(bt, hashbt.length + 1, db, 0, db.length);
			MaskGenerationMethod mgmet = new PKCS1MaskGenerationMethod();
			// Unmasking reverses the encoding order: the seed is recovered first with a mask drawn
			// from the masked block, and that seed then yields the mask for the block.
			byte[] mask = mgmet.GenerateMask_U0(db, hashbt.length);
			i = 0;
			while (i < hashbt.length)
			{
				hashbt[i] ^= mask[i];
				i++;
			}
			mask = mgmet.GenerateMask_U0(hashbt, db.length);
			i = 0;
			while (i < db.length)
			{
				db[i] ^= mask[i];
				i++;
			}
			hash.ComputeHash_U0(this.ParameterValue);
			i = 0;
			while (i < hashsize)
			{
				if (db[i] != hash.get_Hash()[i])
				{
					error = true;
				}
				++i;
			}
			// After the label hash, only zero bytes may come before the 0x01 separator. Reaching
			// the end without finding it is an error, and everything after the separator is the
			// key.
			while (i < db.length && db[i] != 1)
			{
				if (db[i] != 0)
				{
					error = true;
				}
				++i;
			}
			if (i == db.length)
			{
				error = true;
			}
			else
			{
				++i;
				res = new byte[db.length - i];
				CryptoConfig.ArrayCopy(db, i, res, 0, res.length);
			}
		}
		if (!error)
		{
			return res;
		}
		throw new CryptographicException("Cryptography_OAEPDecoding");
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

	@Override
	public void SetKey(AsymmetricAlgorithm key)
	{
		this._rsaKey = (RSA) key;
	}
}
