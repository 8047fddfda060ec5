/*
 * Control builder for Literal markup. It rejects every nested control builder and drops
 * whitespace-only literal text.
 */
package system.Web.UI.WebControls;

import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.Web.UI.ControlBuilder;

public class LiteralControlBuilder extends ControlBuilder
{
	public LiteralControlBuilder()
	{
	}
	
	public void AppendSubBuilder(ControlBuilder subBuilder)
	{
		// Every call throws, so any child builder appended to a Literal fails with the formatted
		// resource message.
		throw new HttpException(HttpRuntime.FormatResourceString("Control_does_not_allow_children", "System.Web.UI.WebControls.Literal"));
	}
	
	public boolean AllowWhitespaceLiterals()
	{
		return false;
	}
	
	public String toString()
	{
		return "system.Web.UI.WebControls.LiteralControlBuilder";
	}
	
	public static final String AN_iNET = "system.web";
}
