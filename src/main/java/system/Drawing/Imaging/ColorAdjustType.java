package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.ColorAdjustType
 * <p>
 * Specifies the categories of color that can be adjusted by an
 * <B>ImageAttributes</B> object.
 */
public class ColorAdjustType extends system.Enum {

	/**
	 * The values run from 0 to 6. Nothing ties Count or Any to the number of other entries.
	 */
	public static ColorAdjustType Default = new ColorAdjustType(0);

	public static ColorAdjustType Bitmap = new ColorAdjustType(1);

	public static ColorAdjustType Brush = new ColorAdjustType(2);

	/** Contains colors of pen-drawn lines. */
	public static ColorAdjustType Pen = new ColorAdjustType(3);

	public static ColorAdjustType Text = new ColorAdjustType(4);

	public static ColorAdjustType Count = new ColorAdjustType(5);

	public static ColorAdjustType Any = new ColorAdjustType(6);

	/**
	 * Sets only type, so value__ keeps whatever the base constructor gives it.
	 */
	public ColorAdjustType(){
        type = 3;
    }
	
	/**
	 * Uses the no-argument super() and then assigns value__ directly.
	 */
	public ColorAdjustType(long value) {
		super();
		
		value__ = value;
		type = 3;   		

	}

	public static final String AN_iNET = "system.drawing";
}
