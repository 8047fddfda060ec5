/*
 * Defines the selection actions as system.Enum constants whose values are distinct powers of two,
 * apart from None at 0, so they can be combined bitwise; for example TakeFocus | AddSelection
 * gives 1 | 8 = 9.
 */
package system.Windows.Forms;

public class AccessibleSelection extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";     
	public AccessibleSelection() { type=3; }  
	public static final AccessibleSelection AddSelection = new AccessibleSelection(8L) ;
	public static final AccessibleSelection ExtendSelection = new AccessibleSelection(4L) ;
	public static final AccessibleSelection None = new AccessibleSelection(0L) ;
	public static final AccessibleSelection RemoveSelection = new AccessibleSelection(16L) ;
	public static final AccessibleSelection TakeFocus = new AccessibleSelection(1L) ;
	public static final AccessibleSelection TakeSelection = new AccessibleSelection(2L) ;
	public AccessibleSelection(long val)
	{
		super(val);
		type=3;
	}
}
