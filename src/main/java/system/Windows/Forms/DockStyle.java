/*
 * Enum-style docking positions None through Fill, numbered 0 to 5 in declaration order and passed
 * to system.Enum with type 3. The class is final, but the constants are public static without
 * final, so other code can reassign them.
 */
package system.Windows.Forms;

final public class DockStyle extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";
	
	//********************************************* Field *****************************************************
	public static DockStyle None=new DockStyle(0);
	public static DockStyle Top=new DockStyle(1);
	public static DockStyle Bottom=new DockStyle(2);
	public static DockStyle Left=new DockStyle(3);
	public static DockStyle Right=new DockStyle(4);
	public static DockStyle Fill=new DockStyle(5);
	
	//********************************************* Public methods ******************************************************
	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DockStyle(long v) {
		super(v);
		type = 3;
	}

	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DockStyle() {
		// The value is left to system.Enum's default constructor.
		type = 3;
	}
}
