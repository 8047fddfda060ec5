/*
 * Sets default sizes for Rijndael cipher subclasses: a 256-bit key, 128-bit blocks and feedback
 * equal to the block size. Both legal-size tables span 128 to 256 bits in 64-bit steps, giving
 * 128, 192 and 256. Concrete instances come from CryptoConfig by name.
 */
package system.Security.Cryptography;

public abstract class Rijndael extends SymmetricAlgorithm
{
	public static final String AN_iNET = "mscorlib";
	
	/**
	 * Static and shared by every instance through LegalBlockSizesValue, so changing an entry would
	 * affect all Rijndael objects.
	 */
	private static KeySizes[] BlockSizes = { new KeySizes(128, 256, 64) };
	
	private static KeySizes[] LKeySizes = { new KeySizes(128, 256, 64) };

	public Rijndael()
	{
		this.KeySizeValue = 256;
		this.BlockSizeValue = 128;
		this.FeedbackSizeValue = this.BlockSizeValue;
		this.LegalBlockSizesValue = BlockSizes;
		this.LegalKeySizesValue = LKeySizes;
	}
	
	public static Rijndael Create_Rijndael(String algName)
	{
		return (Rijndael)CryptoConfig.CreateFromName(algName);
	}
	
	public static Rijndael Create_Rijndael()
	{
		return Rijndael.Create_Rijndael("System.Security.Cryptography.Rijndael");
	}
}
