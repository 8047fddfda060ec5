/*
 * Wraps one javax.crypto Cipher that is created and initialized in the constructor, so each
 * instance has a fixed key, IV and direction. TransformBlock feeds bytes through Cipher.update and
 * may return fewer bytes than it was given, since the cipher holds back partial blocks.
 * TransformFinalBlock adds zero padding itself when asked, then calls doFinal to flush the rest.
 * Dispose drops the cipher reference, so any later transform call throws NullPointerException.
 */
package system.Security.Cryptography;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import system.ArgumentNullException;
import system.Objectpeer;

/**
 * The block cipher engine behind the CryptoServiceProvider classes, run by javax.crypto. The
 * algorithm id picks the cipher: 0x6601 DES, 0x6602 RC2, 0x6603 3DES (24-byte key), 0x6609 3DES
 * with a 16-byte key (K1 K2 K1), 0x660E..0x6610 AES. Modes CBC, ECB and CFB with 8-bit feedback;
 * PKCS7 padding, zero padding (kept on decryption) or none.
 */
public final class CryptoAPITransform extends Objectpeer implements ICryptoTransform {
	public static final String AN_iNET = "mscorlib";

	private Cipher _cipher;
	private int _blockSize;
	private PaddingMode _padding;
	private CryptoAPITransformMode _mode;

	public CryptoAPITransform(int algid, byte[] rgbKey, CipherMode mode, byte[] rgbIV, int blockSize, int feedbackSize,
			int effectiveKeySize, PaddingMode padding, CryptoAPITransformMode transformMode) {
		if (rgbKey == null)
			throw new ArgumentNullException("rgbKey");
		// blockSize arrives in bits and is kept in bytes, so 128 becomes 16 and 64 becomes 8. It
		// sets how many IV bytes are used and the unit for zero padding.
		this._blockSize = blockSize / 8;
		this._padding = padding;
		this._mode = transformMode;
		String alg;
		byte[] key = rgbKey;
		switch (algid) {
		case 0x6601: alg = "DES"; break;
		case 0x6602: alg = "RC2"; break;
		case 0x6603: alg = "DESede"; break;
		// The 16-byte key is stretched to 24 bytes. Bytes 0-15 go to positions 0-15, and bytes 0-7
		// are copied again to positions 16-23.
		case 0x6609:
			alg = "DESede";
			key = new byte[24];
			CryptoConfig.ArrayCopy(rgbKey, 0, key, 0, 16);
			CryptoConfig.ArrayCopy(rgbKey, 0, key, 16, 8);
			break;
		case 0x660E: case 0x660F: case 0x6610: alg = "AES"; break;
		default: throw new CryptographicException("Cryptography_AlgorithmNotSupported");
		}
		String cmode;
		// CFB is accepted only with 8-bit feedback. Any other feedbackSize, or any mode value
		// other than 1, 2 or 4, throws.
		if (mode.value__ == 1) cmode = "CBC";
		else if (mode.value__ == 2) cmode = "ECB";
		else if (mode.value__ == 4 && feedbackSize == 8) cmode = "CFB8";
		else throw new CryptographicException("Cryptography_InvalidCipherMode");
		// Zero padding is done here, so the engine itself runs without padding.
		String cpad = (padding.value__ == PaddingMode.PKCS7.value__ && !cmode.equals("CFB8")) ? "PKCS5Padding" : "NoPadding";
		// PKCS7 is asked of the JCE as PKCS5Padding, which pads the same way at these block sizes.
		// CFB8 always runs with NoPadding, because it works one byte at a time.
		try {
			_cipher = Cipher.getInstance(alg + "/" + cmode + "/" + cpad);
			// RC2 passes its effective key size through RC2ParameterSpec, plus the whole IV
			// outside ECB. Other algorithms get only the first _blockSize bytes of the IV, so a
			// 16-byte IV for DES is cut to 8. ECB takes no parameters.
			AlgorithmParameterSpec spec = null;
			if (alg.equals("RC2"))
				spec = (cmode.equals("ECB")) ? new RC2ParameterSpec(effectiveKeySize) : new RC2ParameterSpec(effectiveKeySize, rgbIV);
			else if (!cmode.equals("ECB"))
				spec = new IvParameterSpec(rgbIV, 0, _blockSize);
			// Any transform mode other than Encrypt decrypts.
			int opmode = (transformMode.value__ == CryptoAPITransformMode.Encrypt.value__) ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
			if (spec == null)
				_cipher.init(opmode, new SecretKeySpec(key, alg));
			else
				_cipher.init(opmode, new SecretKeySpec(key, alg), spec);
		} catch (GeneralSecurityException e) {
			throw new CryptographicException(e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new CryptographicException(e.getMessage());
		}
	}

	public int TransformBlock_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
		if (inputBuffer == null)
			throw new ArgumentNullException("inputBuffer");
		if (outputBuffer == null)
			throw new ArgumentNullException("outputBuffer");
		// update returns null when it only buffered the input, and 0 is reported then. The
		// outputBuffer must have room for out.length bytes starting at outputOffset.
		byte[] out = _cipher.update(inputBuffer, inputOffset, inputCount);
		if (out == null)
			return 0;
		CryptoConfig.ArrayCopy(out, 0, outputBuffer, outputOffset, out.length);
		return out.length;
	}

	/**
	 * Ends the message; the cipher is then ready for the next one with the same key and IV.
	 */
	public byte[] TransformFinalBlock_U0(byte[] inputBuffer, int inputOffset, int inputCount) {
		if (inputBuffer == null)
			throw new ArgumentNullException("inputBuffer");
		byte[] in = inputBuffer;
		// Zero padding is added only when encrypting and only when the length is not already a
		// whole number of blocks. For example, 13 bytes with a 16-byte block are copied into a
		// 16-byte array whose last 3 bytes stay 0. On decryption those zeros come back as part of
		// the plaintext.
		if (_padding.value__ == PaddingMode.Zeros.value__ && _mode.value__ == CryptoAPITransformMode.Encrypt.value__
				&& inputCount % _blockSize != 0) {
			in = new byte[inputCount + _blockSize - inputCount % _blockSize];
			CryptoConfig.ArrayCopy(inputBuffer, inputOffset, in, 0, inputCount);
			inputOffset = 0;
			inputCount = in.length;
		}
		try {
			// Every GeneralSecurityException from doFinal is reported with the same padding
			// message. That covers a bad PKCS7 final block, and also a length that is not a whole
			// number of blocks when no padding is used.
			return _cipher.doFinal(in, inputOffset, inputCount);
		} catch (GeneralSecurityException e) {
			throw new CryptographicException("Cryptography_InvalidPadding");
		}
	}

	public void Dispose_IDisposable() {
		_cipher = null;
	}

	public boolean get_CanReuseTransform_ICryptoTransform() { return true; }

	public boolean get_CanTransformMultipleBlocks_ICryptoTransform() { return true; }

	/**
	 * Input and output block sizes are both the block size in bytes, for example 8 for DES and 16
	 * for AES.
	 */
	public int get_InputBlockSize_ICryptoTransform() { return _blockSize; }

	public int get_OutputBlockSize_ICryptoTransform() { return _blockSize; }

	/**
	 * The ICryptoTransform methods only forward to the public methods above, with the same
	 * arguments.
	 */
	public int TransformBlock_ICryptoTransform_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
		return TransformBlock_U03(inputBuffer, inputOffset, inputCount, outputBuffer, outputOffset);
	}

	public byte[] TransformFinalBlock_ICryptoTransform_U0(byte[] inputBuffer, int inputOffset, int inputCount) {
		return TransformFinalBlock_U0(inputBuffer, inputOffset, inputCount);
	}
}
