/*
 * Base for RC2 implementations. It sets the defaults of a 128-bit key and a 64-bit block and
 * feedback, and keeps an effective key size alongside the key size. An EffectiveKeySizeValue of 0
 * means the effective size follows the key, and the two setters keep the effective size no larger
 * than the key size. Create_RC2 looks up an implementation by name through CryptoConfig.
 */
package system.Security.Cryptography;

public abstract class RC2 extends SymmetricAlgorithm
{
    public static final String AN_iNET = "mscorlib";

    public int EffectiveKeySizeValue;

    private static KeySizes[] BlockSizes = {
                                     new KeySizes(64, 64, 0)
    };

    public RC2()
    {
        super();
        KeySizeValue = 128;
        BlockSizeValue = 64;
        FeedbackSizeValue = BlockSizeValue;
        LegalBlockSizesValue = BlockSizes;
        LegalKeySizesValue = LKeySizes;
    }

    public static RC2 Create_RC2(String AlgName)
    {
        return (RC2)CryptoConfig.CreateFromName(AlgName);
    }

    public static RC2 Create_RC2()
    {
        return Create_RC2("System.Security.Cryptography.RC2");
    }

    /**
     * Keys from 40 to 1024 bits in steps of 8.
     */
    private static KeySizes[] LKeySizes = {
                                       new KeySizes(40, 1024, 8)
    };

    public int get_EffectiveKeySize()
    {
        if (EffectiveKeySizeValue != 0) return EffectiveKeySizeValue;
        else return KeySizeValue;
    }

    public void set_EffectiveKeySize(int value)
    {
        // Rules in order: a value above KeySize fails, 0 returns to following the key, a value
        // below 40 fails, and otherwise the value must be a legal key size. With a 128-bit key, 64
        // is kept and 36 fails.
        if (value > KeySizeValue)
        {
        	throw new CryptographicException("Cryptography_RC2_EKSKS");
        }
        else if (value == 0)
        {
            EffectiveKeySizeValue = value;
        }
        else if (value < 40) throw new CryptographicException("Cryptography_RC2_EKS40");
        else
        {
            if (!ValidKeySize(value)) throw new CryptographicException("Cryptography_InvalidKeySize");
            EffectiveKeySizeValue = value;
        }
    }

    public int get_KeySize()
    {
        return KeySizeValue;
    }

    public void set_KeySize(int value)
    {
        // With an effective size of 64, set_KeySize(56) fails; while the effective size is 0, any
        // size the base setter accepts goes through.
        if (value < EffectiveKeySizeValue)
        {
        	throw new CryptographicException("Cryptography_RC2_EKSKS");
        }
        else super.set_KeySize(value);
    }
}
