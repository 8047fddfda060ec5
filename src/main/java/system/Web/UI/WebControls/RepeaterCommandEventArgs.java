/*
 * Command event data for a Repeater: the constructor passes the original command arguments to the
 * base class and adds the item plus the control that raised the command.
 */
package system.Web.UI.WebControls;

public class RepeaterCommandEventArgs extends CommandEventArgs
{
	public Object commandSrc;
	public RepeaterItem repeaterItem;
    public static final String AN_iNET="system.web";

    public RepeaterCommandEventArgs() {}
	public RepeaterCommandEventArgs(RepeaterItem repeaterItem, Object commandSrc, CommandEventArgs originalArgs) 
		{super(originalArgs);
		this.repeaterItem = repeaterItem;
		this.commandSrc = commandSrc;
		}
	public Object get_CommandSource()
	{
		return commandSrc;
	}

	public RepeaterItem get_Item()
	{
		return repeaterItem;
	}
}
