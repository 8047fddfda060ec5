/*
 * Serves as the abstract source of random bytes, obtained by name from CryptoConfig. Subclasses
 * fill a caller's array either with any bytes or with nonzero bytes only, as the PKCS#1 key
 * exchange padding requires.
 */
package system.Security.Cryptography;

import system.Objectpeer;

public abstract class RandomNumberGenerator extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";
	
	public RandomNumberGenerator()
	{
	}

	public static RandomNumberGenerator Create()
	{
		return RandomNumberGenerator.Create("System.Security.Cryptography.RandomNumberGenerator");
	}
	
	public static RandomNumberGenerator Create(String rngName)
	{
		return (RandomNumberGenerator)CryptoConfig.CreateFromName(rngName);
	}
	
	public abstract void GetBytes_U0(byte[] data);

	public abstract void GetNonZeroBytes_U0(byte[] data);
}
