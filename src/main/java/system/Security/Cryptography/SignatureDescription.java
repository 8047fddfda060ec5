/*
 * Stores four class names through its setters and turns them into objects on demand.
 * CreateFormatter and CreateDeformatter look up their name in CryptoConfig, cast the result and
 * give it the key, while CreateDigest returns a new hash algorithm. The names must be set before
 * the Create calls, and nothing here checks them.
 */
package system.Security.Cryptography;

import system.Objectpeer;

/**
 * Names the key, digest, formatter and deformatter classes of one signature method; the Create
 * methods build them through CryptoConfig.
 */
public class SignatureDescription extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	private String _strKey;
	private String _strDigest;
	private String _strFormatter;
	private String _strDeformatter;

	public SignatureDescription() {
	}

	public AsymmetricSignatureDeformatter CreateDeformatter(AsymmetricAlgorithm key) {
		// Builds a new deformatter on every call; nothing is cached, so a key set on one instance
		// does not reach the next.
		AsymmetricSignatureDeformatter item = (AsymmetricSignatureDeformatter) CryptoConfig.CreateFromName(_strDeformatter);
		item.SetKey(key);
		return item;
	}

	public AsymmetricSignatureFormatter CreateFormatter(AsymmetricAlgorithm key) {
		AsymmetricSignatureFormatter item = (AsymmetricSignatureFormatter) CryptoConfig.CreateFromName(_strFormatter);
		item.SetKey(key);
		return item;
	}

	public HashAlgorithm CreateDigest() {
		return (HashAlgorithm) CryptoConfig.CreateFromName(_strDigest);
	}

	/**
	 * Stored and returned only; none of the Create methods reads it.
	 */
	public String get_KeyAlgorithm() { return _strKey; }

	public void set_KeyAlgorithm(String value) { _strKey = value; }

	public void set_DigestAlgorithm(String value) { _strDigest = value; }

	public void set_FormatterAlgorithm(String value) { _strFormatter = value; }

	public String get_DeformatterAlgorithm() { return _strDeformatter; }

	public void set_DeformatterAlgorithm(String value) { _strDeformatter = value; }
}
