/*
 * Enumeration of how next and previous navigation is labelled: CustomText is 0, ShortMonth is 1
 * and FullMonth is 2. toString returns the fully qualified type name, not the member name.
 */
package system.Web.UI.WebControls;

public class NextPrevFormat extends system.Enum
{
	public NextPrevFormat()
	{
	}
	public NextPrevFormat(long v)
	{
		super(v);
	}
	public String toString()
	{
		return "system.Web.UI.WebControls.NextPrevFormat";
	}
	public static NextPrevFormat CustomText = new NextPrevFormat(0);
	public static NextPrevFormat ShortMonth = new NextPrevFormat(1);
	public static NextPrevFormat FullMonth = new NextPrevFormat(2);
	public static final String AN_iNET = "system.web";
}
