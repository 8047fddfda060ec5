/*
 * Enumeration of list selection modes: Single is 0 and Multiple is 1. toString returns the fully
 * qualified type name, not the member name.
 */
package system.Web.UI.WebControls;

public class ListSelectionMode extends system.Enum
{
	public ListSelectionMode()
	{
	}
	public ListSelectionMode(long v)
	{
		super(v);
	}
	public String toString()
	{
		return "system.Web.UI.WebControls.ListSelectionMode";
	}
	public static ListSelectionMode Single = new ListSelectionMode(0);
	public static ListSelectionMode Multiple = new ListSelectionMode(1);
	public static final String AN_iNET = "system.web";
}
