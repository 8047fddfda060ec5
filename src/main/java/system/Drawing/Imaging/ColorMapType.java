package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.ColorMapType
 * <p>
 * Specifies the category of color to be adjusted by a color map.
 */
public class ColorMapType extends system.Enum {

	/**
	 * The only values here are 0 and 1.
	 */
	public static ColorMapType Default = new ColorMapType(0);

	public static ColorMapType Brush = new ColorMapType(1);

	public ColorMapType(){
        type = 3;
    }
	
	/**
	 * Assigns value__ after super(), in the same way as ColorAdjustType.
	 */
	public ColorMapType(long value) {
		super();
		
		value__ = value;
		type = 3;   		

	}

	public static final String AN_iNET = "system.drawing";
}
