/*
 * Enumeration of where a pager appears: Bottom is 0, Top is 1 and TopAndBottom is 2. toString
 * yields the fully qualified type name rather than the member name.
 */
package system.Web.UI.WebControls;

public class PagerPosition extends system.Enum
{
	public PagerPosition()
	{
	}
	public PagerPosition(long v)
	{
		super(v);
	}
	public String toString()
	{
		return "system.Web.UI.WebControls.PagerPosition";
	}
	public static PagerPosition Bottom = new PagerPosition(0);
	public static PagerPosition Top = new PagerPosition(1);
	public static PagerPosition TopAndBottom = new PagerPosition(2);
	public static final String AN_iNET = "system.web";
}
