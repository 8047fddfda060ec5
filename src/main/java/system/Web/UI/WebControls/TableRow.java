/*
 * A table row control that accepts only TableCell children: CreateControlCollection supplies
 * CellControlCollection, whose Add and AddAt throw ArgumentException for any other type. get_Cells
 * lazily creates one TableCellCollection over this row and returns that same instance on later
 * calls. Alignment lives in a TableItemStyle built on the row's ViewState, and the getters return
 * 0 until that style exists.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.HtmlTextWriterTag;
import system.string;

public class TableRow extends WebControl{

	public TableCellCollection cellCollection;
	public static final String AN_iNET = "system.web";

	public TableRow()
	{
		super(new HtmlTextWriterTag(90L));

		super.PreventAutoID();
	}
	
	public ControlCollection CreateControlCollection() {
		return new CellControlCollection(this);
	}
	
	 /**
	  * Passing the row's ViewState means the style reads and writes the same state bag as the row.
	  */
	 public Style CreateControlStyle() {
			return new TableItemStyle (super.get_ViewState());
		}
	 
	 /* property */ public TableCellCollection get_Cells() {
			if (cellCollection == null)
				cellCollection = new TableCellCollection(this);		

			return cellCollection;
		}

	 /* property */ public  HorizontalAlign get_HorizontalAlign() {
			if (!super.get_ControlStyleCreated())
				return new HorizontalAlign(0L);
			else
				return ((TableItemStyle) super.get_ControlStyle()) .get_HorizontalAlign();
		}

	 /* property */ public VerticalAlign get_VerticalAlign() {
			if (!super.get_ControlStyleCreated())
				return new VerticalAlign(0L);
			else
				return ((TableItemStyle) super.get_ControlStyle()) .get_VerticalAlign();
		}

	/* property */ public  void set_HorizontalAlign(HorizontalAlign value) {
			((TableItemStyle) super.get_ControlStyle()) .set_HorizontalAlign(value);
		}
	
	/* property */ public void set_VerticalAlign(VerticalAlign value) {
			((TableItemStyle) super.get_ControlStyle()) .set_VerticalAlign(value);
		}
	
	/**
	 * Rejects non-TableCell children with a message that joins a fixed prefix and the child's type
	 * name, for example "Cannot_Have_Children_Of_Type TableRow LiteralControl".
	 */
	public static class CellControlCollection extends ControlCollection 
	{
		public static final String AN_iNET = "system.web";

		public CellControlCollection(Control owner) 
		{
			super(owner);
		} 

		public void Add(Control child)
		{
			if(child instanceof TableCell )
				super.Add(child);
			else
			{
				String message = (new string(child.GetType().get_Name())).ToString();
				if (message != null)
					message = "Cannot_Have_Children_Of_Type TableRow ".concat(message);
				else
					message = "Cannot_Have_Children_Of_Type TableRow";
				throw new  ArgumentException (message);
			}

		}
		public void AddAt(int index, Control child)
		{
			if(child instanceof TableCell )
				super.AddAt(index,child);
			else
			{
				String message = (new string(child.GetType().get_Name())).ToString();
				if (message != null)
					message = "Cannot_Have_Children_Of_Type TableRow ".concat(message);
				else
					message = "Cannot_Have_Children_Of_Type TableRow";
				throw new  ArgumentException (message);
			}
		}
	 }
}
