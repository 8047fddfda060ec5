/*
 * Three SortOrder values over system.Enum, numbered 0 to 2 as None, Ascending and Descending; both
 * constructors set type to 3.
 */
package system.Windows.Forms;

public class SortOrder extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";

	public static final SortOrder None = new SortOrder(0);

	public static final SortOrder Ascending = new SortOrder(1);

	public static final SortOrder Descending = new SortOrder(2);

  public SortOrder()
  {
    type = 3;
  }

	public SortOrder (long v)
	{
		super (v);
		type = 3;
	}
}
