/*
 * Enumeration of the roles an item can take in a templated list. Each role is a ListItemType
 * instance wrapping the numeric value it passes to system.Enum.
 */
package system.Web.UI.WebControls;

import java.io.Serializable;

public final class ListItemType extends system.Enum implements Serializable
{
	public ListItemType()
	{
	}
	public ListItemType(long v)
	{
		super(v);
	}
	/**
	 * Values run from 0 for Header to 7 for Pager, in declaration order and with no gaps.
	 */
	public static final ListItemType Header = new ListItemType(0);
	public static final ListItemType Footer = new ListItemType(1);
	public static final ListItemType Item = new ListItemType(2);
	public static final ListItemType AlternatingItem = new ListItemType(3);
	public static final ListItemType SelectedItem = new ListItemType(4);
	public static final ListItemType EditItem = new ListItemType(5);
	public static final ListItemType Separator = new ListItemType(6);
	public static final ListItemType Pager = new ListItemType(7);
	public static final String AN_iNET = "system.web";
}
