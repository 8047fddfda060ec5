/*
 * Enumerates button drawing states as bit values on system.Enum. All is 18176, which equals the
 * sum of Flat, Checked, Pushed and Inactive (16384 + 1024 + 512 + 256). Normal is 0.
 */
package system.Windows.Forms;

public class ButtonState extends system.Enum {
	public static final String AN_iNET="system.windows.forms";

	public static final ButtonState All = new ButtonState(18176L);
	public static final ButtonState Checked = new ButtonState(1024L);
	public static final ButtonState Flat = new ButtonState(16384L);
	public static final ButtonState Inactive = new ButtonState(256L);
	public static final ButtonState Normal = new ButtonState(0L);
	public static final ButtonState Pushed = new ButtonState(512L);

	public ButtonState()
	{

		
		super();
		this.type=3;
	}

	public ButtonState(long value)
	{
		
		super(value);
		this.type=3;
	}

}
