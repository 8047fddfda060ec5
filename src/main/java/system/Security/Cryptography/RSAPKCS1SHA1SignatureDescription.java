/*
 * Describes RSA PKCS#1 signatures over SHA1 by recording the class names of the key, digest,
 * formatter and deformatter algorithms for CryptoConfig to resolve.
 */
package system.Security.Cryptography;

public class RSAPKCS1SHA1SignatureDescription extends SignatureDescription
{
	public static final String AN_iNET = "mscorlib";
	
	public RSAPKCS1SHA1SignatureDescription()
	{
		set_KeyAlgorithm("System.Security.Cryptography.RSACryptoServiceProvider");
		set_DigestAlgorithm("System.Security.Cryptography.SHA1CryptoServiceProvider");
		set_FormatterAlgorithm("System.Security.Cryptography.RSAPKCS1SignatureFormatter");
		set_DeformatterAlgorithm("System.Security.Cryptography.RSAPKCS1SignatureDeformatter");
	}
	
	@Override
	public AsymmetricSignatureDeformatter CreateDeformatter(AsymmetricAlgorithm key)
	{
		// The deformatter is built from the name set in the constructor, and its hash is fixed to
		// SHA1 here, so callers need not call SetHashAlgorithm before verifying.
		AsymmetricSignatureDeformatter ASDeformater = (AsymmetricSignatureDeformatter)CryptoConfig.CreateFromName(get_DeformatterAlgorithm());
		ASDeformater.SetKey(key);
		ASDeformater.SetHashAlgorithm("SHA1");
		return ASDeformater;
	}
}
