/*
 * Provides XML round-tripping of RSA key material on top of four abstract primitives for RSA
 * implementations to build on. Subclasses supply the raw modular operations (DecryptValue_U0,
 * EncryptValue_U0) and key transfer (ExportParameters, ImportParameters). FromXmlString parses an
 * RSAKeyValue element into an RSAParameters and hands it to ImportParameters. ToXmlString asks
 * ExportParameters for the key and writes it back out as Base64 elements. Instances come by name
 * from CryptoConfig rather than from direct construction.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.Convert;
import system.Security.SecurityElement;
import system.Security.Util.Parser;

public abstract class RSA extends AsymmetricAlgorithm
{
	public static final String AN_iNET = "mscorlib";
	
	public RSA()
	{
	}
	
	/**
	 * Resolves the default name through CryptoConfig, so the concrete subclass returned depends on
	 * that mapping.
	 */
	public static RSA Create_RSA()
	{
		return RSA.Create_RSA("System.Security.Cryptography.RSA");
	}
	
	public static RSA Create_RSA(String algName)
	{
		// The cast throws ClassCastException if the name maps to an object that is not an RSA.
		return (RSA)CryptoConfig.CreateFromName(algName);
	}
	
	public abstract byte[] DecryptValue_U0(byte[] rgb);

	public abstract byte[] EncryptValue_U0(byte[] rgb);

	public abstract RSAParameters ExportParameters(boolean includePrivateParameters);

	public abstract void ImportParameters(RSAParameters parameters);
	
	@Override
	public void FromXmlString(String xmlString)
	{
		if (xmlString == null)
		{
			throw new ArgumentNullException("xmlString");
		}
		RSAParameters parameters = new RSAParameters();
		Parser parse = new Parser(xmlString);
		SecurityElement ele = parse.GetTopElement();
		// Modulus and Exponent are mandatory, and a missing one throws CryptographicException
		// before ImportParameters is reached. The private components read below are optional and
		// stay null when absent, so a public-only key can round-trip.
		String p = ele.SearchForTextOfTag("Modulus");
		if (p == null)
		{
			throw new CryptographicException("Cryptography_InvalidFromXmlString RSA:Modulus");
		}
		// Whitespace is stripped first, so Base64 text that is wrapped or indented inside the XML
		// still decodes.
		parameters.Modulus = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		p = ele.SearchForTextOfTag("Exponent");
		if (p == null)
		{
			throw new CryptographicException("Cryptography_InvalidFromXmlString RSA:Exponent");
		}
		parameters.Exponent = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		p = ele.SearchForTextOfTag("P");
		if (p != null)
			parameters.P = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		p = ele.SearchForTextOfLocalName("Q");
		if (p != null)
			parameters.Q = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		p = ele.SearchForTextOfLocalName("DP");
		if (p != null)
			parameters.DP = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		p = ele.SearchForTextOfLocalName("DQ");
		if (p != null)
			parameters.DQ = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		p = ele.SearchForTextOfLocalName("InverseQ");
		if (p != null)
			parameters.InverseQ = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		p = ele.SearchForTextOfLocalName("D");
		if (p != null)
			parameters.D = Convert.FromBase64String(AsymmetricAlgorithm.DiscardWhiteSpaces(p));
		// Import happens only after every element has been read and decoded, so a failure partway
		// through never reaches ImportParameters.
		ImportParameters(parameters);
	}
	
	@Override
	public String ToXmlString(boolean includePrivateParameters)
	{
		StringBuffer buf = new StringBuffer();
		// The same flag drives ExportParameters and the test below, so private elements are
		// written only when requested. Element order is fixed as Modulus, Exponent, P, Q, DP, DQ,
		// InverseQ, D.
		RSAParameters params = ExportParameters(includePrivateParameters);
		buf.append("<RSAKeyValue>");
		buf.append("<Modulus>" + Convert.ToBase64String_U0(params.Modulus) + "</Modulus>");
		buf.append("<Exponent>" + Convert.ToBase64String_U0(params.Exponent) + "</Exponent>");
		if (includePrivateParameters)
		{
			buf.append("<P>" + Convert.ToBase64String_U0(params.P) + "</P>");
			buf.append("<Q>" + Convert.ToBase64String_U0(params.Q) + "</Q>");
			buf.append("<DP>" + Convert.ToBase64String_U0(params.DP) + "</DP>");
			buf.append("<DQ>" + Convert.ToBase64String_U0(params.DQ) + "</DQ>");
			buf.append("<InverseQ>" + Convert.ToBase64String_U0(params.InverseQ) + "</InverseQ>");
			buf.append("<D>" + Convert.ToBase64String_U0(params.D) + "</D>");
		}
		buf.append("</RSAKeyValue>");
		return buf.toString();
	}
}
