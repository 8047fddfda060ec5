package system.Drawing.Imaging;

/**
 * System.Drawing.Imaging.BitmapData
 * <p>
 * Specifies the attributes of a bitmap image.
 */
public final class BitmapData extends system.Objectpeer{

	public static final String AN_iNET = "system.drawing";

	/**
	 * Every field starts at zero, DontCare or a zero IntPtr until it is set. The setters store
	 * values without any range check, so a negative width or stride is kept as given.
	 */
	private int width = 0;
	private int height = 0;
	private int stride = 0;
	private PixelFormat pixelFormat = PixelFormat.DontCare;
	/**
	 * Each instance gets its own zero IntPtr object.
	 */
	private system.IntPtr scan0 = new system.IntPtr(0);
	private int reserved = 0;

	public BitmapData() {
	}

	/**
	 * Gets or sets the pixel width of the <B>BitmapData</B>.
	 */
	public int get_Width() {
		return width;
	}

	public void set_Width(int value) {
		width = value;
	}

	/**
	 * Gets or sets the pixel height of the <B>BitmapData</B>.
	 */
	public int get_Height(){
		return height;
	}

	public void set_Height(int value) {
		height = value;
	}

	/**
	 * Gets or sets the stride width of the <B>BitmapData</B>.
	 */
	public int get_Stride() {
		return stride;
	}

	public void set_Stride(int value) {
		stride = value;
	}

	/**
	 * Gets or sets the pixel format of the <B>BitmapData</B>.
	 */
	public PixelFormat get_PixelFormat() {
		return pixelFormat;
	}

	public void set_PixelFormat(PixelFormat value) {
		pixelFormat = value;
	}

	/**
	 * Gets or sets the address of the first pixel data in the bitmap. This can
	 * also be thought of as the first scan line in the bitmap.
	 */
	public system.IntPtr get_Scan0() {
		return scan0;
	}

	public void set_Scan0(system.IntPtr value) {
		scan0 = value;
	}

	/**
	 * Reserved. Do not use.
	 */
	public int get_Reserved() {
		return reserved;
	}

	public void set_Reserved(int value) {
		reserved = value;
	}

}
