package system.Windows.Forms;

/**
 * Control style options as system.Enum instances, each holding a long. Every listed value is a
 * distinct power of two, so styles combine bitwise into one mask: UserPaint (2) with Opaque (4)
 * gives 6.
 */
public final class ControlStyles extends system.Enum
{
	public final static String AN_iNET = "system.windows.forms";

	public static ControlStyles ContainerControl = new ControlStyles(1L);
	public static ControlStyles UserPaint = new ControlStyles(2L);
	public static ControlStyles Opaque = new ControlStyles(4L);
	public static ControlStyles ResizeRedraw = new ControlStyles(16L);
	public static ControlStyles FixedWidth = new ControlStyles(32L);
	public static ControlStyles FixedHeight = new ControlStyles(64L);
	public static ControlStyles StandardClick = new ControlStyles(256L);
	public static ControlStyles Selectable = new ControlStyles(512L);
	public static ControlStyles UserMouse = new ControlStyles(1024L);
	public static ControlStyles SupportsTransparentBackColor = new ControlStyles(2048L);
	public static ControlStyles StandardDoubleClick = new ControlStyles(4096L);
	public static ControlStyles AllPaintingInWmPaint = new ControlStyles(8192L);
	public static ControlStyles CacheText = new ControlStyles(16384L);
	public static ControlStyles EnableNotifyMessage = new ControlStyles(32768L);
	public static ControlStyles DoubleBuffer = new ControlStyles(65536L);

	public ControlStyles(long v)
	{
		super(v);
	}

	public ControlStyles()
	{
	}
}
