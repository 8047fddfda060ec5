/*
 * Holds RSA key components as raw byte arrays, which FromXmlString fills and ToXmlString reads;
 * private fields stay null for a public-only key.
 */
package system.Security.Cryptography;

import system.ValueType;

public class RSAParameters extends ValueType
{
	public static final String AN_iNET = "mscorlib";
	
	public byte[] D;

	public byte[] DP;

	public byte[] DQ;
	
	public byte[] Exponent;
	
	public byte[] InverseQ;

	public byte[] Modulus;

	public byte[] P;

	public byte[] Q;

	
	public RSAParameters()
	{
	}
}
