/*
 * Builds a mask of any requested length from a seed by hashing the seed followed by a big-endian
 * block counter, using the algorithm named in HashNameValue. GenerateMask_U0 drives the loop and
 * ConvertIntToByteArray encodes the counter. CryptoConfig resolves the hash afresh for each block,
 * so a name set through set_HashName takes effect on the next call.
 */
package system.Security.Cryptography;

/**
 * Mask generation that hashes the seed followed by a 4-byte counter, and joins the hashes until
 * the requested length is reached.
 */
public class PKCS1MaskGenerationMethod extends MaskGenerationMethod
{
    public static final String AN_iNET = "mscorlib";
    public String HashNameValue = "SHA1";

    public PKCS1MaskGenerationMethod()
    {
        super();
    }

    /**
     * Zeroes the whole array, then writes dwInput big-endian into its first four bytes. A counter
     * of 1 gives 00 00 00 01, and 0 leaves all zeros. A nonzero input needs an array of at least
     * four bytes.
     */
    private static void ConvertIntToByteArray(int dwInput, byte[] rgbCounter)
    {
        int len = rgbCounter.length;
        for (int i = 0; i < len; i++) rgbCounter[i] = 0;
        if (dwInput == 0) return;
        rgbCounter[0] = (byte)((dwInput >> 24) & 0xFF);
        rgbCounter[1] = (byte)((dwInput >> 16) & 0xFF);
        rgbCounter[2] = (byte)((dwInput >> 8) & 0xFF);
        rgbCounter[3] = (byte)(dwInput & 0xFF);
        return;
    }

    @Override
    public byte[] GenerateMask_U0(byte[] rgbSeed, int cbReturn)
    {
        byte[] rgbCounter = new byte[4];
        byte[] rgbT = new byte[cbReturn];
        int pos = 0;
        HashAlgorithm hash = null;
        // The step adds the length of the hash just computed. With a 20-byte hash and cbReturn 50,
        // the loop fills offsets 0, 20 and 40. When cbReturn is 0 the body never runs and an empty
        // array is returned.
        for (int i = 0; i < cbReturn; i+=hash.get_Hash().length)
        {
            ConvertIntToByteArray(pos++, rgbCounter);
            hash = (HashAlgorithm)CryptoConfig.CreateFromName(HashNameValue);

            // hash of the seed followed by the counter
            byte[] bt = new byte[4 + rgbSeed.length];
            CryptoConfig.ArrayCopy(rgbSeed, 0, bt, 0, rgbSeed.length);
            CryptoConfig.ArrayCopy( rgbCounter, 0, bt, rgbSeed.length, 4);
            hash.ComputeHash_U0(bt);

            // Only the last block is cut short: in the 50-byte example the third pass has 10 bytes
            // left, fewer than 20, so only those 10 are copied.
            if (cbReturn - i > hash.get_HashSize() / 8)
                CryptoConfig.ArrayCopy(hash.get_Hash(), 0, rgbT, i, hash.get_Hash().length);
            else
                CryptoConfig.ArrayCopy(hash.get_Hash(), 0, rgbT, i, cbReturn - i);
        }
        return rgbT;
    }

    public String get_HashName()
    {
        return HashNameValue;

    }
    /**
     * A null name falls back to SHA1, so this setter never leaves the name null.
     */
    public void set_HashName(String value)
    {
        HashNameValue  = value;
        if (HashNameValue == null) HashNameValue = "SHA1";
    }

}
