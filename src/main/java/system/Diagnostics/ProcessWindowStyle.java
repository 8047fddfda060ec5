/*
 * Defines four window styles as shared system.Enum instances with the values 0 to 3. Normal, at 0,
 * is the window style ProcessStartInfo starts with.
 */
package system.Diagnostics;

public class ProcessWindowStyle extends system.Enum
{
	public static final String AN_iNET = "system";
	public static ProcessWindowStyle Normal = new ProcessWindowStyle(0L);
	public static ProcessWindowStyle Hidden = new ProcessWindowStyle(1L);
	public static ProcessWindowStyle Minimized = new ProcessWindowStyle(2L);
	public static ProcessWindowStyle Maximized = new ProcessWindowStyle(3L);

	public ProcessWindowStyle()
	{
		
	}
    public ProcessWindowStyle(long value) {
        super(value);
    }

}
