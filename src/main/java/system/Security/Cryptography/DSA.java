/*
 * Converts DSA keys between an XML text form and DSAParameters, and declares the abstract sign,
 * verify, import and export calls that subclasses supply. FromXmlString parses the XML and drops
 * whitespace from each element. It Base64-decodes each element and hands the filled parameters to
 * ImportParameters. ToXmlString takes the parameters from ExportParameters and writes them back as
 * elements. The two private helpers turn the generation counter into bytes and back, so a
 * non-negative counter written by ToXmlString reads back unchanged.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.Convert;
import system.Security.SecurityElement;
import system.Security.Util.Parser;
import system.string;

public abstract class DSA extends AsymmetricAlgorithm {
  public static final String AN_iNET = "mscorlib";
  
  // Reads the bytes as a big-endian unsigned integer.
  private static int ConvertByteArrayToInt(byte[] rgbInput) {
    int val = 0;
    int len = rgbInput.length;
    for (int i = 0; i < len; i++) {
      // Each step moves the earlier bytes up one place; e.g. {0x01, 0x02} gives 1, then 1*256+2 =
      // 258. With more than four bytes only the last four remain, because higher bytes shift out
      // of the int.
      val <<= 8;
      val += rgbInput[i] & 0xFF;
    } 
    return val;
  }
  
  // Writes the value as big-endian bytes without leading zeros.
  private static byte[] ConvertIntToByteArray(int dwInput) {
    // Zero needs its own case because the loop below would emit no bytes for it.
    if (dwInput == 0)
      return new byte[1]; 
    byte[] bt = new byte[8];
    int cc = 0;
    int tt = 0;
    // Bytes are collected least significant first, then copied reversed into res; e.g. 258 gives
    // bt {2, 1}, cc = 2 and res {1, 2}.
    while(dwInput > 0) {
      tt = dwInput % 256;
      bt[cc] = (byte) tt;
	  dwInput = (dwInput - tt) / 256;
      cc++;
    } 
    byte[] res = new byte[cc];
    for (int i = 0; i < cc; i++)
      res[i] = bt[cc - i - 1]; 
    return res;
  }
  
  /**
   * The object created for the name is cast to DSA, so a name that yields another type fails here
   * with ClassCastException.
   */
  public static DSA Create_DSA(String algName) { return (DSA)CryptoConfig.CreateFromName(algName); }
  
  public static DSA Create_DSA() { return Create_DSA("System.Security.Cryptography.DSA"); }

  public abstract byte[] CreateSignature_U0(byte[] rgbHash);
  
  public abstract DSAParameters ExportParameters(boolean includePrivateParameters);
  
  public void FromXmlString(String xmlString) {
    if (xmlString == null)
      throw new ArgumentNullException("xmlString"); 
    DSAParameters params = new DSAParameters();
    Parser parse = new Parser(xmlString);
    SecurityElement ele = parse.GetTopElement();
    // P, Q, G and Y are required; a missing one throws with its tag name in the message.
    String p = ele.SearchForTextOfTag("P");
    if (p == null)
      throw new CryptographicException(string.Format("Cryptography_InvalidFromXmlString", new Object[] { "DSA", "P" })); 
    params.P = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
    p = ele.SearchForTextOfLocalName("Q");
    if (p == null)
      throw new CryptographicException(string.Format("Cryptography_InvalidFromXmlString", new Object[] { "DSA", "Q" })); 
    params.Q = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
    p = ele.SearchForTextOfLocalName("G");
    if (p == null)
      throw new CryptographicException(string.Format("Cryptography_InvalidFromXmlString", new Object[] { "DSA", "G" })); 
    params.G = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
    p = ele.SearchForTextOfLocalName("Y");
    if (p == null)
      throw new CryptographicException(string.Format("Cryptography_InvalidFromXmlString", new Object[] { "DSA", "Y" })); 
    params.Y = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
    // J and X are optional and stay null when absent.
    p = ele.SearchForTextOfLocalName("J");
    if (p != null)
      params.J = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p)); 
    p = ele.SearchForTextOfLocalName("X");
    if (p != null)
      params.X = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p)); 
    p = ele.SearchForTextOfLocalName("Seed");
    String cou = ele.SearchForTextOfLocalName("PgenCounter");
    // Seed and PgenCounter must come together: both are decoded, and if only one is present the
    // exception names the other, missing one.
    if (p != null && cou != null) {
      params.Seed = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
      params.Counter = ConvertByteArrayToInt(Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(cou)));
    } else if (p != null || cou != null) {
      if (p == null)
        throw new CryptographicException(string.Format("Cryptography_InvalidFromXmlString", new Object[] { "DSA", "Seed" })); 
      if (cou == null)
        throw new CryptographicException(string.Format("Cryptography_InvalidFromXmlString", new Object[] { "DSA", "PgenCounter" })); 
    } 
    // Import runs only after every check passes, so a rejected document never reaches
    // ImportParameters.
    ImportParameters(params);
  }
  
  public abstract void ImportParameters(DSAParameters parameters);
  
  public String ToXmlString(boolean includePrivateParameters) {
    StringBuffer buf = new StringBuffer();
    DSAParameters params = ExportParameters(includePrivateParameters);
    buf.append("<DSAKeyValue>");
    buf.append(new StringBuffer("<P>").append(Convert.ToBase64String_U0(params.P)).append("</P>"));
    buf.append(new StringBuffer("<Q>").append(Convert.ToBase64String_U0(params.Q)).append("</Q>"));
    buf.append(new StringBuffer("<G>").append(Convert.ToBase64String_U0(params.G)).append("</G>"));
    buf.append(new StringBuffer("<Y>").append(Convert.ToBase64String_U0(params.Y)).append("</Y>"));
    if (params.J != null)
      buf.append(new StringBuffer("<J>").append(Convert.ToBase64String_U0(params.J)).append("</J>"));
      // This block runs whenever Seed is set, whether or not J was written, and PgenCounter is
      // emitted only alongside Seed.
      if (params.Seed != null) {
        buf.append(new StringBuffer("<Seed>").append(Convert.ToBase64String_U0(params.Seed)).append("</Seed>"));
        buf.append(new StringBuffer("<PgenCounter>").append(Convert.ToBase64String_U0(ConvertIntToByteArray(params.Counter))).append("</PgenCounter>"));
      }
    // X is read from the exported parameters only when private parameters were requested.
    if (includePrivateParameters)
      buf.append(new StringBuffer("<X>").append(Convert.ToBase64String_U0(params.X)).append("</X>")); 
    buf.append("</DSAKeyValue>");
    return buf.toString();
  }
  
  public abstract boolean VerifySignature_U01(byte[] rgbHash, byte[] rgbSignature);
}
