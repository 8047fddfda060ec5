/*
 * A concrete Triple DES that takes random keys and IVs from an RNGCryptoServiceProvider, created
 * once per instance on first use, and builds CryptoAPITransform objects. The constructor generates
 * a key and IV straight away. Both factories first reject weak keys, then reject OFB mode and CFB
 * mode with a feedback size other than 8. They fill in a missing key or IV with random bytes and
 * pick the algorithm id from the key length.
 */
package system.Security.Cryptography;

public final class TripleDESCryptoServiceProvider extends TripleDES {

    public static final String AN_iNET = "mscorlib";

    public RNGCryptoServiceProvider _rng;

    public TripleDESCryptoServiceProvider() {
        GenerateKey();
        GenerateIV();
    }

    @Override
    public void GenerateIV() {
        // align IVValue on BlockSize (array of byte)
        IVValue = new byte[8];
        get_RNG().GetBytes_U0(IVValue);
    }

    @Override
    public void GenerateKey() {
        // align KeyValue on KeySize
        KeyValue = new byte[KeySizeValue / 8];
        get_RNG().GetBytes_U0(KeyValue);
        // Redraws into the same array until the key is not weak. IsWeakKey_U0 throws unless the
        // array is 16 or 24 bytes, so KeySizeValue must be 128 or 192 here.
        while (TripleDES.IsWeakKey_U0(KeyValue)) {
            get_RNG().GetBytes_U0(KeyValue);
        }
    }

    @Override
    public ICryptoTransform CreateDecryptor_U01(byte[] rgbKey, byte[] rgbIV) {
        // This check also throws for keys that are not 16 or 24 bytes long.
        if (TripleDES.IsWeakKey_U0(rgbKey)) {
            throw new CryptographicException("Cryptography_InvalidKey_Weak", "TripleDES");
        }
        return newDecryptor(rgbKey, ModeValue, rgbIV, FeedbackSizeValue);
    }

    @Override
    public ICryptoTransform CreateEncryptor_U01(byte[] rgbKey, byte[] rgbIV) {
        if (TripleDES.IsWeakKey_U0(rgbKey)) {
            throw new CryptographicException("Cryptography_InvalidKey_Weak", "TripleDES");
        }
        return newEncryptor(rgbKey, ModeValue, rgbIV, FeedbackSizeValue);
    }

    /**
     * Created on first use; the constructor's GenerateKey call usually triggers it.
     */
    private RNGCryptoServiceProvider get_RNG() {
        if (_rng == null) {
            _rng = new RNGCryptoServiceProvider();
        }
        return _rng;
    }

    private ICryptoTransform newDecryptor(byte[] rgbKey, CipherMode mode, byte[] rgbIV, int feedbackSize) {
        // The mode checks run before any missing key or IV is filled in, so a request that is not
        // supported consumes no random bytes.
        if (mode.value__ == 3) { // OFB
            throw new CryptographicException("Cryptography_CSP_OFBNotSupported");
        } else if ((mode.value__ == 4) && (feedbackSize != 8)) { // CFB
            throw new CryptographicException("Cryptography_CSP_CFBSizeNotSupported");
        }

        if (rgbKey == null) {
            rgbKey = new byte[KeySizeValue / 8];
            get_RNG().GetBytes_U0(rgbKey);
        }

        // Mode value 2 uses no IV; every other allowed mode gets a random 8-byte IV when none is
        // given.
        if ((mode.value__ != 2) && (rgbIV == null)) { // not ECB
            rgbIV = new byte[8];
            get_RNG().GetBytes_U0(rgbIV);
        }

        int cspAlgid = 0x6603; // CALG_3DES
        if (rgbKey.length == 16) {
            cspAlgid = 0x6609; // CALG_3DES_112
        }
        // Block size and padding come from the instance's current state, not from the arguments.
        return new CryptoAPITransform(cspAlgid, rgbKey, mode, rgbIV, BlockSizeValue, feedbackSize, 0, PaddingValue, CryptoAPITransformMode.Decrypt);
    }

    private ICryptoTransform newEncryptor(byte[] rgbKey, CipherMode mode, byte[] rgbIV, int feedbackSize) {
        if (mode.value__ == 3) { // OFB
            throw new CryptographicException("Cryptography_CSP_OFBNotSupported");
        } else if ((mode.value__ == 4) && (feedbackSize != 8)) { // CFB
            throw new CryptographicException("Cryptography_CSP_CFBSizeNotSupported");
        }

        if (rgbKey == null) {
            rgbKey = new byte[KeySizeValue / 8];
            get_RNG().GetBytes_U0(rgbKey);
        }

        if ((mode.value__ != 2) && (rgbIV == null)) { // not ECB
            rgbIV = new byte[8];
            get_RNG().GetBytes_U0(rgbIV);
        }

        int cspAlgid = 0x6603; // CALG_3DES
        if (rgbKey.length == 16) {
            cspAlgid = 0x6609; // CALG_3DES_112
        }
        // Matches newDecryptor step for step, apart from the Encrypt direction.
        return new CryptoAPITransform(cspAlgid, rgbKey, mode, rgbIV, BlockSizeValue, feedbackSize, 0, PaddingValue, CryptoAPITransformMode.Encrypt);
    }
}
