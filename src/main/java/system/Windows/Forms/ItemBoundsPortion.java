/*
 * Enum-style constants for parts of an item's bounds: Entire 0, Icon 1, Label 2 and ItemOnly 3;
 * both constructors set type to 3, and the default one passes no value.
 */
package system.Windows.Forms;

public class ItemBoundsPortion extends system.Enum
{
public static final String AN_iNET = "system.windows.forms";

public ItemBoundsPortion()
{
	type = 3;
}
public ItemBoundsPortion(long value)
{
	super(value);
	type = 3;
}

	public static final ItemBoundsPortion Entire = new ItemBoundsPortion(0L);
	public static final ItemBoundsPortion Icon = new ItemBoundsPortion(1L);
	public static final ItemBoundsPortion ItemOnly = new ItemBoundsPortion(3L);

	public static final ItemBoundsPortion Label = new ItemBoundsPortion(2L);
}
