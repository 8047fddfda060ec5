package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.ColorMatrixFlag
 * <p>
 * Specifies the type of image that is to be adjusted by a color matrix.
 */
public class ColorMatrixFlag extends system.Enum {

	/** Matrix transform applied to all colors */
	public static ColorMatrixFlag Default = new ColorMatrixFlag(0);

	/** Matrix transform not applied to gray scale values */
	public static ColorMatrixFlag SkipGrays = new ColorMatrixFlag(1);

	/** Matrix transform applied to gray scale instead of RGB */
	public static ColorMatrixFlag AltGrays = new ColorMatrixFlag(2);

	/**
	 * Default is 0, SkipGrays 1 and AltGrays 2. Only the valued constructor sets value__.
	 */
	public ColorMatrixFlag(){
        type = 3;
    }
	
	/**
	 * Assigns value__ after super() rather than passing the value to the base.
	 */
	public ColorMatrixFlag(long value) {
		super();
		
		value__ = value;
		type = 3;   		

	}

	public static final String AN_iNET = "system.drawing";
}
