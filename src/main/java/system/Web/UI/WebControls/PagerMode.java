/*
 * Enumeration of pager styles: NextPrev is 0 and NumericPages is 1. toString returns the type
 * name, not the member name.
 */
package system.Web.UI.WebControls;

public class PagerMode extends system.Enum
{
	public PagerMode()
	{
	}
	public PagerMode(long v)
	{
		super(v);
	}
	public String toString()
	{
		return "system.Web.UI.WebControls.PagerMode";
	}
	public static PagerMode NextPrev = new PagerMode(0);
	public static PagerMode NumericPages = new PagerMode(1);
	public static final String AN_iNET = "system.web";
}
