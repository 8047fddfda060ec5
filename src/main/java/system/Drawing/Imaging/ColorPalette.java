package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.ColorPalette
 * <p>
 * Defines a color palette. The palette consists of an array of colors and a
 * set of flags that indicates the nature of the colors.
 */
public final class ColorPalette extends system.Objectpeer {


	/**
	 * flags starts at 0.
	 */
	private int flags=0;
	private system.Drawing.color[] entries;

	/**
	 * Gets the bitwise combination of values that specifies the nature of the
	 * colors in this <B>ColorPalette</B>.
	 */
	public int get_Flags() {
		return flags;
	}

	/**
	 * Gets the linear array of <B>Color</B> structures that comprise this
	 * <B>ColorPalette</B>.
	 */
	public system.Drawing.color[] get_Entries() {
		// Returns the stored array itself, not a copy, so changes made by a caller change the
		// palette.
		return entries;
	}

	/**
	 * @param colArray Sets the array of colors for the color palette
	 * @param intFlags Sets the flags for the color palette
	 */

	public ColorPalette (system.Drawing.color[] colArray , int intFlags){
		// Keeps the caller's array reference, so later changes to colArray show up through
		// get_Entries.
		flags = intFlags;
		entries = colArray;
	}

	/**
	 * Initializes a new instance of the <B>ColorPalette</B> class.
	 */
	public ColorPalette (){
		flags = 0;
		// Uses an empty array rather than null, so get_Entries can be iterated without a null
		// check.
		entries = new system.Drawing.color[0];
	}

	public static final String AN_iNET = "system.drawing";
}
