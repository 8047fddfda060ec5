/*
 * Defines the scroll-button constants as instances of the shared system.Enum base, each wrapping a
 * long value. Up and Min both hold 0 and Right and Max both hold 3, so comparing by value cannot
 * tell those pairs apart.
 */
package system.Windows.Forms;

public class ScrollButton extends system.Enum
{
	public static final String								AN_iNET	= "system.windows.forms";
	public static final ScrollButton									Down	= new ScrollButton(1L);				// 0x00000001
	public static final ScrollButton									Left	= new ScrollButton(2L);				// 0x00000002
	public static final ScrollButton									Max		= new ScrollButton(3L);				// 0x00000003
	public static final ScrollButton									Min		= new ScrollButton(0L);				// 0x00000000
	public static final ScrollButton									Right	= new ScrollButton(3L);				// 0x00000003
	public static final ScrollButton									Up		= new ScrollButton(0L);				// 0x00000000
	public ScrollButton()
	{
		super();
		type = 3;
	}

	public ScrollButton(long v)
	{
		super(v);
		type = 3;
	}
}
