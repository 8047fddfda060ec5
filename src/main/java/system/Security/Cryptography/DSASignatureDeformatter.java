/*
 * Checks its inputs and forwards DSA signature verification to the wrapped DSA key, with the hash
 * fixed to the OID that SHA1 maps to.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.InvalidCastException;
import system.string;

public class DSASignatureDeformatter extends AsymmetricSignatureDeformatter {
  public static final String AN_iNET = "mscorlib";
  
  public DSA dsaKey;
  
  public String strOID;
  
  public DSASignatureDeformatter(AsymmetricAlgorithm key) {
    SetKey(key);
    this.strOID = CryptoConfig.MapNameToOID("SHA1");
  }
  
  public DSASignatureDeformatter() { this.strOID = CryptoConfig.MapNameToOID("SHA1"); }
  
  public void SetKey(AsymmetricAlgorithm key) {
    try {
      // A non-DSA key throws InvalidCastException, while null is accepted and makes
      // VerifySignature_U01 throw until a key is set.
      this.dsaKey = (DSA)key;
    } catch (ClassCastException e) {
      throw new InvalidCastException();
    } 
  }
  
  public void SetHashAlgorithm(String strName) {
    // Changes no state; it throws when the name's OID and the stored SHA1 OID compare unequal.
    if (string.op_Inequality_Boolean(CryptoConfig.MapNameToOID(strName), this.strOID))
      throw new CryptographicUnexpectedOperationException("This operation is not supported for this class."); 
  }
  
  public boolean VerifySignature_U01(byte[] rgbHash, byte[] rgbSignature) {
    if (this.dsaKey == null)
      throw new CryptographicUnexpectedOperationException("Cryptography_MissingKey"); 
    if (rgbHash == null)
      throw new ArgumentNullException("rgbHash"); 
    if (rgbSignature == null)
      throw new ArgumentNullException("rgbSignature"); 
    return this.dsaKey.VerifySignature_U01(rgbHash, rgbSignature);
  }
}
