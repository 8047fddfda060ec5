/*
 * Exercises the cryptography classes end to end: digests and keyed digests checked against
 * expected hex values, symmetric ciphers run through CryptoStream in write and read modes, RSA and
 * DSA signing and key exchange, and random bytes. The hex helper turns byte arrays into lowercase
 * text so digests and ciphertexts compare as strings. The run helper pushes a whole buffer through
 * any transform and returns what reached the underlying MemoryStream. RawRsa wraps a service
 * provider so the formatters see an RSA key of another type. Each test builds its own keys and
 * objects, and the static helpers hold no state.
 */
package system.Security.Cryptography;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import system.IO.MemoryStream;

/** Hashes, keyed hashes, symmetric ciphers through CryptoStream, RSA and DSA signatures, random bytes. */
public class CryptographyTest {
	/**
	 * Writes two lowercase hex digits per byte; masking with 0xff keeps negative bytes from
	 * sign-extending, so (byte) 0x9B becomes 155 and prints "9b".
	 */
	static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b)
			sb.append(String.format("%02x", x & 0xff));
		return sb.toString();
	}

	@Test
	public void hashesByName() {
		byte[] abc = "abc".getBytes();
		// The expected strings are 32 and 40 hex digits, so the MD5 digest is 16 bytes and the
		// default HashAlgorithm must produce a 20-byte digest.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", hex(MD5.Create_MD5().ComputeHash_U0(abc)));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hex(HashAlgorithm.Create().ComputeHash_U0(abc)));
		// RFC 2202 test case 2
		HMACSHA1 hmac = new HMACSHA1("Jefe".getBytes());
		assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", hex(hmac.ComputeHash_U0("what do ya want for nothing?".getBytes())));
	}

	/**
	 * Feeds data to the transform through a write-mode CryptoStream; FlushFinalBlock makes the
	 * last block, padded or partial, reach the MemoryStream, and ToArray is read only after that.
	 */
	static byte[] run(ICryptoTransform t, byte[] data) {
		MemoryStream ms = new MemoryStream();
		CryptoStream cs = new CryptoStream(ms, t, CryptoStreamMode.Write);
		cs.Write_U0(data, 0, data.length);
		cs.FlushFinalBlock();
		return ms.ToArray();
	}

	@Test
	public void hmacReusedAfterFinalBlockAndOverEmptyStream() {
		HMACSHA1 hmac = new HMACSHA1("Jefe".getBytes());
		byte[] first = "abc".getBytes(), msg = "what do ya want for nothing?".getBytes();
		// The first final block over "abc" is thrown away; the hash read after the second one must
		// equal the digest of the second message alone, so the HMAC state resets after every final
		// block.
		hmac.TransformFinalBlock_U0(first, 0, first.length);
		hmac.TransformFinalBlock_U0(msg, 0, msg.length);
		assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", hex(hmac.get_Hash()));
		// An empty array and an empty stream must give the same keyed digest.
		assertEquals(hex(hmac.ComputeHash_U0(new byte[0])), hex(hmac.ComputeHash(new MemoryStream(new byte[0]))));
	}

	@Test
	public void symmetricRoundTrips() {
		byte[] plain = "The quick brown fox jumps over the lazy dog".getBytes();
		SymmetricAlgorithm[] algs = { new DESCryptoServiceProvider(), new TripleDESCryptoServiceProvider(),
				new RC2CryptoServiceProvider(), SymmetricAlgorithm.Create() };
		for (SymmetricAlgorithm alg : algs) {
			// Each algorithm makes its own key and IV, and the same instance supplies both to its
			// encryptor and decryptor, so the round trip needs no key handling here.
			byte[] cipher = run(alg.CreateEncryptor(), plain);
			// The 43-byte text pads up to whole blocks, for example 48 bytes with an 8-byte block,
			// so every output length is a multiple of 8.
			assertEquals(0, cipher.length % 8);
			// The hex of a plaintext word must not appear anywhere in the ciphertext's hex.
			assertFalse(hex(cipher).contains(hex("quick".getBytes())));
			assertArrayEquals(plain, run(alg.CreateDecryptor(), cipher));
		}
		// The default symmetric algorithm is expected to be a Rijndael instance.
		assertTrue(algs[3] instanceof Rijndael);
	}

	@Test
	public void decryptsFromShortReadsAndClosesEarly() {
		DESCryptoServiceProvider des = new DESCryptoServiceProvider();
		byte[] plain = "The quick brown fox jumps over the lazy dog".getBytes();
		byte[] cipher = run(des.CreateEncryptor(), plain);
		// The source returns at most 3 bytes per read, so the CryptoStream must gather whole
		// cipher blocks across many short reads; a 48-byte ciphertext takes 16 reads.
		MemoryStream pipe = new MemoryStream(cipher) {
			public int Read_U0(byte[] buffer, int offset, int count) {
				return super.Read_U0(buffer, offset, Math.min(count, 3));
			}
		};
		CryptoStream cs = new CryptoStream(pipe, des.CreateDecryptor(), CryptoStreamMode.Read);
		byte[] out = new byte[64];
		int n = 0, k;
		// Read until it returns 0; 64 bytes of room is enough for the 43-byte text.
		while ((k = cs.Read_U0(out, n, out.length - n)) > 0)
			n += k;
		assertEquals(new String(plain), new String(out, 0, n));
		cs = new CryptoStream(new MemoryStream(cipher), des.CreateDecryptor(), CryptoStreamMode.Read);
		// Only one 8-byte block is taken before Close, which must finish with the rest of the
		// stream unread and without throwing.
		cs.Read_U0(out, 0, 8);
		cs.Close();
	}

	@Test
	public void desKnownAnswerInEcb() {
		DESCryptoServiceProvider des = new DESCryptoServiceProvider();
		// ECB with no padding turns the 8-byte block into exactly one 8-byte output block, and
		// CreateEncryptor_U01 gets a null IV because ECB uses none.
		des.set_Mode(CipherMode.ECB);
		des.set_Padding(PaddingMode.None);
		byte[] key = { 0x66, 0x20, 0x11, 0x6B, (byte) 0xAC, (byte) 0x86, (byte) 0xA0, (byte) 0xBC };
		byte[] block = { 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };
		assertEquals("85e813540f0ab405", hex(run(des.CreateEncryptor_U01(key, null), block)));
	}

	@Test
	public void wrongKeySizeIsRefused() {
		// A 5-byte key fits neither cipher, but the two throw different types: the default
		// algorithm throws CryptographicException and DES throws ArgumentException.
		try {
			SymmetricAlgorithm.Create().set_Key_U0(new byte[5]);
			fail();
		} catch (CryptographicException e) {
		}
		try {
			new DESCryptoServiceProvider().set_Key_U0(new byte[5]);
			fail();
		} catch (system.ArgumentException e) {
		}
	}

	@Test
	public void rsaAndDsaSignAndVerify() {
		byte[] hash = SHA1.Create_SHA1().ComputeHash_U0("abc".getBytes());
		RSACryptoServiceProvider rsa = new RSACryptoServiceProvider();
		RSAPKCS1SignatureFormatter f = new RSAPKCS1SignatureFormatter(rsa);
		f.SetHashAlgorithm("SHA1");
		byte[] sig = f.CreateSignature_U0(hash);
		RSAPKCS1SignatureDeformatter d = new RSAPKCS1SignatureDeformatter(rsa);
		d.SetHashAlgorithm("SHA1");
		assertTrue(d.VerifySignature_U01(hash, sig));
		// Flipping the low bit of one signature byte must make verification fail.
		sig[3] ^= 1;
		assertFalse(d.VerifySignature_U01(hash, sig));

		RSACryptoServiceProvider pub = new RSACryptoServiceProvider();
		// The second provider imports only the public part (false), so it can encrypt the key
		// exchange, and only the original provider with the private key can decrypt it.
		pub.FromXmlString(rsa.ToXmlString(false));
		byte[] secret = new RSAPKCS1KeyExchangeFormatter(pub).CreateKeyExchange_U0("key".getBytes());
		assertArrayEquals("key".getBytes(), new RSAPKCS1KeyExchangeDeformatter(rsa).DecryptKeyExchange_U0(secret));

		DSACryptoServiceProvider dsa = new DSACryptoServiceProvider();
		byte[] dsig = dsa.CreateSignature_U0(hash);
		assertTrue(dsa.VerifySignature_U01(hash, dsig));
		dsig[0] ^= 1;
		assertFalse(dsa.VerifySignature_U01(hash, dsig));
	}

	/** Parameters without a sign byte, a 1024-bit P in 128 bytes and Q in 20, import as the same key, and again. */
	@Test
	public void dsaImportsParametersWithoutSignByte() {
		byte[] hash = SHA1.Create_SHA1().ComputeHash_U0("abc".getBytes());
		DSACryptoServiceProvider dsa = new DSACryptoServiceProvider();
		byte[] sig = dsa.CreateSignature_U0(hash);
		// The exported public parameters have P set to 128 bytes and Q to 20 bytes; copyOf pads
		// with zeros at the end or cuts the tail to reach those lengths.
		DSAParameters p = dsa.ExportParameters(false);
		p.P = java.util.Arrays.copyOf(p.P, 128);
		p.Q = java.util.Arrays.copyOf(p.Q, 20);
		// Both rounds import the same parameter object into fresh providers, so the import must
		// leave p unchanged for the second pass to verify.
		for (int i = 0; i < 2; i++) {
			DSACryptoServiceProvider pub = new DSACryptoServiceProvider();
			pub.ImportParameters(p);
			assertTrue(pub.VerifySignature_U01(hash, sig));
		}
	}

	/** An RSA key of another type than the service provider, so the formatters pad by themselves. */
	static class RawRsa extends RSA {
		/**
		 * The wrapped provider, which does every raw RSA operation and holds the key.
		 */
		final RSACryptoServiceProvider csp;

		RawRsa(RSACryptoServiceProvider csp) {
			this.csp = csp;
			// The reported key size is set here directly and is not read from csp.
			KeySizeValue = 1024;
		}

		public byte[] DecryptValue_U0(byte[] rgb) {
			return csp.DecryptValue_U0(rgb);
		}

		public byte[] EncryptValue_U0(byte[] rgb) {
			return csp.EncryptValue_U0(rgb);
		}

		public RSAParameters ExportParameters(boolean includePrivateParameters) {
			return csp.ExportParameters(includePrivateParameters);
		}

		public void ImportParameters(RSAParameters parameters) {
			csp.ImportParameters(parameters);
		}

		public String get_KeyExchangeAlgorithm() {
			return csp.get_KeyExchangeAlgorithm();
		}

		public String get_SignatureAlgorithm() {
			return csp.get_SignatureAlgorithm();
		}

		/**
		 * Disposing the wrapper does nothing; the wrapped provider stays with the test that made
		 * it.
		 */
		protected void Dispose(boolean disposing) {
		}
	}

	@Test
	public void rsaKeyOfAnotherTypeSignsAndEncryptsInStandardForm() {
		byte[] hash = SHA1.Create_SHA1().ComputeHash_U0("abc".getBytes());
		RSACryptoServiceProvider csp = new RSACryptoServiceProvider();
		RawRsa raw = new RawRsa(csp);
		RSAPKCS1SignatureFormatter f = new RSAPKCS1SignatureFormatter(raw);
		f.SetHashAlgorithm("SHA1");
		// The formatter signs through the wrapper, and csp's own VerifyHash, given a null hash
		// name, must accept the result.
		assertTrue(csp.VerifyHash_U02(hash, null, f.CreateSignature_U0(hash)));
		RSAPKCS1SignatureDeformatter d = new RSAPKCS1SignatureDeformatter(raw);
		d.SetHashAlgorithm("SHA1");
		// The reverse direction: a signature from csp's SignHash must pass the deformatter working
		// through the wrapper.
		assertTrue(d.VerifySignature_U01(hash, csp.SignHash_U0(hash, null)));
		byte[] secret = new RSAOAEPKeyExchangeFormatter(raw).CreateKeyExchange_U0("key".getBytes());
		// Data encrypted with OAEP through the wrapper must decrypt with csp when its OAEP flag is
		// true.
		assertArrayEquals("key".getBytes(), csp.Decrypt_U0(secret, true));
	}

	@Test
	public void randomBytes() {
		byte[] a = new byte[32], b = new byte[32];
		RandomNumberGenerator rng = new RNGCryptoServiceProvider();
		rng.GetBytes_U0(a);
		rng.GetBytes_U0(b);
		// Two 32-byte draws from one generator are expected to differ.
		assertFalse(hex(a).equals(hex(b)));
	}
}
