/*
 * Event data for a command raised inside a data list item: it wraps a base CommandEventArgs and
 * adds the item and the control that originated the command.
 */
package system.Web.UI.WebControls;

public class DataListCommandEventArgs extends CommandEventArgs
{
	public DataListItem dataLstItem;
	public Object cmdSource;
	public static final String AN_iNET="system.web";

	public DataListCommandEventArgs()
	{
	}

	public DataListCommandEventArgs(DataListItem item, Object cbSource, CommandEventArgs baseArgs)
	{
		super(baseArgs);
		dataLstItem = item;
		cmdSource = cbSource;
	}

	public DataListItem get_Item()
	{
		return dataLstItem;
	}

	public Object get_CommandSource()
	{
		return cmdSource;
	}
} // end of DataListCommandEventArgs
