/*
 * Named boot modes as enum constants built from long values, with both constructors setting the
 * same type code.
 */
package system.Windows.Forms;

public class BootMode extends system.Enum {
	
	public static final BootMode FailSafe = new BootMode(1);
	public static final BootMode FailSafeWithNetwork = new BootMode(2);
	public static final BootMode Normal = new BootMode(0);

	
	public BootMode()
	{
		this.type = 3;
	}
	
	
	public BootMode(long value)
	{
		super(value);
		this.type = 3;
	}
	
	public static final String AN_iNET = "system.windows.forms";
}
