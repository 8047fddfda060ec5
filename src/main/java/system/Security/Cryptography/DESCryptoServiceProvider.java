/*
 * Concrete DES that builds transforms with CryptoAPITransform and draws keys and IVs from an
 * RNGCryptoServiceProvider created on first use. The constructor sets an 8-bit feedback size and
 * generates a key and an IV at once. The Create methods reject weak and semi-weak keys. The
 * private factories then reject mode value 3, reject mode value 4 unless the feedback size is 8,
 * and fill in a random key or IV when it is null.
 */
package system.Security.Cryptography;

public final class DESCryptoServiceProvider extends DES
{
	public static final String AN_iNET="mscorlib";

	public CspParameters _cspParams;
	public RNGCryptoServiceProvider _rng;
	
	public DESCryptoServiceProvider()
	{
			super();
			this.FeedbackSizeValue = 8;
			this.GenerateKey();
			this.GenerateIV();
	}

	
	public ICryptoTransform CreateDecryptor_U01(byte[] rgbKey, byte[] rgbIV)
	{
		if (DES.IsWeakKey_U0(rgbKey))
		{
			throw new CryptographicException("Cryptography_InvalidKey_Weak", "DES");
		}
		if (DES.IsSemiWeakKey_U0(rgbKey))
		{
			throw new CryptographicException("Cryptography_InvalidKey_SemiWeak", "DES");
		}
		return this._NewDecryptor_U02(rgbKey, this.ModeValue, rgbIV, this.FeedbackSizeValue);
	}

	
	public ICryptoTransform CreateEncryptor_U01(byte[] rgbKey, byte[] rgbIV)
	{
		if (DES.IsWeakKey_U0(rgbKey))
		{
			throw new CryptographicException("Cryptography_InvalidKey_Weak", "DES");
		}
		if (DES.IsSemiWeakKey_U0(rgbKey))
		{
			throw new CryptographicException("Cryptography_InvalidKey_SemiWeak", "DES");
		}
		return this._NewEncryptor_U02(rgbKey, this.ModeValue, rgbIV, this.FeedbackSizeValue);
	}

	public void GenerateIV()
	{
			this.IVValue = new byte[8];
			this.get_RNG().GetBytes_U0(this.IVValue);
	}

	/**
	 * Draws random bytes into the same 8-byte array until the key is neither weak nor semi-weak.
	 */
	public void GenerateKey()
	{
			this.KeyValue = new byte[8];
			do
			{
				this.get_RNG().GetBytes_U0(this.KeyValue);
			}
			while (DES.IsWeakKey_U0(this.KeyValue) || DES.IsSemiWeakKey_U0(this.KeyValue));
	}

	/**
	 * Created on first use and reused for every later key and IV.
	 */
	private RNGCryptoServiceProvider get_RNG()
	{
	   if (this._rng == null)
	   {
			  this._rng = new RNGCryptoServiceProvider();
	   }
	   return this._rng;
	}

	/**
	 * The decrypt factory checks the mode before filling a null key, and the encrypt factory fills
	 * the key first; both pass the same arguments to CryptoAPITransform except the direction.
	 */
	private ICryptoTransform _NewDecryptor_U02(byte[] rgbKey, CipherMode mode, byte[] rgbIV, int feedbackSize)
	{
		if (mode.value__ == 3)
		{
			throw new CryptographicException("Cryptography_CSP_OFBNotSupported");
		}
		if ((mode.value__ == 4) && (feedbackSize != 8))
		{
					throw new CryptographicException("Cryptography_CSP_CFBSizeNotSupported");
		}
		if (rgbKey == null)
		{
			rgbKey = new byte[8];
			this.get_RNG().GetBytes_U0(rgbKey);
		}
		// A null IV is replaced by 8 random bytes, one 64-bit block, for every mode except value
		// 2, which keeps whatever IV was passed.
		if ((mode.value__ != 2) && (rgbIV == null))
		{
			rgbIV = new byte[8];
			this.get_RNG().GetBytes_U0(rgbIV);
		}
		return new CryptoAPITransform(26113, rgbKey, mode, rgbIV, this.BlockSizeValue, feedbackSize, 0, this.PaddingValue, CryptoAPITransformMode.Decrypt);
	}


	private ICryptoTransform _NewEncryptor_U02(byte[] rgbKey, CipherMode mode, byte[] rgbIV, int feedbackSize)
	{
		if (rgbKey == null)
		{
			rgbKey = new byte[8];
			this.get_RNG().GetBytes_U0(rgbKey);
		}
		if (mode.value__ == 3)
		{
			throw new CryptographicException("Cryptography_CSP_OFBNotSupported");
		}
		if ((mode.value__ == 4) && (feedbackSize != 8))
		{
			throw new CryptographicException("Cryptography_CSP_CFBSizeNotSupported");
		}
		if ((mode.value__ != 2) && (rgbIV == null))
		{
			rgbIV = new byte[8];
			this.get_RNG().GetBytes_U0(rgbIV);
		}
		return new CryptoAPITransform(26113, rgbKey, mode, rgbIV, this.BlockSizeValue, feedbackSize, 0, this.PaddingValue, CryptoAPITransformMode.Encrypt);
	}

}
