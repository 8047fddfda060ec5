package system.Drawing.Imaging;

/**
* Specifies the attributes of the pixel data contained in an Image object.
*/

public class ImageFlags extends system.Enum {
	public static final String AN_iNET = "system.drawing";
/**
 * There is no format information.
 */
	public static ImageFlags None = new ImageFlags(0x00000000);
/**
 * The image can be scaled.
 */
	public static ImageFlags Scalable = new ImageFlags(0x00000001);
/**
 * The pixel data contains alpha values.
 */
	public static ImageFlags HasAlpha = new ImageFlags(0x00000002);
/**
 * The pixel data contains translucent values.
 */
	public static ImageFlags HasTranslucent = new ImageFlags(0x00000004);
/**
 * The image is partially scalable.
 */
	public static ImageFlags PartiallyScalable = new ImageFlags(0x00000008);
/**
 * The pixel data uses an RGB color space.
 */
	public static ImageFlags ColorSpaceRgb = new ImageFlags(0x00000010);
/**
 * The pixel data uses a CMYK color space.
 */
	public static ImageFlags ColorSpaceCmyk = new ImageFlags(0x00000020);
/**
 * The image is a grayscale image.
 */
	public static ImageFlags ColorSpaceGray = new ImageFlags(0x00000040);
/**
 * The pixel data uses a YCBCR color space.
 */
	public static ImageFlags ColorSpaceYcbcr = new ImageFlags(0x00000080);
/**
 * The pixel data uses a YCCK color space.
 */
	public static ImageFlags ColorSpaceYcck = new ImageFlags(0x00000100);
/**
 * Dots per inch information is stored in the image.
 */
	public static ImageFlags HasRealDpi = new ImageFlags(0x00001000);
/**
 * Pixel size information is stored in the image.
 */
	public static ImageFlags HasRealPixelSize = new ImageFlags(0x00002000);
/**
 * The image is read-only.
 */
	public static ImageFlags ReadOnly = new ImageFlags(0x00010000);
/**
 * The image is stored using a caching algorithm maintained by the
 * operating system. 
 */
	public static ImageFlags Caching = new ImageFlags(0x00020000);

	public ImageFlags() { type = 0x00000003; }
	public ImageFlags(long value) { this.value__ = value; type = 0x00000003; }

}
