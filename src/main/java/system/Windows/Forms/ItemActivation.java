/*
 * Enum-style constants for item activation: Standard 0, OneClick 1 and TwoClick 2; each
 * constructor sets type to 3 after storing the value.
 */
package system.Windows.Forms;

public class ItemActivation extends system.Enum
{
public static final String AN_iNET = "system.windows.forms";
public ItemActivation()
{
type = 3;
}

public ItemActivation(long value)
{
super(value);
type = 3;
}

  	public static final ItemActivation OneClick = new ItemActivation(1L);
	public static final ItemActivation Standard = new ItemActivation(0L);

	public static final ItemActivation TwoClick = new ItemActivation(2L);
}
