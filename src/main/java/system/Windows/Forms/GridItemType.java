/*
 * Enum-style constants for the kind of a grid item, built on system.Enum with the values Property
 * 0, Category 1, ArrayValue 2 and Root 3.
 */
package system.Windows.Forms;

public class GridItemType
extends system.Enum
{
	public GridItemType() {
		type = 3;
	}

	public GridItemType(long value) {
		super(value);
		type = 3;
	}

	public static final GridItemType ArrayValue = new GridItemType(2);
	public static final GridItemType Category = new GridItemType(1);
	public static final GridItemType Property = new GridItemType(0);
	public static final GridItemType Root = new GridItemType(3);
	
	public static final String AN_iNET = "system.windows.forms";
}
