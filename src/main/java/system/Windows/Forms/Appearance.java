/*
 * Defines two appearance styles as system.Enum constants: Normal with value 0 and Button with
 * value 1.
 */
package system.Windows.Forms;

public class Appearance extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";     
	public Appearance() { type=3; }  
	public static final Appearance Button = new Appearance(1L) ;
	public static final Appearance Normal = new Appearance(0L) ;
	public Appearance(long val)
	{
		super(val);
		type=3;
	}
}
