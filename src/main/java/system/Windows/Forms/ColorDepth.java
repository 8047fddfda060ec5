package system.Windows.Forms;

/// <summary>
/// Specifies the color depth of an image.  The pixel depth is the number of
/// bits required to represent the color of a single pixel of the image.  These
/// bits could each represent one color, or they could be indexes to an array of
/// colors.
/// </summary>
/*
* imagelist images have limited number of color choices:
* number choices
* 4 bit -> 16
* 8 bit -> 256
* 16 bit 65536
* 24 bit 16 millions
* 32 bit 4 billions + extra info
*/

public final class ColorDepth extends system.Enum
{
    public final static String AN_iNET = "system.windows.forms";
    public ColorDepth()
    {
        type = 3;
    }

    public ColorDepth( long val)
    {
        super(val);
        type = 3;
    }

    /**
     * The stored value is the bit count itself, not an ordinal. A depth of n bits allows 2^n
     * colors; for example, Depth8Bit gives 2^8 = 256.
     */
    public static ColorDepth Depth4Bit  = new ColorDepth(4);
    public static ColorDepth Depth8Bit  = new ColorDepth(8);
    public static ColorDepth Depth16Bit = new ColorDepth(16);
    public static ColorDepth Depth24Bit = new ColorDepth(24);
    public static ColorDepth Depth32Bit = new ColorDepth(32);
}
