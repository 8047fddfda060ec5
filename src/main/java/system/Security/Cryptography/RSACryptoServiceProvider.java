/*
 * Wraps a JCA RSA public and private key behind the RSA base class. Every cipher operation goes
 * through DoFinal, which checks disposal and nulls and then builds a one-shot Cipher for the
 * requested transformation. Encryption and verification use the public key; decryption and signing
 * use the private key. Signing wraps the hash in DigestInfo before the private-key operation, and
 * verification rebuilds the same bytes and compares them with the recovered block.
 * ExportParameters and ImportParameters convert between the keys and RSAParameters byte arrays,
 * and importing resets KeySizeValue from the modulus.
 */
package system.Security.Cryptography;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import system.ArgumentNullException;
import system.ObjectDisposedException;

/**
 * Holds a JCA RSA key pair. RSAParameters carry unsigned big-endian values. Signatures are PKCS #1
 * type 1 blocks over the DER DigestInfo of the hash; Encrypt uses PKCS #1 v1.5 or OAEP padding.
 */
public final class RSACryptoServiceProvider extends RSA {
	public static final String AN_iNET = "mscorlib";

	/**
	 * Key sizes from 384 to 16384 bits in steps of 8, installed as LegalKeySizesValue by the
	 * constructor.
	 */
	private static KeySizes[] LKeySizes = { new KeySizes(384, 16384, 8) };

	public RSAPublicKey publickey;

	/**
	 * Null after ImportParameters without D. DoFinal then refuses decryption and signing with
	 * Cryptography_CSP_NoPrivateKey, and ExportParameters(true) refuses as well.
	 */
	public RSAPrivateKey privatekey;

	/**
	 * Set by Dispose; once true, DoFinal, ExportParameters and ImportParameters throw
	 * ObjectDisposedException through CheckDisposed.
	 */
	public boolean m_bDisposed = false;

	/**
	 * A fresh 1024-bit pair is generated here, even if ImportParameters later replaces it.
	 */
	public RSACryptoServiceProvider() {
		// Assigned first, so the size range is in place when set_KeySize is called with 1024.
		this.LegalKeySizesValue = LKeySizes;
		set_KeySize(1024);
		try {
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			kpg.initialize(1024);
			KeyPair keypair = kpg.genKeyPair();
			this.publickey = (RSAPublicKey) keypair.getPublic();
			this.privatekey = (RSAPrivateKey) keypair.getPrivate();
		} catch (GeneralSecurityException e) {
			throw new CryptographicException("Cryptography_CSP_CouldNotAcquire");
		}
	}

	private void CheckDisposed() {
		if (this.m_bDisposed)
			throw new ObjectDisposedException(null, "ObjectDisposed_Generic_ObjectName1");
	}

	/**
	 * Single entry point for all cipher work. Each call makes a new Cipher, so no state carries
	 * between calls. A null key is reported as a missing private key, and provider failures such
	 * as bad padding become CryptographicException with the provider's message.
	 */
	private byte[] DoFinal(String transformation, int mode, Key key, byte[] data) {
		CheckDisposed();
		if (data == null)
			throw new ArgumentNullException("rgb");
		if (key == null)
			throw new CryptographicException("Cryptography_CSP_NoPrivateKey");
		try {
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(mode, key);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new CryptographicException(e.getMessage());
		}
	}

	public byte[] Encrypt_U0(byte[] rgb, boolean fOAEP) {
		// fOAEP selects OAEP with SHA-1 and MGF1, otherwise PKCS #1 v1.5. Decrypt_U0 must get the
		// same flag for the padding to be removed.
		return DoFinal(fOAEP ? "RSA/ECB/OAEPWithSHA-1AndMGF1Padding" : "RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, this.publickey, rgb);
	}

	public byte[] Decrypt_U0(byte[] rgb, boolean fOAEP) {
		return DoFinal(fOAEP ? "RSA/ECB/OAEPWithSHA-1AndMGF1Padding" : "RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, this.privatekey, rgb);
	}

	public byte[] EncryptValue_U0(byte[] rgb) {
		// Raw RSA with no padding added or removed; DecryptValue_U0 is its inverse with the
		// private key.
		return DoFinal("RSA/ECB/NoPadding", Cipher.ENCRYPT_MODE, this.publickey, rgb);
	}

	public byte[] DecryptValue_U0(byte[] rgb) {
		return DoFinal("RSA/ECB/NoPadding", Cipher.DECRYPT_MODE, this.privatekey, rgb);
	}

	/**
	 * DER DigestInfo: SEQUENCE { SEQUENCE { OID, NULL }, OCTET STRING hash }. A null OID means
	 * SHA-1.
	 */
	private static byte[] DigestInfo(byte[] rgbHash, String oid) {
		if (rgbHash == null)
			throw new ArgumentNullException("rgbHash");
		byte[] bOid = CryptoConfig.EncodeOID(oid == null ? "1.3.14.3.2.26" : oid);
		// Eight framing bytes: the two SEQUENCE headers, the NULL, and the OCTET STRING header,
		// each a tag plus one length byte. bOid is copied whole after the inner SEQUENCE header,
		// so it carries its own OID tag and length. With a 20-byte hash and an N-byte bOid, data
		// is N + 28 bytes.
		byte[] data = new byte[bOid.length + 8 + rgbHash.length];
		// 48 is the DER SEQUENCE tag (0x30).
		data[0] = 48;
		// Each length is one byte, the DER short form, which holds while the content stays under
		// 128 bytes.
		data[1] = (byte) (data.length - 2);
		data[2] = 48;
		data[3] = (byte) (bOid.length + 2);
		CryptoConfig.ArrayCopy(bOid, 0, data, 4, bOid.length);
		// 5 then 0 encodes the NULL parameters; the 4 that follows is the OCTET STRING tag for the
		// hash.
		data[4 + bOid.length] = 5;
		data[5 + bOid.length] = 0;
		data[6 + bOid.length] = 4;
		data[7 + bOid.length] = (byte) rgbHash.length;
		CryptoConfig.ArrayCopy(rgbHash, 0, data, bOid.length + 8, rgbHash.length);
		return data;
	}

	public byte[] SignHash_U0(byte[] rgbHash, String str) {
		// The JCE RSA cipher pads with block type 1 when it encrypts with the private key.
		return DoFinal("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, this.privatekey, DigestInfo(rgbHash, str));
	}

	public boolean VerifyHash_U02(byte[] rgbHash, String str, byte[] rgbSignature) {
		if (rgbSignature == null)
			throw new ArgumentNullException("rgbSignature");
		// The expected bytes are built before any key work, so a null hash throws
		// ArgumentNullException instead of returning false.
		byte[] expected = DigestInfo(rgbHash, str);
		try {
			return java.util.Arrays.equals(expected, DoFinal("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, this.publickey, rgbSignature));
		} catch (CryptographicException e) {
			// A signature that fails to decrypt or unpad counts as a mismatch, not an error.
			return false;
		}
	}

	/**
	 * BigInteger.toByteArray is two's complement and prepends a 0 byte when the top bit is set;
	 * this strips that byte so RSAParameters hold unsigned big-endian values. Example: 255 gives
	 * {0, -1} and returns {-1}. Zero stays {0} because a single byte is never stripped.
	 */
	private static byte[] Unsigned(BigInteger value) {
		byte[] b = value.toByteArray();
		if (b.length > 1 && b[0] == 0) {
			byte[] r = new byte[b.length - 1];
			CryptoConfig.ArrayCopy(b, 1, r, 0, r.length);
			return r;
		}
		return b;
	}

	public RSAParameters ExportParameters(boolean includePrivateParameters) {
		CheckDisposed();
		RSAParameters param = new RSAParameters();
		param.Modulus = Unsigned(this.publickey.getModulus());
		param.Exponent = Unsigned(this.publickey.getPublicExponent());
		if (includePrivateParameters) {
			// A private key imported from D alone has no primes, and neither does a null key, so
			// neither can be exported with private parameters.
			if (!(this.privatekey instanceof RSAPrivateCrtKey))
				throw new CryptographicException("Cryptography_CSP_NoPrivateKey");
			RSAPrivateCrtKey k = (RSAPrivateCrtKey) this.privatekey;
			param.D = Unsigned(k.getPrivateExponent());
			param.P = Unsigned(k.getPrimeP());
			param.Q = Unsigned(k.getPrimeQ());
			param.DP = Unsigned(k.getPrimeExponentP());
			param.DQ = Unsigned(k.getPrimeExponentQ());
			param.InverseQ = Unsigned(k.getCrtCoefficient());
		}
		return param;
	}

	/**
	 * Without D the private half is dropped; with only D (no primes) a plain private key is made.
	 */
	public void ImportParameters(RSAParameters parameters) {
		CheckDisposed();
		if (parameters.Modulus == null || parameters.Exponent == null)
			throw new CryptographicException("Cryptography_MissingField");
		// Signum 1 reads the arrays as unsigned, the inverse of Unsigned, so a leading byte of
		// 0x80 or more stays positive.
		BigInteger n = new BigInteger(1, parameters.Modulus);
		BigInteger e = new BigInteger(1, parameters.Exponent);
		try {
			KeyFactory kf = KeyFactory.getInstance("RSA");
			this.publickey = (RSAPublicKey) kf.generatePublic(new RSAPublicKeySpec(n, e));
			if (parameters.D == null)
				this.privatekey = null;
			else if (parameters.P == null || parameters.Q == null || parameters.DP == null || parameters.DQ == null || parameters.InverseQ == null)
				this.privatekey = (RSAPrivateKey) kf.generatePrivate(new RSAPrivateKeySpec(n, new BigInteger(1, parameters.D)));
			else
				this.privatekey = (RSAPrivateKey) kf.generatePrivate(new RSAPrivateCrtKeySpec(n, e,
						new BigInteger(1, parameters.D), new BigInteger(1, parameters.P), new BigInteger(1, parameters.Q),
						new BigInteger(1, parameters.DP), new BigInteger(1, parameters.DQ), new BigInteger(1, parameters.InverseQ)));
		} catch (GeneralSecurityException ex) {
			// The keys are assigned as they are made, so if the private key fails here the public
			// key has already been replaced.
			throw new CryptographicException("Cryptography_InvalidKey");
		}
		// Set straight from the modulus rather than through set_KeySize; a 2048-bit modulus gives
		// 2048.
		this.KeySizeValue = n.bitLength();
	}

	protected void Dispose(boolean disposing) {
		// Only marks the object; both keys stay referenced.
		this.m_bDisposed = true;
	}

	public String get_KeyExchangeAlgorithm() {
		return "RSA-PKCS1-KeyEx";
	}

	public String get_SignatureAlgorithm() {
		return "http://www.w3.org/2000/09/xmldsig#rsa-sha1";
	}
}
