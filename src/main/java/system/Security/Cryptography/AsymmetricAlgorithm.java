/*
 * Base for public-key algorithms. It holds a key size that is checked against a table of legal
 * sizes, routes both Clear and IDisposable disposal into one abstract Dispose, and builds
 * instances by name through CryptoConfig. Subclasses must fill LegalKeySizesValue before
 * set_KeySize is called, and must supply the algorithm names and XML key import and export.
 */
package system.Security.Cryptography;

import system.Char;
import system.IDisposable;
import system.Objectpeer;

public abstract class AsymmetricAlgorithm extends Objectpeer implements IDisposable {
	public static final String AN_iNET="mscorlib";
	
	public int KeySizeValue;
	
	public KeySizes[] LegalKeySizesValue;

	@Override
	public final void Dispose_IDisposable() {
		Dispose(true);
	}
	
	public void Clear(){
		Dispose_IDisposable();
	}
	
	protected abstract void Dispose(boolean disposing);
	
	public int get_KeySize(){
		return KeySizeValue;
	}
	
	/**
	 * Accepts value only if some KeySizes entry allows it. With skip 0 only min itself is allowed;
	 * otherwise min, min+skip and so on up to max are allowed. For example, min 384, max 512 and
	 * skip 64 allow 384, 448 and 512, so 400 reaches the throw and the key size stays unchanged.
	 */
	public void set_KeySize(int value){
		//legalkeysize 
		int count = LegalKeySizesValue.length;
		for( int i = 0; i < count; i++ )
		{
			int skip = LegalKeySizesValue[i].get_SkipSize();
			int min  = LegalKeySizesValue[i].get_MinSize();
			if( skip == 0 )
			{
				if( min == value )
				{
					KeySizeValue = value;
					return;
				}
			}
			else
			{
				int max = LegalKeySizesValue[i].get_MaxSize();
				for( int j = min; j <= max; j += skip )
				{
					if( j == value )
					{
						KeySizeValue = value;
						return;
					}
				}
			}

		}
		throw new CryptographicException("Cryptography_InvalidKeySize");
		
	}
	
	
	public KeySizes[] get_LegalKeySizes(){
		return LegalKeySizesValue;
	}
	
	public abstract String get_SignatureAlgorithm();
	
	public abstract String get_KeyExchangeAlgorithm();
	
	public static AsymmetricAlgorithm Create(){
		return Create("System.Security.Cryptography.AsymmetricAlgorithm");
	}
	
	public static AsymmetricAlgorithm Create(final String algName){
		return (AsymmetricAlgorithm)CryptoConfig.CreateFromName(algName);
	}
	
	public abstract void FromXmlString(String xmlString);
	
	public abstract String ToXmlString(boolean includePrivateParameters);
	
	static String DiscardWhiteSpaces(String inputBuffer)
	{
		return DiscardWhiteSpaces(inputBuffer, 0, inputBuffer.length());
	}
	
	
	/**
	 * Copies the inputCount characters that start at inputOffset and drops each one that
	 * Char.IsWhiteSpace accepts, so "a b\n c" becomes "abc".
	 */
	static String DiscardWhiteSpaces(String inputBuffer, int inputOffset, int inputCount)
	{
		int count = 0;
		char[] array = new char[inputCount];
		for( int i = 0; i < inputCount; i++ )
		{
			char c = inputBuffer.charAt(inputOffset + i);
			if( !Char.IsWhiteSpace(c) )
			{
				array[count++] = c;
			}
		}
		return new String(array, 0, count);
	}

	
	
	

}
