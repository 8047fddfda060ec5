/*
 * Checks its inputs and asks the wrapped DSA key to sign a hash, accepting only a hash algorithm
 * whose OID matches SHA1.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.InvalidCastException;
import system.string;

public class DSASignatureFormatter extends AsymmetricSignatureFormatter {
  public static final String AN_iNET = "mscorlib";
  
  public DSA dsaKey;
  
  public String strOID;
  
  public DSASignatureFormatter() { this.strOID = CryptoConfig.MapNameToOID("SHA1"); }
  
  public DSASignatureFormatter(AsymmetricAlgorithm key) {
    SetKey(key);
    this.strOID = CryptoConfig.MapNameToOID("SHA1");
  }
  
  public byte[] CreateSignature_U0(byte[] rgbHash) {
    // Checks run in order: OID, key, then null hash, each throwing before the key is used.
    if (this.strOID == null)
      throw new CryptographicUnexpectedOperationException("Cryptography_MissingOID"); 
    if (this.dsaKey == null)
      throw new CryptographicUnexpectedOperationException("Cryptography_MissingKey"); 
    if (rgbHash == null)
      throw new ArgumentNullException("rgbHash"); 
    return this.dsaKey.CreateSignature_U0(rgbHash);
  }
  
  public void SetHashAlgorithm(String strName) {
    // Only confirms that the name maps to the SHA1 OID and never changes the stored OID.
    if (string.op_Inequality_Boolean(CryptoConfig.MapNameToOID(strName), this.strOID))
      throw new CryptographicUnexpectedOperationException("This operation is not supported for this class."); 
  }
  
  public void SetKey(AsymmetricAlgorithm key) {
    try {
      // A null key passes the cast and leaves CreateSignature_U0 throwing the missing-key error.
      this.dsaKey = (DSA)key;
    } catch (ClassCastException e) {
      throw new InvalidCastException();
    } 
  }
}
