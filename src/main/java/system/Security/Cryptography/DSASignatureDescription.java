/*
 * Fills the base's four algorithm names with the DSA provider, SHA-1 provider, formatter and
 * deformatter class names, and sets nothing else.
 */
package system.Security.Cryptography;

public class DSASignatureDescription extends SignatureDescription {
  public static final String AN_iNET = "mscorlib";
  
  public DSASignatureDescription() {
    set_KeyAlgorithm("System.Security.Cryptography.DSACryptoServiceProvider");
    set_DigestAlgorithm("System.Security.Cryptography.SHA1CryptoServiceProvider");
    set_FormatterAlgorithm("System.Security.Cryptography.DSASignatureFormatter");
    set_DeformatterAlgorithm("System.Security.Cryptography.DSASignatureDeformatter");
  }
}
