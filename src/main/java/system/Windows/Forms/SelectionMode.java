/*
 * Lists the list-selection modes as system.Enum constants: None 0, One 1, MultiSimple 2 and
 * MultiExtended 3. Each constructor sets the inherited type field to 3.
 */
package system.Windows.Forms;

public class SelectionMode extends system.Enum
{
	public static final String					AN_iNET				= "system.windows.forms";

	public static final SelectionMode			MultiExtended		= new SelectionMode(3L);// 0x00000003
	public static final SelectionMode			MultiSimple			= new SelectionMode(2L);// 0x00000002
	public static final SelectionMode			None				= new SelectionMode(0L);// 0x00000000
	public static final SelectionMode			One					= new SelectionMode(1L);// 0x00000001

	public SelectionMode()
	{
		super();
		type = 3;
	}

	public SelectionMode(long v)
	{
		super(v);
		type = 3;
	}

}
