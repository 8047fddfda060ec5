/*
 * Two frame styles, Dashed 0 and Thick 1; both constructors set type to 3.
 */
package system.Windows.Forms;

public class FrameStyle extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	public static final FrameStyle Dashed = new FrameStyle(0L);
	public static final FrameStyle Thick = new FrameStyle(1L);

	public FrameStyle()
	{
		super();
		this.type = 3;
	}

	public FrameStyle(long value)
	{
		super(value);
		this.type = 3;
	}

}
