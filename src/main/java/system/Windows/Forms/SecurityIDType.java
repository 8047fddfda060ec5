/*
 * Lists the security identifier kinds as system.Enum constants with distinct values 1 through 9,
 * with no constant for 0. Unlike ScrollButton, ScrollEventType and SelectionMode, its constructors
 * leave the inherited type field as the base constructor sets it.
 */
package system.Windows.Forms;

public class SecurityIDType extends system.Enum
{
	public static final String						AN_iNET			= "system.windows.forms";
	public static final SecurityIDType				Alias			= new SecurityIDType(4L);							// 0x00000004
	public static final SecurityIDType				Computer		= new SecurityIDType(9L);							// 0x00000009
	public static final SecurityIDType				DeletedAccount	= new SecurityIDType(6L);							// 0x00000006
	public static final SecurityIDType				Domain			= new SecurityIDType(3L);							// 0x00000003
	public static final SecurityIDType				Group			= new SecurityIDType(2L);							// 0x00000002
	public static final SecurityIDType				Invalid			= new SecurityIDType(7L);							// 0x00000007
	public static final SecurityIDType				Unknown			= new SecurityIDType(8L);							// 0x00000008
	public static final SecurityIDType				User			= new SecurityIDType(1L);							// 0x00000001
	public static final SecurityIDType				WellKnownGroup	= new SecurityIDType(5L);							// 0x00000005
	public SecurityIDType()
	{
		super();
	}

	public SecurityIDType(long v)
	{
		super(v);
	}

}
