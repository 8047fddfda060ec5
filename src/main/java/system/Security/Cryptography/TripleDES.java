/*
 * Triple DES base class: it fixes a 64-bit block and allows 128- or 192-bit keys, that is 16 or 24
 * bytes, with 192 as the default. A key counts as weak when bytes 0..7 equal bytes 8..15, or, for
 * 24-byte keys, when bytes 8..15 equal bytes 16..23. get_Key regenerates until it gets a key that
 * is not weak, and set_Key_U0 checks the size before checking for weakness.
 */
package system.Security.Cryptography;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

public abstract class TripleDES extends SymmetricAlgorithm {
    public static final String AN_iNET = "mscorlib";
    
    /**
     * SkipSize 0, so 64 is the only block size set_BlockSize accepts.
     */
    private static final KeySizes[] BlockSizes = {
        new KeySizes(64, 64, 0)
    };
    
    /**
     * Steps from 128 to 192 by 64, so ValidKeySize accepts only 128 and 192.
     */
    private static final KeySizes[] LKeySizes = {
        new KeySizes(128, 192, 64)
    };

    /** Constructors */
    public TripleDES() {
        KeySizeValue = 192;
        BlockSizeValue = 64;
        // Feedback defaults to the full 64-bit block.
        FeedbackSizeValue = BlockSizeValue;
        LegalBlockSizesValue = BlockSizes;
        LegalKeySizesValue = LKeySizes;
    }

    public static TripleDES Create_TripleDES() {
        return Create_TripleDES("System.Security.Cryptography.TripleDES");
    }

    public static TripleDES Create_TripleDES(String algName) {
        return ((TripleDES) CryptoConfig.CreateFromName(algName));
    }

    /**
     * Compares count bytes at start1 and start2 within one array, after bounds checks that throw
     * instead of reading past the end.
     */
    private static boolean EqualBytes(byte[] rgbKey, int start1, int start2, int count) {
        if (start1 < 0) {
            throw new ArgumentOutOfRangeException("start1", "ArgumentOutOfRange_NeedNonNegNum");
        } else if (start2 < 0) {
            throw new ArgumentOutOfRangeException("start2", "ArgumentOutOfRange_NeedNonNegNum");
        } else if ((start1 + count) > rgbKey.length) {
            throw new ArgumentException("Argument_InvalidValue");
        } else if ((start2 + count) > rgbKey.length) {
            throw new ArgumentException("Argument_InvalidValue");
        } else {
            for (int i = 0; i < count; i++) {
                if (rgbKey[start1 + i] != rgbKey[start2 + i]) {
                    return false;
                }
            }
            return true;
        }
    }

    private static boolean IsLegalKeySize(byte[] rgbKey) {
        if ((rgbKey.length != 16) && (rgbKey.length != 24)) {
            return false;
        }
        return true;
    }

    /**
     * Lengths other than 16 or 24 throw instead of returning false. With 8-byte parts, K1 K1 K3
     * and K1 K2 K2 are weak, while K1 K2 K1 is not, and neither is the 16-byte key K1 K2.
     */
    public static boolean IsWeakKey_U0(byte[] rgbKey) {
        if (!IsLegalKeySize(rgbKey)) {
            throw new CryptographicException("Cryptography_InvalidKeySize");
        }
        if (EqualBytes(rgbKey, 0, 8, 8)) {
            return true;
        }
        if (rgbKey.length == 16) {
            return false;
        }
        return EqualBytes(rgbKey, 8, 16, 8);
    }

    public byte[] get_Key() {

        if (KeyValue == null) {
            // Relies on GenerateKey filling KeyValue, and keeps drawing until the key is not weak.
            do {
                GenerateKey();
            } while (IsWeakKey_U0(KeyValue));
        }
        return KeyValue.clone();
    }

    public void set_Key_U0(byte[] value) {

        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Checks run in order: null, size, then weakness. The key and KeySizeValue change only if
        // all three pass.
        if (!ValidKeySize(value.length * 8)) {
            throw new CryptographicException("Cryptography_InvalidKeySize");
        }
        if (IsWeakKey_U0(value)) {
            throw new CryptographicException("Cryptography_InvalidKey_Weak", "TripleDES");
        }
        KeyValue = value.clone();
        KeySizeValue = value.length * 8;
    }
}
