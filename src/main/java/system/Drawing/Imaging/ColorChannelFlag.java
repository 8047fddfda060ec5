package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.ColorChannelFlag
 * <p>
 * Specifies the color channels in the CMYK color space.
 */
public class ColorChannelFlag extends system.Enum {

	/** Cyan color channel. */
	public static ColorChannelFlag ColorChannelC = new ColorChannelFlag(0);

	/** Magenta color channel. */
	public static ColorChannelFlag ColorChannelM = new ColorChannelFlag(1);

	/** Yellow color channel. */
	public static ColorChannelFlag ColorChannelY = new ColorChannelFlag(2);

	/** Black color channel. */
	public static ColorChannelFlag ColorChannelK = new ColorChannelFlag(3);

	/**
	 * Value 4, one past the black channel at 3.
	 */
	public static ColorChannelFlag ColorChannelLast = new ColorChannelFlag(4);

	/**
	 * Sets only type, so value__ keeps whatever the base constructor gives it.
	 */
	public ColorChannelFlag(){
        type = 3;
    }	
	
	/**
	 * Unlike several sibling enums, this one passes the value to the base constructor instead of
	 * setting value__ itself.
	 */
	public ColorChannelFlag(long value) {
		super(value);
		type = 3;   		

	}

	public static final String AN_iNET = "system.drawing";
}
