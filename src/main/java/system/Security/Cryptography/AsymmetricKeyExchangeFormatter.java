/*
 * Abstract contract for producing key-exchange data: a subclass gets the asymmetric key through
 * SetKey and turns secret bytes into exchange bytes, optionally for a given symmetric type.
 */
package system.Security.Cryptography;

import system.Objectpeer;
import system.Type;

public abstract class AsymmetricKeyExchangeFormatter extends Objectpeer {
	public static final String AN_iNET="mscorlib";
	
	
	public abstract String get_Parameters();
	
	public abstract byte[] CreateKeyExchange_U0(byte[] data);
	
	public abstract byte[] CreateKeyExchange_U0(byte[] data, Type symAlgType);
	
	public abstract void SetKey(AsymmetricAlgorithm key);
	
}
