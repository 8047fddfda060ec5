package system.Windows.Forms;

/**
 * Values run 0 to 4 but are declared out of numeric order; code that compares actions depends on
 * the value, not on declaration order.
 */
public class TreeViewAction extends system.Enum
{

	static public final String AN_iNET = "system.windows.forms";

	/**
	 * Unknown action
	 *
	 */
	static public TreeViewAction Unknown = new TreeViewAction( 0L );

	/**
	 * Collapse current treenode
	 *
	 */
	static public TreeViewAction Collapse = new TreeViewAction( 3L );

	/**
	 * Expand current treenode
	 *
	 */
	static public TreeViewAction Expand = new TreeViewAction( 4L );

	/**
	 * TreeNode is selected by key
	 *
	 */
	static public TreeViewAction ByKeyboard = new TreeViewAction( 1L );

	/**
	 * TreeNode is selected by mouse
	 *
	 */
	static public TreeViewAction ByMouse = new TreeViewAction( 2L );


	public TreeViewAction(long value)
	{
		super( value );

		type = 3;

	}


	/**
	 * Both constructors set the same type code, so instances from either constructor report the
	 * same type.
	 */
	public TreeViewAction()
	{

		type = 3;
	}

}
