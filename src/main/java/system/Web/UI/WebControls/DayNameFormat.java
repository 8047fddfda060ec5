/*
 * Enumeration of how calendar day names are shown, with Full as 0, Short as 1, FirstLetter as 2
 * and FirstTwoLetters as 3; each constant wraps its numeric value.
 */
package system.Web.UI.WebControls;

public final class DayNameFormat extends system.Enum
{
	public static DayNameFormat FirstLetter = new DayNameFormat(2L);
	public static DayNameFormat FirstTwoLetters = new DayNameFormat(3L);
	public static DayNameFormat Full = new DayNameFormat(0L);
	public static DayNameFormat Short = new DayNameFormat(1L);
	public static final String AN_iNET="system.web";

	public DayNameFormat()
	{
	}

	public DayNameFormat(long val)
	{
		super(val);
	}

	public String toString()
	{
		return "system.Web.UI.WebControls.DayNameFormat";
	}
} // end of DayNameFormat
