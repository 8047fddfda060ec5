/*
 * Enumerates the caption bar buttons Close, Minimize, Maximize, Restore and Help with values 0 to
 * 4, as system.Enum instances whose type field is set to 3.
 */
package system.Windows.Forms;

public class CaptionButton extends system.Enum {
	public static final String AN_iNET="system.windows.forms";

	public static final CaptionButton Close = new CaptionButton(0L);
	public static final CaptionButton Help = new CaptionButton(4L);
	public static final CaptionButton Maximize = new CaptionButton(2L);
	public static final CaptionButton Minimize = new CaptionButton(1L);
	public static final CaptionButton Restore = new CaptionButton(3L);

	public CaptionButton()
	{

		
		super();
		this.type=3;
	}

	public CaptionButton(long value)
	{
		
		super(value);
		this.type=3;
	}

}
