/*
 * Draws keys and IVs from RNGCryptoServiceProvider and builds each encryptor or decryptor as a
 * CryptoAPITransform, choosing the algorithm id from the key length. The key length is checked
 * with ValidKeySize before any transform is made.
 */
package system.Security.Cryptography;

/**
 * Rijndael with the 128-bit block of AES, run by CryptoAPITransform through the AES algorithm ids.
 * Other block sizes are refused.
 */
public final class RijndaelManaged extends Rijndael {
	public static final String AN_iNET = "mscorlib";

	private RNGCryptoServiceProvider _rng = new RNGCryptoServiceProvider();

	public RijndaelManaged() {
	}

	public void GenerateIV() {
		// Sized from the current block size: 16 bytes for 128 bits.
		IVValue = new byte[BlockSizeValue / 8];
		_rng.GetBytes_U0(IVValue);
	}

	public void GenerateKey() {
		KeyValue = new byte[KeySizeValue / 8];
		_rng.GetBytes_U0(KeyValue);
	}

	public ICryptoTransform CreateEncryptor_U01(byte[] rgbKey, byte[] rgbIV) {
		return NewTransform(rgbKey, rgbIV, CryptoAPITransformMode.Encrypt);
	}

	public ICryptoTransform CreateDecryptor_U01(byte[] rgbKey, byte[] rgbIV) {
		return NewTransform(rgbKey, rgbIV, CryptoAPITransformMode.Decrypt);
	}

	private ICryptoTransform NewTransform(byte[] rgbKey, byte[] rgbIV, CryptoAPITransformMode mode) {
		if (rgbKey == null)
			throw new system.ArgumentNullException("rgbKey");
		if (!ValidKeySize(rgbKey.length * 8))
			throw new CryptographicException("Cryptography_InvalidKeySize");
		if (BlockSizeValue != 128)
			throw new CryptographicException("Cryptography_InvalidBlockSize");
		// For a mode whose value__ is 2, the IV stays null; for any other mode, a missing IV is
		// filled with fresh random bytes.
		if (ModeValue.value__ != 2 && rgbIV == null) {
			rgbIV = new byte[BlockSizeValue / 8];
			_rng.GetBytes_U0(rgbIV);
		}
		// CALG_AES_128 is 0x660E; 192 and 256 bits follow it.
		int algid = 0x660E + (rgbKey.length * 8 - 128) / 64;
		// Example: a 256-bit key gives (256 - 128) / 64 = 2, so the id is 0x6610; a 192-bit key
		// gives 0x660F.
		return new CryptoAPITransform(algid, rgbKey, ModeValue, rgbIV, BlockSizeValue, FeedbackSizeValue, 0, PaddingValue, mode);
	}
}
