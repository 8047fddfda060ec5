/*
 * Drop-down list control that renders its items as option elements and, on postback, reads the
 * posted value back into the selection. LoadPostData returns true when the selection changed,
 * which is the signal for RaisePostDataChangedEvent to fire the selection-changed event;
 * get_SelectedIndex forces item 0 to be selected on a non-empty list with no selection.
 */
package system.Web.UI.WebControls;

import system.Collections.Specialized.NameValueCollection;
import system.Drawing.color;
import system.EventArgs;
import system.Web.HttpUtility;
import system.Web.UI.ControlCollection;
import system.Web.UI.EmptyControlCollection;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.IPostBackDataHandler;

public class DropDownList extends ListControl implements IPostBackDataHandler
{
	public static final String AN_iNET="system.web";

	/**
	 * The UniqueID is written as attribute code 20 before the base attributes; with AutoPostBack
	 * on and a page present, attribute code 22 receives the page's postback script for this
	 * control.
	 */
	public void AddAttributesToRender(HtmlTextWriter wr)
	{
		wr.AddAttribute(new HtmlTextWriterAttribute(20L), super.get_UniqueID());
		super.AddAttributesToRender(wr);
		if((super.get_AutoPostBack()==true)&& (this.get_Page()!=null))
		{
			wr.AddAttribute(new HtmlTextWriterAttribute(22L),super.get_Page().GetPostBackClientEvent(this,""));
			wr.AddAttribute("language", "javascript");
		}
	}

	public ControlCollection CreateControlCollection()
	{
		// Returning an empty collection keeps child controls out; the options come from Items
		// instead.
		return new EmptyControlCollection(this);
	}

	public void RenderContents(HtmlTextWriter wr)
	{
		int totalItemCount=0;
		int index=0;

		ListItemCollection lstItemCollection=super.get_Items();
		totalItemCount=super.get_Items().get_Count();
		if(totalItemCount>0)
		{
			for(index=0;index<totalItemCount;index++)
			{
				ListItem lstItem=(ListItem)lstItemCollection.get_Item_IList(index);
				wr.WriteBeginTag("option");
				// Selected items get selected="selected"; the value attribute is written with
				// encoding on and the text is HTML-encoded.
				if(lstItem.get_Selected())
				{
					wr.WriteAttribute("selected","selected",false);
				}
				wr.WriteAttribute("value", lstItem.get_Value(),true);
				wr.Write('>');
				HttpUtility.HtmlEncode(lstItem.get_Text(),wr);
				wr.WriteEndTag("option");
				wr.WriteLine();
			}
		}
	}

	public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection)
	{
		int selectedIndex=0;
		String[] values=null;

		// Only the first posted value counts; e.g. if the current index is 0 and that value
		// matches item 2, the index becomes 2 and true is returned, while an absent key returns
		// false.
		values=postCollection.GetValues(postDataKey);
		if(values!=null)
		{
			selectedIndex=super.get_Items().FindByValueInternal(values[0]);
			if(this.get_SelectedIndex()!=selectedIndex)
			{
				this.set_SelectedIndex(selectedIndex);
				return true;
			}
		}
		return false;
	}

	public void RaisePostDataChangedEvent_IPostBackDataHandler()
	{
		super.OnSelectedIndexChanged(EventArgs.Empty);
	}

	public color get_BorderColor()
	{
		return super.get_BorderColor();
	}

	public void set_BorderColor(color val)
	{
		super.set_BorderColor(val);
	}

	public BorderStyle get_BorderStyle()
	{
		return super.get_BorderStyle();
	}

	public void set_BorderStyle(BorderStyle val)
	{
		super.set_BorderStyle(val);
	}

	public Unit get_BorderWidth()
	{
		return super.get_BorderWidth();
	}

	public void set_BorderWidth(Unit val)
	{
		super.set_BorderWidth(val);
	}

	/**
	 * When nothing is selected but items exist, reading the index marks item 0 selected as a side
	 * effect.
	 */
	public int get_SelectedIndex()
	{
		int selectedIndex=super.get_SelectedIndex();
		if((selectedIndex<0)&&(super.get_Items().get_Count()>0))
		{
			((ListItem)super.get_Items().get_Item_IList(0)).set_Selected(true);
			selectedIndex=0;
		}
		return selectedIndex;
	}

	public void set_SelectedIndex(int val)
	{
		super.set_SelectedIndex(val);
	}

	public String get_ToolTip()
	{
		return "";
	}

	public void set_ToolTip(String val)
	{
	}
} // end of DropDownList
