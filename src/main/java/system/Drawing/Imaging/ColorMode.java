package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.ColorMode
 * <p>
 * Specifies how colors are processed for an image.
 */
public class ColorMode extends system.Enum {

	/**
	 * Value 0. Argb64Mode is 1.
	 */
	public static ColorMode Argb32Mode = new ColorMode(0);

	/** A 64-bit color mode in which 16 bits of color data
	 * for each channel is processed as a 16-bit integer. */
	public static ColorMode Argb64Mode = new ColorMode(1);

	public ColorMode(){
        type = 3;
    }
	
	/**
	 * Assigns value__ after super() rather than passing the value to the base.
	 */
	public ColorMode(long value) {
		super();
		
		value__ = value;
		type = 3;   		

	}

	public static final String AN_iNET = "system.drawing";
}
