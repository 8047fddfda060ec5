/*
 * Concrete RC2 that builds CryptoAPITransform objects for encryption and decryption. The
 * constructor narrows legal keys to 40–128 bits, sets 8-bit feedback and fills a random 128-bit
 * key and an 8-byte IV. All randomness comes from one RNGCryptoServiceProvider that is created
 * lazily and then reused. The effective key size is tied to the key size: the getter reports
 * KeySizeValue, and the setter accepts only that same value.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;

public class RC2CryptoServiceProvider extends RC2
{
    public static final String AN_iNET = "mscorlib";

    public RNGCryptoServiceProvider _rng;

    public RC2CryptoServiceProvider() throws CryptographicException
    {
        super();
        // Set after the RC2 constructor has run, replacing its 40–1024 range.
        LegalKeySizesValue = LKeySizes;
        FeedbackSizeValue = 8;
        GenerateKey();
        GenerateIV();
    }

    private static KeySizes[] LKeySizes = {
                                       new KeySizes(40, 128, 8)
    };

    public int get_EffectiveKeySize()
    {
          return KeySizeValue;
    }

    public void set_EffectiveKeySize(int value)
    {
        // A matching value is accepted but not stored.
        if (value != KeySizeValue)
          throw new CryptographicUnexpectedOperationException(
            "EffectiveKeySize must be the same as KeySize in this implementation.");
    }

    private RNGCryptoServiceProvider get_RNG()
    {
        if (_rng == null)
          _rng = new RNGCryptoServiceProvider();
        return _rng;
    }

    /**
     * Both factories pass the instance's mode and feedback size, so those must be set before the
     * call.
     */
    public  ICryptoTransform CreateDecryptor_U01(byte[] rgbKey, byte[] rgbIV)
    {
        return NewDecryptor(rgbKey, ModeValue, rgbIV, EffectiveKeySizeValue,
                FeedbackSizeValue);
    }

    public ICryptoTransform CreateEncryptor_U01(byte[] rgbKey, byte[] rgbIV)
    {
        return NewEncryptor(rgbKey, ModeValue, rgbIV, EffectiveKeySizeValue,
                FeedbackSizeValue);
    }

    public void GenerateIV()
    {
        IVValue = new byte[8];
        get_RNG().GetBytes_U0(IVValue);
    }

    public void GenerateKey()
    {
        KeyValue = new byte[KeySizeValue / 8];
        get_RNG().GetBytes_U0(KeyValue);
    }

    /**
     * Checks run in order: mode value 3 fails, mode value 4 needs 8-bit feedback, then a null or
     * wrongly sized key fails. A 16-byte key is 128 bits and passes, while 17 bytes (136 bits)
     * fails.
     */
    private ICryptoTransform NewDecryptor(byte[] rgbKey, CipherMode mode, byte[] rgbIV, int effectiveKeySize, int feedbackSize)
    {
        if (mode.value__ == 3) // OFB
        {
            throw new CryptographicException("Cryptography_CSP_OFBNotSupported");
        } else if (mode.value__ == 4 && feedbackSize != 8) { // CFB
            throw new CryptographicException("Cryptography_CSP_CFBSizeNotSupported");
        }
        if (rgbKey == null) throw new ArgumentNullException("rgbKey");
        if (!ValidKeySize(rgbKey.length<<3))
          throw new CryptographicException("Cryptography_InvalidKeySize");

        // With EffectiveKeySizeValue at 0, the key length in bits becomes the effective size, for
        // example 128 for a 16-byte key.
        int effect = 0;
        if (EffectiveKeySizeValue == 0) effect = rgbKey.length << 3;
        else
          effect = effectiveKeySize;
        // Any mode other than value 2 needs an IV. A missing one is replaced by 8 random bytes
        // that go to the transform and are not kept on this object.
        if (mode.value__ != 2 && rgbIV == null) // not ECB
          {
            rgbIV = new byte[8];  // random IV
            get_RNG().GetBytes_U0(rgbIV);
          }
        return new CryptoAPITransform(26114, rgbKey, mode, rgbIV, BlockSizeValue, feedbackSize, effect, PaddingValue, CryptoAPITransformMode.Decrypt);
    }

    /**
     * Same checks and defaults as NewDecryptor; only the requested transform mode differs.
     */
    private ICryptoTransform NewEncryptor(byte[] rgbKey, CipherMode mode, byte[] rgbIV, int effectiveKeySize, int feedbackSize)
    {
        if (mode.value__ == 3) // OFB
        {
            throw new CryptographicException("Cryptography_CSP_OFBNotSupported");
        }
        else if (mode.value__ == 4 && feedbackSize != 8) { // CFB
            throw new CryptographicException( "Cryptography_CSP_CFBSizeNotSupported");
        }
        if (rgbKey == null) throw new ArgumentNullException("rgbKey");
        if (!ValidKeySize(rgbKey.length<<3))
          throw new CryptographicException("Cryptography_InvalidKeySize");

        int effect = 0;
        if (EffectiveKeySizeValue == 0) effect = rgbKey.length << 3;
        else
          effect = effectiveKeySize;
        if (mode.value__ != 2 && rgbIV == null) // not ECB
          {
            rgbIV = new byte[8];  // random IV
            get_RNG().GetBytes_U0(rgbIV);
          }
        return new CryptoAPITransform(26114, rgbKey, mode, rgbIV, BlockSizeValue, feedbackSize, effect, PaddingValue, CryptoAPITransformMode.Encrypt);
    }
}
