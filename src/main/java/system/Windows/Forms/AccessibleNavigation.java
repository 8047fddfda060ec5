/*
 * Lists the directions for moving between accessible objects as system.Enum constants with
 * distinct values 1 through 8: four spatial ones (Up 1, Down 2, Left 3, Right 4) and four logical
 * ones (Next 5, Previous 6, FirstChild 7, LastChild 8).
 */
package system.Windows.Forms;

public class AccessibleNavigation extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";     
	public AccessibleNavigation() { type=3; }  
	public static final AccessibleNavigation Down = new AccessibleNavigation(2L) ;
	public static final AccessibleNavigation FirstChild = new AccessibleNavigation(7L) ;
	public static final AccessibleNavigation LastChild = new AccessibleNavigation(8L) ;
	public static final AccessibleNavigation Left = new AccessibleNavigation(3L) ;
	public static final AccessibleNavigation Next = new AccessibleNavigation(5L) ;
	public static final AccessibleNavigation Previous = new AccessibleNavigation(6L) ;
	public static final AccessibleNavigation Right = new AccessibleNavigation(4L) ;
	public static final AccessibleNavigation Up = new AccessibleNavigation(1L) ;
	public AccessibleNavigation(long val)
	{
		super(val);
		type=3;
	}
}
