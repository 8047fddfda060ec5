package system.Drawing.Imaging;

/**
* Specifies the access level of a BitmapData object.
*/

public class ImageLockMode extends system.Enum {
  public static final String AN_iNET = "system.drawing";
/**
 * Specifies a read-only mode.
 */
  public static ImageLockMode ReadOnly = new ImageLockMode(0x0001);
/**
 * Specifies a write-only mode.
 */
  public static ImageLockMode WriteOnly = new ImageLockMode(0x0002);
/**
 * Specifies a read-write mode.
 */
  public static ImageLockMode ReadWrite = new ImageLockMode(0x0003);
/**
 * Specifies that the buffer used for reading or writing pixel data is allocated by the user.
 */
  public static ImageLockMode UserInputBuffer = new ImageLockMode(0x0004);

	public ImageLockMode() { type = 0x00000003; }
	public ImageLockMode(long value) { this.value__ = value; type = 0x00000003; }

}
