/*
 * A toolbar button look, held as a system.Enum value: Normal 0 or Flat 1.
 */
package system.Windows.Forms;

/**
 * Normal 0 draws raised buttons, Flat 1 draws them flat.
 */
public class ToolBarAppearance extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Both constructors set type to 3, so instances built either way carry the same type.
	 */
	public ToolBarAppearance() { type=3; }
	public static final ToolBarAppearance Flat = new ToolBarAppearance(1L) ;
	public static final ToolBarAppearance Normal = new ToolBarAppearance(0L) ;
	public ToolBarAppearance(long val)
	{
		super(val);
		type=3;
	}
}
