/*
 * Control that renders a plain string kept in view state and adds no markup of its own. Parsed
 * content reaches it through AddParsedSubObject, which accepts only LiteralControl text and copies
 * it into Text. Render later writes that Text unchanged.
 */
package system.Web.UI.WebControls;

import system.Web.HttpException;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.EmptyControlCollection;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.LiteralControl;
import system.object;
import system.string;

public class Literal extends Control
{
	public Literal()
	{
	}
	
	public void Render(HtmlTextWriter output)
	{
		String text = "";
		text = get_Text();
		// Nothing is written when Text is empty, and that includes the case where it was never
		// set.
		if (text.length() != 0) {
			output.Write(text);
		}
	}
	
	public ControlCollection CreateControlCollection()
	{
		return new EmptyControlCollection(this);
	}
	
	public void AddParsedSubObject(Object obj)
	{
		String text = "";
		try {
			// Any object that is not a LiteralControl fails this cast and lands in the catch,
			// which raises an HttpException naming the offending type.
			LiteralControl control = (LiteralControl)obj;
			set_Text(control.get_Text());
		} catch (Exception e) {
			text = string.ToString(((object)obj).GetType().get_Name());
			if (text != null) {
				text=String.valueOf(text);
				text="Cannot_Have_Children_Of_Type Literal".concat(text);
			} else {
				text="Cannot_Have_Children_Of_Type Literal";
			}
			throw new HttpException(text);
		}
	}
	
	public String get_Text()
	{
		String text = "";
		// A null view-state entry means the text was never set, and it reads as the empty string.
		text = (String)get_ViewState().get_Item("Text");
		if (text == null) {
			return "";
		}
		return text;
	}
	
	public void set_Text(String val)
	{
		get_ViewState().set_Item("Text", val);
	}
	
	public String toString()
	{
		return "system.Web.UI.WebControls.Literal";
	}
	
	public static final String AN_iNET = "system.web";
}
