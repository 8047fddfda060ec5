/*
 * Event data carrying the one data list item that an item-level event is about; the default
 * constructor leaves it null.
 */
package system.Web.UI.WebControls;

import system.EventArgs;

public class DataListItemEventArgs extends EventArgs
{
	public DataListItem dataListItem;
	public static final String AN_iNET="system.web";

	public DataListItemEventArgs()
	{
	}

	public DataListItemEventArgs(DataListItem item)
	{
		super();
		dataListItem = item;
	}

	public DataListItem get_Item()
	{
		return dataListItem;
	}
}
