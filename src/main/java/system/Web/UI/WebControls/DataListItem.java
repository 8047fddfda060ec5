/*
 * A single row of a data list that keeps its bound data object, index and item type, re-raises
 * child command events as data-list command events, and renders either the rows of a child table
 * or itself. RenderItem is the entry point; it optionally measures output size for tracing and
 * leaves the drawing to SubmitInternalItem.
 */
package system.Web.UI.WebControls;

import system.Collections.IEnumerator;
import system.EventArgs;
import system.Web.HttpContext;
import system.Web.UI.Control;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.INamingContainer;
import system.exception;

public class DataListItem extends WebControl implements INamingContainer
{
	public Object item;
	public int listItemIndex;
	public ListItemType listItemType;
	public static final String AN_iNET="system.web";

	public DataListItem()
	{
		super();
	}

	public DataListItem(int itemIndex, ListItemType itemType)
	{
		super();
		listItemType = itemType;
		listItemIndex = itemIndex;
	}

	public Object get_DataItem()
	{
		return item;
	}

	public void set_DataItem(Object item)
	{
		this.item = item;
	}

	public int get_ItemIndex()
	{
		return listItemIndex;
	}

	public ListItemType get_ItemType()
	{
		return listItemType;
	}

	public Style CreateControlStyle()
	{
		return new TableItemStyle();
	}

	/**
	 * Only command events are rewrapped, with this item and the original sender attached, and
	 * re-raised from this item; returning true reports the event as handled, while any other event
	 * returns false untouched.
	 */
	public boolean OnBubbleEvent(Object sender, EventArgs e)
	{
		if(!(e instanceof CommandEventArgs))
		{
			return false;
		}
		DataListCommandEventArgs lstCmdEventArgs=new DataListCommandEventArgs(this, sender, (CommandEventArgs)e);
		super.RaiseBubbleEvent(this,lstCmdEventArgs);
		return true;
	}

	public void RenderItem(HtmlTextWriter outputWriter, boolean hasRepeater, boolean _boolean)
	{
		HttpContext _contex=super.get_Context();
		// With tracing on, the recorded size is the growth of the buffered response around the
		// render, e.g. 1200 bytes before and 1450 after records 250 against this item's UniqueID.
		if(_contex!=null && _contex.get_Trace().get_IsEnabled())
		{
			int begLoc=0;
			int endLoc=0;
			begLoc=_contex.get_Response().GetBufferedLength();
			SubmitInternalItem(outputWriter,hasRepeater,_boolean);
			endLoc= _contex.get_Response().GetBufferedLength();
			_contex.get_Trace().AddControlSize(super.get_UniqueID(), endLoc-begLoc);
		}
		else
		{
			SubmitInternalItem(outputWriter,hasRepeater,_boolean);
		}
	}

	private void SubmitInternalItem(HtmlTextWriter outputWriter, boolean hasRepeater, boolean _boolean)
	{
		if(hasRepeater)
		{
			IEnumerator ctrlEnum=get_Controls().GetEnumerator();
			Table aspTable=null;
			boolean isExcep=false;
			// Stops at the first child that is a Table; isExcep only notes that some child exists,
			// so an item with no children renders nothing, while children without any Table cause
			// the exception below.
			while(ctrlEnum.MoveNext_IEnumerator())
			{
				isExcep=true;
				Control ctrl=(Control)ctrlEnum.get_Current_IEnumerator();
				if((aspTable=ctrl instanceof Table?(Table)ctrl:null)!=null)
				{
					aspTable=(Table)ctrl;
					break;
				}
			}
			if(aspTable!=null)
			{
				// Only the table's rows are written, not the Table control's own tag.
				IEnumerator iRows=aspTable.get_Rows().GetEnumerator();
				while(iRows.MoveNext_IEnumerator())
				{
					TableRow tabRow=(TableRow)iRows.get_Current_IEnumerator();
					tabRow.RenderControl(outputWriter);
				}
			}
			else
			{
				if(isExcep)
				{
					// The message includes the parent's ID when it has one, then the item type.
					String strMess=get_Parent().get_ID();
					if(strMess!=null)
					{
						strMess="DataList_TemplateTableNotFound " + strMess + " " + listItemType.ToString();
					}
					else
					{
						strMess="DataList_TemplateTableNotFound " + listItemType.ToString();
					}
					throw new exception(strMess);
				}
			}
		}
		else
		{

			// RenderContents writes only the inner content, while RenderControl writes the whole
			// control with its own tag.
			if(_boolean)
			{
				RenderContents(outputWriter);
			}
			else
			{
				RenderControl(outputWriter);
			}
		}
	}

	public void SetItemType(ListItemType itemType)
	{
		listItemType = itemType;
	}
} // end of DataListItem
