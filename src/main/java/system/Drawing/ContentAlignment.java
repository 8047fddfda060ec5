/*
 * Nine alignment constants, each with one bit set. The top, middle and bottom rows sit in separate
 * four-bit groups (1, 2, 4; 16, 32, 64; 256, 512, 1024), so a mask such as 1|16|256 = 273 covers
 * the left column.
 */
package system.Drawing;

/**
 * ContentAlignment enumeration 
 *  
 */
public class ContentAlignment extends system.Enum {
	public static final String AN_iNET = "system.drawing";

	public static final ContentAlignment TopLeft = new ContentAlignment(1);

	public static final ContentAlignment TopCenter = new ContentAlignment(2);

	public static final ContentAlignment TopRight = new ContentAlignment(4);

	public static final ContentAlignment MiddleLeft = new ContentAlignment(16);

	public static final ContentAlignment MiddleCenter = new ContentAlignment(32);

	public static final ContentAlignment MiddleRight = new ContentAlignment(64);

	public static final ContentAlignment BottomLeft = new ContentAlignment(256);

	public static final ContentAlignment BottomCenter = new ContentAlignment(512);

	public static final ContentAlignment BottomRight = new ContentAlignment(1024);

	/**
	 * Both constructors assign the same type code, so default and valued instances match in kind.
	 */
	public ContentAlignment() {
		type = 3;
	}

	public ContentAlignment(long value) {
		super(value);
		type = 3;
	}
}
