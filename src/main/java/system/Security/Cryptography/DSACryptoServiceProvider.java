/*
 * Implements DSA signing and verification on the Java security API, holding a JCA key pair and a
 * lazily created SHA1withDSA Signature. The data methods hash their input with the sha1 field and
 * pass the digest to SignHash_U0 or VerifyHash_U02. Those check disposal, arguments, the OID and
 * the digest length before using the Signature. Key parts cross the DSAParameters boundary with P,
 * Q, G, Y and X in reversed byte order: export reverses after BigInteger encoding, and import
 * reverses back before decoding. Once Dispose runs, export, import, signing and verifying throw
 * ObjectDisposedException.
 */
package system.Security.Cryptography;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.DSAParams;

import java.security.KeyFactory;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;

import system.ArgumentNullException;
import system.IO.Stream;
import system.ObjectDisposedException;
import system.array;
import system.string;

public class DSACryptoServiceProvider extends DSA {
  public static final String AN_iNET = "mscorlib";
  
  /**
   * Static, so a single flag is shared by every instance; it is only stored and returned here.
   */
  private static boolean m_UseMachineKeyStore = false;
  
  private static KeySizes[] LKeySizes;
  
  public boolean persistKeyInCSP = false;
  
  public int _dwKeySize;
  
  /**
   * Hashes input for SignData and VerifyData, and its hash size sets the digest length the hash
   * methods accept.
   */
  public SHA1 sha1;
  
  public boolean m_bDisposed = false;
  
  public DSAPublicKey publickey;
  
  public DSAPrivateKey privatekey;
  
  /**
   * Created on first use by get_Sign and shared by signing and verifying, each of which
   * reinitializes it.
   */
  public Signature sign;
  
  static {
    KeySizes[] Ksizes = new KeySizes[1];
    Ksizes[0]=new KeySizes(512, 1024, 64);
    LKeySizes = Ksizes;
  }
  
  public DSACryptoServiceProvider(CspParameters parameters) {
    this(0, parameters);
  }
  
  public DSACryptoServiceProvider() { this(0, new CspParameters(13)); }
  
  public DSACryptoServiceProvider(int dwKeySize) {
	  this(dwKeySize, new CspParameters(13));
  }
  
  public DSACryptoServiceProvider(int dwKeySize, CspParameters parameters) {
    // A key size of 0, as the shorter constructors pass, selects 1024 bits.
    if (dwKeySize == 0)
      dwKeySize = 1024; 
    this._dwKeySize = dwKeySize;
    this.sha1 = SHA1.Create_SHA1();
    try {
      // A fresh key pair is generated on every construction, even if ImportParameters later
      // replaces it.
      KeyPairGenerator kpg = KeyPairGenerator.getInstance("DSA");
      kpg.initialize(dwKeySize);
      KeyPair keypair = kpg.genKeyPair();
      this.publickey = (DSAPublicKey)keypair.getPublic();
      this.privatekey = (DSAPrivateKey)keypair.getPrivate();
    } catch (InvalidParameterException e) {
      throw new CryptographicException();
    } catch (NoSuchAlgorithmException e) {
      throw new CryptographicException("Cryptography_CSP_CouldNotAcquire");
    } 
  }
  
  public byte[] CreateSignature_U0(byte[] rgbHash) { return SignHash_U0(rgbHash, null); }
  
  public void Dispose(boolean disposing) { this.m_bDisposed = true; }
  
  public DSAParameters ExportParameters(boolean inc) {
    if (this.m_bDisposed)
      throw new ObjectDisposedException(null, "ObjectDisposed_Generic_ObjectName1"); 
    return _ExportKey(inc);
  }
  
  private DSAParameters _ExportKey(boolean inc) {
	// Asking for private parameters from a public-only key, as after importing without X, throws.
	if (inc && this.privatekey == null) {
	  throw new CryptographicException();
	} 
	DSAParameters param = new DSAParameters();
	DSAParams pp = this.publickey.getParams();
	// toByteArray gives big-endian two's complement, so a value whose top byte is 0x80 or more
	// gains a leading zero byte, which becomes the last byte after reversal.
	param.P = pp.getP().toByteArray();
	param.Q = pp.getQ().toByteArray();
	param.G = pp.getG().toByteArray();
	param.Y = this.publickey.getY().toByteArray();
	if (inc) {
	  param.X = this.privatekey.getX().toByteArray();
	} 
	// _ImportKey undoes this reversal, so exported parameters import back to the same key.
	ReverseDSAParameters(param);
	return param;
  }
  
  /**
   * Marks the instance disposed before the base finalization runs.
   */
  public void Finalize() { 
    try {
      Dispose(false);
    } finally {
      super.Finalize();
    } 
  }
  
  public void ImportParameters(DSAParameters parameters) {
    if (this.m_bDisposed)
      throw new ObjectDisposedException(null, "ObjectDisposed_Generic_ObjectName1"); 
    // Only P, Q, G and Y are required; X is optional, and J, Seed and Counter play no part in the
    // import.
    if (parameters.P == null || parameters.Q == null || parameters.G == null || parameters.Y == null)
      throw new CryptographicException("Cryptography_MissingField"); 
    _ImportKey(parameters);
  }
  
  private void _ImportKey(DSAParameters param) {
    // This reverses the caller's arrays in place to big-endian order, and back once they are read.
    // BigInteger reads them as unsigned, so a top byte of 0x80 or more stays positive.
    ReverseDSAParameters(param);
    BigInteger p = new BigInteger(1, param.P);
    BigInteger q = new BigInteger(1, param.Q);
    BigInteger g = new BigInteger(1, param.G);
    BigInteger y = new BigInteger(1, param.Y);
    try {
      KeyFactory kf = KeyFactory.getInstance("DSA");
      this.publickey = (DSAPublicKey)kf.generatePublic(new DSAPublicKeySpec(y, p, q, g));
      // Importing without X clears the private key, so signing throws until a key with X is
      // imported.
      if (param.X != null) {
        BigInteger x = new BigInteger(1, param.X);
        this.privatekey = (DSAPrivateKey)kf.generatePrivate(new DSAPrivateKeySpec(x, p, q, g));
      } else {
        this.privatekey = null;
      } 
    } catch (java.security.GeneralSecurityException e) {
      throw new CryptographicException("Invalid Key.");
    } finally {
      ReverseDSAParameters(param);
    } 
  }
  
  public byte[] SignData(Stream inputStream) {
    // The stream is hashed with the shared SHA1 instance and the digest signed with a null OID,
    // which means SHA-1.
    byte[] cpthash = this.sha1.ComputeHash(inputStream);
    return SignHash_U0(cpthash, null);
  }
  
  public byte[] SignData_U0(byte[] buffer) {
    byte[] cpthash = this.sha1.ComputeHash_U0(buffer);
    return SignHash_U0(cpthash, null);
  }
  
  public byte[] SignData_U0(byte[] buffer, int offset, int count) {
    byte[] cpthash = this.sha1.ComputeHash_U0(buffer, offset, count);
    return SignHash_U0(cpthash, null);
  }
  
  public byte[] SignHash_U0(byte[] rgbHash, String oid) {
    byte[] signatureBytes = null;
    // Checks run in this order: disposed, null hash, missing private key, OID, then hash length.
    if (this.m_bDisposed)
      throw new ObjectDisposedException(null, "ObjectDisposed_Generic_ObjectName1"); 
    if (rgbHash == null)
      throw new ArgumentNullException("rgbHash"); 
    if (this.privatekey == null) {
      throw new CryptographicException("Object contains only the public half of a key pair. A private key must also be provided.");
    } 
    MapOIDToCalg(oid);
    // The hash must be exactly the SHA1 size in bytes; with a 160-bit hash size that is 20 bytes.
    if (rgbHash.length != this.sha1.get_HashSize() / 8)
      throw new CryptographicException(new StringBuffer("Cryptography_InvalidHashSizeSHA1").append(String.valueOf(this.sha1.get_HashSize() / 8)).toString()); 
    try {
	  // SHA1withDSA digests whatever update receives, so the signed value is the SHA-1 of rgbHash;
	  // VerifyHash_U02 feeds the same bytes, so the two agree.
	  get_Sign().initSign(this.privatekey);
	  sign.update(rgbHash);
	  signatureBytes = sign.sign();
    } catch (InvalidKeyException e) {
      throw new CryptographicException();
    } catch (Exception ex) {
      throw new CryptographicException();
    } 
    // Each half is reversed before returning, the same reversal VerifyHash_U02 applies to its
    // copy.
    ReverseDSASignature(signatureBytes);
    return signatureBytes;
  }
  
  // Only SHA-1 is accepted; throws for any other OID.
  private int MapOIDToCalg(String oid) {
    // A null OID is accepted as the SHA-1 default.
    if (oid == null)
      return 32772; 
    if (string.Compare(oid, "1.3.14.3.2.26") == 0)
      return 32772; 
    throw new CryptographicException("Cryptography_InvalidOID");
  }
  
  /**
   * Reversing is its own inverse, so two calls restore the arrays; null fields are skipped, and J
   * and Seed are never touched.
   */
  private void ReverseDSAParameters(DSAParameters param) {
    if (param.P != null)
      array.Reverse(param.P); 
    if (param.Q != null)
      array.Reverse(param.Q); 
    if (param.G != null)
      array.Reverse(param.G); 
    if (param.Y != null)
      array.Reverse(param.Y); 
    if (param.X != null)
      array.Reverse(param.X); 
  }
  
  // Reverses each half of the signature in place.
  private void ReverseDSASignature(byte[] input) {
    // For a 40-byte signature len is 20, so bytes 0 to 19 and 20 to 39 are reversed separately;
    // with an odd length the last byte stays put.
    int len = input.length / 2;
    array.Reverse(input, 0, len);
    array.Reverse(input, len, len);
  }
  
  public boolean VerifyData_U01(byte[] rgbData, byte[] rgbSignature) {
    byte[] cpthash = this.sha1.ComputeHash_U0(rgbData);
    return VerifyHash_U02(cpthash, null, rgbSignature);
  }
  
  public boolean VerifyHash_U02(byte[] rgbHash, String oid, byte[] rgbSignature) {
    if (this.m_bDisposed)
      throw new ObjectDisposedException(null, "ObjectDisposed_Generic_ObjectName1"); 
    if (rgbHash == null)
      throw new ArgumentNullException("rgbHash"); 
    if (rgbSignature == null)
      throw new ArgumentNullException("rgbSignature"); 
    MapOIDToCalg(oid);
    if (rgbHash.length != this.sha1.get_HashSize() / 8)
      throw new CryptographicException(new StringBuffer("Cryptography_InvalidHashSizeSHA1").append(String.valueOf(this.sha1.get_HashSize() / 8)).toString()); 
    // The signature is copied so that reversing its halves leaves the caller's array unchanged.
    byte[] bt = new byte[rgbSignature.length];
    CryptoConfig.ArrayCopy(rgbSignature, 0, bt, 0, rgbSignature.length);
    ReverseDSASignature(bt);
    try {
      // Only the public key is needed, so verification also works on a public-only instance.
      get_Sign().initVerify(this.publickey);
      sign.update(rgbHash);
      return sign.verify(bt);
    } catch (SignatureException exe) {
      throw new CryptographicException();
    } catch (InvalidKeyException ee) {
      throw new CryptographicException();
    } 
  }
  
  public boolean VerifySignature_U01(byte[] rgbHash, byte[] rgbSignature) { return VerifyHash_U02(rgbHash, null, rgbSignature); }
  
  public String get_KeyExchangeAlgorithm() { return null; }
  
  public int get_KeySize() { return this._dwKeySize; }
  
  public KeySizes[] get_LegalKeySizes() { return LKeySizes; }
  
  public boolean get_PersistKeyInCsp() { return this.persistKeyInCSP; }
  
  public void set_PersistKeyInCsp(boolean value) { this.persistKeyInCSP = value; }
  
  public String get_SignatureAlgorithm() { return "http://www.w3.org/2000/09/xmldsig#dsa-sha1"; }
  
  public static boolean get_UseMachineKeyStore() { return m_UseMachineKeyStore; }
  
  public static void set_UseMachineKeyStore(boolean value) { DSACryptoServiceProvider.m_UseMachineKeyStore = value; }
  
  /**
   * Creates the SHA1withDSA instance once; if the platform lacks it, a CryptographicException is
   * thrown.
   */
  private Signature get_Sign() {
    if (this.sign == null)
      try { this.sign = Signature.getInstance("SHA1withDSA"); } 
      catch (NoSuchAlgorithmException ex) { throw new CryptographicException(); } 
    return this.sign;
  }
}
