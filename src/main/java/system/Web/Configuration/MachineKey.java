/*
 * Makes the process's own random keys and uses them to sign and encrypt byte ranges. Each public
 * method that needs a key calls EnsureConfig first. On the first call, under the class lock,
 * EnsureConfig creates both keys and hands the validation key to ExtendedHMACSHA1; later calls
 * reuse them. The hex helpers convert keys or hashes to and from text.
 */
package system.Web.Configuration;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import system.Objectpeer;

/**
 * The keys that protect authentication tickets: a validation key for the HMAC-SHA1 of the data
 * and a Triple-DES decryption key. Both are generated once per process.
 */
public class MachineKey extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private static byte[] s_validationKey;
	private static byte[] s_decryptionKey;
	private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

	private static synchronized void EnsureConfig() {
		// Because the null check runs under synchronized, the keys are made exactly once even when
		// several threads arrive together.
		if (s_validationKey == null) {
			SecureRandom random = new SecureRandom();
			s_validationKey = new byte[64];
			random.nextBytes(s_validationKey);
			s_decryptionKey = new byte[24];
			random.nextBytes(s_decryptionKey);
			ExtendedHMACSHA1.SetValidationKey_U0(s_validationKey);
		}
	}

	/**
	 * The HMAC-SHA1 of buf[start..start+length) followed by the modifier.
	 */
	public static byte[] HashData_U01(byte[] buf, byte[] modifier, int start, int length) {
		EnsureConfig();
		HMACBuffer data = new HMACBuffer();
		data.buffer = buf;
		data.start = start;
		data.length = length;
		HMACBuffer[] buffers;
		if (modifier != null) {
			HMACBuffer mod = new HMACBuffer();
			mod.buffer = modifier;
			// mod.start stays at its default of 0, so the whole modifier is hashed after the data
			// range.
			mod.length = modifier.length;
			buffers = new HMACBuffer[] { data, mod };
		} else {
			buffers = new HMACBuffer[] { data };
		}
		ExtendedHMACSHA1 hmac = ExtendedHMACSHA1.GetHMACSHA1();
		byte[] hash = hmac.ComputeHash(buffers);
		// The instance taken from GetHMACSHA1 is handed back only after the hash has been
		// computed.
		ExtendedHMACSHA1.ReturnHMACSHA1(hmac);
		return hash;
	}

	/**
	 * Encrypts or decrypts buf[start..start+length) (plus the modifier when encrypting, which
	 * decrypting strips again). Data that does not decrypt gives null.
	 */
	public static byte[] EncryptOrDecryptData_U12(boolean fEncrypt, byte[] buf, byte[] modifier, int start, int length) {
		EnsureConfig();
		try {
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			byte[] iv = new byte[8];
			if (fEncrypt) {
				// Encryption draws a fresh random 8-byte IV on each call and stores it in front of
				// the ciphertext; decryption reads it back from the first 8 bytes.
				new SecureRandom().nextBytes(iv);
			} else {
				if (length < iv.length) {
					return null;
				}
				System.arraycopy(buf, start, iv, 0, iv.length);
				start += iv.length;
				length -= iv.length;
			}
			cipher.init(fEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(s_decryptionKey, "DESede"),
					new IvParameterSpec(iv));
			if (fEncrypt) {
				// Example: 10 data bytes plus a 4-byte modifier make 14 bytes, which PKCS5 padding
				// raises to 16, so the output is 8 + 16 = 24 bytes.
				byte[] input = new byte[length + (modifier != null ? modifier.length : 0)];
				System.arraycopy(buf, start, input, 0, length);
				if (modifier != null) {
					System.arraycopy(modifier, 0, input, length, modifier.length);
				}
				byte[] encrypted = cipher.doFinal(input);
				byte[] output = new byte[iv.length + encrypted.length];
				System.arraycopy(iv, 0, output, 0, iv.length);
				System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
				return output;
			}
			// A wrong key, damaged data or a bad length makes doFinal throw a
			// GeneralSecurityException, which the catch turns into null.
			byte[] result = cipher.doFinal(buf, start, length);
			// Decryption removes as many trailing bytes as the modifier has; a plaintext shorter
			// than the modifier gives null.
			if (modifier != null && modifier.length > 0) {
				if (result.length < modifier.length) {
					return null;
				}
				byte[] stripped = new byte[result.length - modifier.length];
				System.arraycopy(result, 0, stripped, 0, stripped.length);
				return stripped;
			}
			return result;
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	public static String ByteArrayToHexString_U0(byte[] buf, int len) {
		char[] chars = new char[len * 2];
		for (int i = 0; i < len; i++) {
			// The shift keeps the byte's sign and the mask cuts it back to four bits: byte 0xAB
			// (-85) >> 4 is -6, and -6 & 0xF is 10, which gives 'A'.
			chars[2 * i] = hexDigits[(buf[i] >> 4) & 0xF];
			chars[2 * i + 1] = hexDigits[buf[i] & 0xF];
		}
		return new String(chars);
	}

	/**
	 * Null when the string has an odd length or a character that is no hex digit.
	 */
	public static byte[] HexStringToByteArray(String str) {
		if ((str.length() & 1) == 1) {
			return null;
		}
		byte[] result = new byte[str.length() / 2];
		for (int i = 0; i < result.length; i++) {
			// Character.digit accepts both letter cases, so "1f" and "1F" both give the byte 0x1F.
			int high = Character.digit(str.charAt(2 * i), 16);
			int low = Character.digit(str.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				return null;
			}
			result[i] = (byte) ((high << 4) | low);
		}
		return result;
	}
}
