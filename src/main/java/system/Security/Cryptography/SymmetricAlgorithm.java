/*
 * Holds the shared state of a symmetric cipher: key, IV, block size, feedback size, mode and
 * padding. Subclasses supply GenerateKey, GenerateIV and the two transform factories. Key and IV
 * are created lazily, on first read through get_Key or get_IV, and every read hands out a clone.
 * The setters check new sizes against the LegalKeySizes and LegalBlockSizes ranges. Dispose zeroes
 * the key and IV and drops them, so a later read generates fresh ones.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;
import system.IDisposable;
import system.Objectpeer;

public abstract class SymmetricAlgorithm extends Objectpeer implements IDisposable {

    public static final String AN_iNET = "mscorlib";

    /**
     * Measured in bits; set_IV_U0 divides it by 8 to get the largest IV length allowed in bytes.
     */
    public int BlockSizeValue;
    public int FeedbackSizeValue;
    /**
     * A null value means no IV yet; get_IV then calls GenerateIV before cloning.
     */
    public byte[] IVValue;
    public KeySizes[] LegalBlockSizesValue;
    public KeySizes[] LegalKeySizesValue;
    /**
     * Measured in bits and kept equal to KeyValue.length * 8 by set_Key_U0; set_KeySize changes it
     * without a key, which is then generated at the new size.
     */
    public int KeySizeValue;
    public byte[] KeyValue;
    public CipherMode ModeValue = CipherMode.CBC;
    public PaddingMode PaddingValue = PaddingMode.PKCS7;

    /**
     * Routes through disposal, so clearing erases both the key and the IV.
     */
    public void Clear() {
        Dispose_IDisposable();
    }

    /**
     * The name is resolved by CryptoConfig.CreateFromName and cast; an object that is not a
     * SymmetricAlgorithm makes the cast throw ClassCastException.
     */
    public static SymmetricAlgorithm Create() {
        return Create("System.Security.Cryptography.SymmetricAlgorithm");
    }

    public static SymmetricAlgorithm Create(String algName) {
        return ((SymmetricAlgorithm) CryptoConfig.CreateFromName(algName));
    }



    public abstract ICryptoTransform CreateDecryptor_U01(byte[] rgbKey, byte[] rgbIV);



    /**
     * Going through get_Key and get_IV means a fresh instance generates its key and IV here, and
     * the transform receives copies rather than the stored arrays.
     */
    public ICryptoTransform CreateDecryptor() {
        return CreateDecryptor_U01(get_Key(), get_IV());
    }

    public ICryptoTransform CreateEncryptor() {
        return CreateEncryptor_U01(get_Key(), get_IV());
    }

    public abstract ICryptoTransform CreateEncryptor_U01(byte[] rgbKey, byte[] rgbIV);

    public abstract void GenerateIV();

    public abstract void GenerateKey();

    /**
     * The disposing flag is not consulted, so explicit disposal and finalization both zero the
     * arrays before releasing them.
     */
    protected void Dispose(boolean disposing) {
        if (KeyValue != null) {
            CryptoConfig.ArrayClear(KeyValue, 0, KeyValue.length);
            KeyValue = null;
        }
        if (IVValue != null) {
            CryptoConfig.ArrayClear(IVValue, 0, IVValue.length);
            IVValue = null;
        }
    }


    public void Dispose_IDisposable() {
        Dispose(true);
    }

    public void Finalize() {

        try {
            Dispose(false);
        } finally {

            // The finally block makes sure the superclass finalizer still runs if Dispose throws.
            super.Finalize();
        }
    }

    /**
     * A null legal list accepts nothing. An entry with SkipSize 0 accepts only its MinSize;
     * otherwise it accepts MinSize, MinSize+SkipSize and so on up to MaxSize inclusive. With (128,
     * 192, 64), the sizes 128 and 192 return true and 160 returns false.
     */
    public boolean ValidKeySize(int bitLength) {
        KeySizes[] keySizes = get_LegalKeySizes();
        if (keySizes == null) {
            return false;
        }
        int len = keySizes.length;
        for (int i = 0; i < len; i++) {
            int MinSize = keySizes[i].get_MinSize();
            int SkipSize = keySizes[i].get_SkipSize();
            if (SkipSize == 0) {
                if (MinSize == bitLength) {
                    return true;
                }
            } else {
                int MaxSize = keySizes[i].get_MaxSize();
                for (; MinSize <= MaxSize; MinSize += SkipSize) {
                    if (MinSize == bitLength) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int get_BlockSize() {
        return BlockSizeValue;
    }

    /**
     * Uses the same range walk as ValidKeySize, but over LegalBlockSizesValue, and with no null
     * check, so a null list throws NullPointerException on .length. The IV is dropped because its
     * length depends on the block size.
     */
    public void set_BlockSize(int value) {
        int len = LegalBlockSizesValue.length;
        for (int i = 0; i < len; i++) {

            int SkipSize = LegalBlockSizesValue[i].get_SkipSize();
            int MinSize = LegalBlockSizesValue[i].get_MinSize();
            // In this single-size branch the IV is dropped even when the value is unchanged; the
            // stepped branch below drops it only on a real change.
            if (SkipSize == 0) {

                if (MinSize == value) {
                    BlockSizeValue = value;
                    IVValue = null;
                    return;
                }
            } else {
                int MaxSize = LegalBlockSizesValue[i].get_MaxSize();
                for (; MinSize <= MaxSize; MinSize += SkipSize) {
                    if (MinSize == value) {
                        if (BlockSizeValue != value) {
                            BlockSizeValue = value;
                            IVValue = null;
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when no legal range contains the value.
        throw new CryptographicException("Cryptography_InvalidBlockSize");
    }

    public int get_FeedbackSize() {
        return FeedbackSizeValue;
    }

    public void set_FeedbackSize(int value) {
        // Only the block size bounds the feedback size. With a 64-bit block, 64 is stored and 72
        // throws.
        if (value > BlockSizeValue) {
            throw new CryptographicException("Cryptography_InvalidFeedbackSize");
        } else {
            FeedbackSizeValue = value;
        }
    }

    public byte[] get_IV() {

        if (IVValue == null) {
            GenerateIV();
        }
        // The clone keeps callers from changing the stored IV through the returned array.
        return IVValue.clone();
    }

    public void set_IV_U0(byte[] value) {

        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Shorter IVs pass this check. With a 64-bit block, up to 8 bytes are accepted and 9
        // throw.
        if (value.length > BlockSizeValue / 8) {
            throw new CryptographicException("Cryptography_InvalidIVSize");
        }
        IVValue = value.clone();
    }

    public byte[] get_Key() {

        if (KeyValue == null) {
            GenerateKey();
        }
        return KeyValue.clone();
    }

    public void set_Key_U0(byte[] value) {

        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // The length in bytes is turned into bits before the check: a 24-byte key is checked as
        // 192.
        if (ValidKeySize(value.length * 8)) {
            KeyValue = value.clone();
            KeySizeValue=value.length*8;
            return;
        }
        throw new CryptographicException("Cryptography_InvalidKeySize");
    }

    public int get_KeySize() {
        return KeySizeValue;
    }

    public void set_KeySize(int value) {
        if (ValidKeySize(value)) {

            KeySizeValue = value;
            // Dropping the key makes the next get_Key generate one that matches the new size.
            KeyValue = null;
            return;
        }
        throw new CryptographicException("Cryptography_InvalidKeySize");
    }

    public KeySizes[] get_LegalBlockSizes() {
        return LegalBlockSizesValue;
    }

    public KeySizes[] get_LegalKeySizes() {
        return LegalKeySizesValue;
    }

    public CipherMode get_Mode() {
        return ModeValue;
    }

    public void set_Mode(CipherMode value) {
        // Accepts enum values 1 through 4 inclusive. A null argument fails with
        // NullPointerException on value__.
        if (value.value__ >= 1 && 4 >= value.value__) {
            ModeValue = value;
        } else {
            throw new CryptographicException("Cryptography_InvalidCipherMode");
        }
    }

    public PaddingMode get_Padding() {
        return PaddingValue;
    }

    public void set_Padding(PaddingMode value) {
        // Accepts enum values 1 through 3 inclusive; any other value throws.
        if (value.value__ >= 1 && 3 >= value.value__) {
            PaddingValue = value;
        } else {
            throw new CryptographicException("Cryptography_InvalidPaddingMode");
        }

    }
}
