/*
 * A table cell control whose content is either a plain Text string kept in ViewState or a list of
 * child controls, never both: setting Text clears the children, and RenderContents writes the
 * children when any exist and the Text otherwise. Column and row spans also live in ViewState and
 * become attributes only when positive. Alignment and wrap are read from a TableItemStyle built on
 * the same ViewState. The getters return defaults without creating that style, while the setters
 * go through get_ControlStyle.
 */
package system.Web.UI.WebControls;

import system.ArgumentOutOfRangeException;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.LiteralControl;

public class TableCell extends WebControl {
	public static final String AN_iNET = "system.web";

	/**
	 * Lets a subclass pick the tag; both constructors call PreventAutoID.
	 */
	public TableCell(HtmlTextWriterTag tagKey) {
		super(tagKey);

		super.PreventAutoID();
	}
	
	public TableCell()
	{
		super(new HtmlTextWriterTag(84L));

		super.PreventAutoID();
	}
	
	public void AddAttributesToRender(HtmlTextWriter writer) {
		super.AddAttributesToRender(writer);

		// A span of 0, which is also the value when none is stored, writes no attribute; the same
		// local is reused for the row span. Both numbers are formatted with the invariant culture.
		int columnSpan = get_ColumnSpan();

		if (columnSpan > 0)
			writer.AddAttribute(new HtmlTextWriterAttribute (12L),
					new system.Int32(columnSpan) .ToString(NumberFormatInfo .get_InvariantInfo()));

		columnSpan = get_RowSpan();

		if (columnSpan > 0) {
			writer.AddAttribute(new HtmlTextWriterAttribute (26L),
					new system.Int32(columnSpan) .ToString(NumberFormatInfo .get_InvariantInfo()));
		}
	}
	
	
	/**
	 * Keeps parsed content in Text for as long as possible. While no children exist, a
	 * LiteralControl replaces Text. Any other object first turns the pending Text into a leading
	 * LiteralControl so order is kept: Text "A" followed by a non-literal X gives children
	 * [literal "A", X] and Text "". Once children exist, every object is appended as a child.
	 */
	public void AddParsedSubObject(Object obj) {
		if (super.HasControls()) {
			super.AddParsedSubObject(obj);
		} else if (obj instanceof LiteralControl) {
			set_Text(((LiteralControl) obj).get_Text());
		} else {
			String text = get_Text();

			if (text .length() != 0) {
				set_Text("");
				super.AddParsedSubObject(new LiteralControl(text));
			}

			super.AddParsedSubObject(obj);
		}
	}

	public Style CreateControlStyle() {
		return new TableItemStyle(super.get_ViewState());
	}

	public void RenderContents(HtmlTextWriter writer) {
		if (super.HasControls())
			super.RenderContents(writer);
		else
			writer.Write(get_Text());
	}


	/* property */ public int get_ColumnSpan() {
		Object o = super.get_ViewState() .get_Item("ColumnSpan");

		if (o == null)
			return 0;
		else
			return (Integer)  o;
	}

	/* property */ public HorizontalAlign get_HorizontalAlign() {
		if (!super.get_ControlStyleCreated())
			return new HorizontalAlign(0L);
		else
			return ((TableItemStyle) super.get_ControlStyle()).get_HorizontalAlign();
	}

	/* property */ public int get_RowSpan() {
		Object o = super.get_ViewState() .get_Item("RowSpan");

		if (o != null)
			return ((Integer) o).intValue();
		else
			return 0;
	}

    /* property */ public String get_Text() {
    	Object o = super.get_ViewState().get_Item("Text");
    	
    	if (o != null)
    		return ((String) o);
    	else
    		return "";
    }

	/* property */ public VerticalAlign get_VerticalAlign() {
		if (!super.get_ControlStyleCreated())
			return new VerticalAlign(0L);
		else
			return ((TableItemStyle) super.get_ControlStyle()).get_VerticalAlign();
	}

	/* property */ public boolean get_Wrap() {
		if (!super.get_ControlStyleCreated())
			return true;
		else
			return ((TableItemStyle) super.get_ControlStyle()).get_Wrap();
	}

	/* property */ public void set_ColumnSpan(int value) {
		if (value < 0)
			throw new ArgumentOutOfRangeException();

		super.get_ViewState() .set_Item("ColumnSpan", new Integer (value));
	}

	/* property */ public void set_HorizontalAlign(HorizontalAlign value) {
		((TableItemStyle) super.get_ControlStyle()).set_HorizontalAlign(value);
	}

	/* property */ public void set_RowSpan(int value) {
		if (value < 0) {
			throw new ArgumentOutOfRangeException();
		}

		super.get_ViewState() .set_Item("RowSpan", new Integer (value));
	}

	/* property */ public void set_Text(String value) {
		if (super.HasControls())
			super.get_Controls() .Clear();

		super.get_ViewState().set_Item("Text", value);
	}

	/* property */ public void set_VerticalAlign(VerticalAlign value) {
		((TableItemStyle) super.get_ControlStyle()).set_VerticalAlign(value);
	}

	/* property */ public void set_Wrap(boolean value) {
		((TableItemStyle) super.get_ControlStyle()).set_Wrap(value);
	}
}
