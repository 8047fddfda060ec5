/*
 * Abstract DES base on SymmetricAlgorithm: it fixes key and block size at 64 bits, creates
 * instances by name through CryptoConfig, and refuses keys that are on its weak or semi-weak
 * lists. get_Key generates a key on first use, repeating until the key passes both checks. Both
 * key accessors clone the array, so the caller and the object never share it.
 */
package system.Security.Cryptography;

import system.ArgumentException;
import system.ArgumentNullException;

public abstract class DES extends SymmetricAlgorithm
{
	public static final String AN_iNET="mscorlib";
	

	/**
	 * Each table holds one entry with minimum and maximum 0x40 bits and step 0, so 64 is the only
	 * size allowed; both are set in the static block.
	 */
	private static KeySizes[] BlockSizes;
	private static KeySizes[] LKeySizes;

	public DES()
	{
		KeySizeValue = 64;
		BlockSizeValue = 64;
		FeedbackSizeValue = this.BlockSizeValue;
		LegalBlockSizesValue = BlockSizes;
		LegalKeySizesValue = LKeySizes;
	}
	public static DES Create_DES()
	{
		return Create_DES("System.Security.Cryptography.DES");
	}
	public static DES Create_DES(String algName)
	{
		return (DES)CryptoConfig.CreateFromName(algName);
	}

	/**
	 * Length is in bytes; 8 bytes is 64 bits.
	 */
	private static boolean IsLegalKeySize_U0(byte[] rgbKey)
	{
		return rgbKey.length == 8;
	}

	/**
	 * Packs the 8 bytes big-endian into a long and compares it with twelve fixed values; a key of
	 * any other length throws CryptographicException first.
	 */
	public static boolean IsSemiWeakKey_U0(byte[] rgbKey)
	{
		if (!IsLegalKeySize_U0(rgbKey))
		{
			throw new CryptographicException("Cryptography_InvalidKeySize");
		}
		long lVal64 = QuadWordFromBigEndian_U0(rgbKey);
		return lVal64 == 143554428589179390L || lVal64 == -143554428589179391L || lVal64 == 2296870857142767345L
				|| lVal64 == -2296870857142767346L || lVal64 == 135110050437988849L || lVal64 == -2305315235293957887L
				|| lVal64 == 2305315235293957886L || lVal64 == -135110050437988850L || lVal64 == 80784550989267214L
				|| lVal64 == 2234100979542855169L || lVal64 == -2234100979542855170L || lVal64 == -80784550989267215L;
	}

	/**
	 * Same packing as IsSemiWeakKey_U0, checked against four fixed values.
	 */
	public static boolean IsWeakKey_U0(byte[] rgbKey)
	{
		if (!IsLegalKeySize_U0(rgbKey))
		{
			throw new CryptographicException("Cryptography_InvalidKeySize");
		}
		long lVal64 = QuadWordFromBigEndian_U0(rgbKey);
		return ((lVal64 == 72340172838076673L) || (lVal64 == -72340172838076674L)) || ((lVal64 == 2242545357694045710L) || (lVal64 == -2242545357694045711L));
	}

	/**
	 * Example: bytes 01 00 00 00 00 00 00 02 give 0x0100000000000002; masking with 0xffL keeps a
	 * negative byte from sign-extending over the higher bits.
	 */
	private static long QuadWordFromBigEndian_U0(byte[] block)
	{
		return (block[0] & 0xffL) << 56 | (block[1] & 0xffL) << 48 | (block[2] & 0xffL) << 40 | (block[3] & 0xffL) << 32
				| (block[4] & 0xffL) << 24 | (block[5] & 0xffL) << 16 | (block[6] & 0xffL) << 8 | block[7] & 0xffL;
	}

	public byte[] get_Key()
	{
		byte[] buffer;
		try
		{
			if (this.KeyValue == null)
			{
				do
				{
					this.GenerateKey();
				}
				while (IsWeakKey_U0(this.KeyValue) || IsSemiWeakKey_U0(this.KeyValue));
			}
			buffer = this.KeyValue.clone();
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
		return buffer;
	}

	public void set_Key_U0(byte[] value)
	{
		try
		{
			if (value == null)
			{
				throw new ArgumentNullException("value");
			}
			if (!this.ValidKeySize(value.length * 8))
			{
				throw new ArgumentException("Cryptography_InvalidKeySize");
			}
			if (IsWeakKey_U0(value))
			{
				throw new CryptographicException("Cryptography_InvalidKey_Weak", "DES");
			}
			if (IsSemiWeakKey_U0(value))
			{
				throw new CryptographicException("Cryptography_InvalidKey_SemiWeak", "DES");
			}
			this.KeyValue = value.clone();
			this.KeySizeValue = value.length * 8;
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	// rethrows any throwable unchanged without having to declare it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	static
	{
		BlockSizes = new KeySizes[] { new KeySizes(0x40, 0x40, 0) };
		LKeySizes = new KeySizes[] { new KeySizes(0x40, 0x40, 0) };
	}
}
