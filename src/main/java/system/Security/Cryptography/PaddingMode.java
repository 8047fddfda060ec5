package system.Security.Cryptography;

public class PaddingMode extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    // No padding.
    public static final PaddingMode None = new PaddingMode(1);
    // PKCS #7 padding: each padding byte equals the number of padding bytes added.
    public static final PaddingMode PKCS7 = new PaddingMode(2);
    // Padding with zero bytes.
    public static final PaddingMode Zeros = new PaddingMode(3);
    
    public PaddingMode() {}
    
    /**
     * Value 1 is None, 2 is PKCS7 and 3 is Zeros. The no-argument constructor leaves value__
     * unset.
     */
    public PaddingMode(long value)
    {
    	value__ = value;
    }
}
