/*
 * Abstract contract for recovering key-exchange data: a subclass gets the asymmetric key through
 * SetKey and decrypts exchanged bytes with DecryptKeyExchange_U0.
 */
package system.Security.Cryptography;

import system.Objectpeer;

public abstract class AsymmetricKeyExchangeDeformatter extends Objectpeer {
	public static final String AN_iNET="mscorlib";
	
	
	public abstract String get_Parameters();
	
	public  abstract void set_Parameters(String value);
	
	public abstract byte[] DecryptKeyExchange_U0(byte[] rgb);
	
	public abstract void SetKey(AsymmetricAlgorithm key);

}
