/*
 * Web control that wraps its content in a container tag and adds layout attributes: an optional
 * background image, a horizontal alignment and a no-wrap flag. Each setting lives in view state
 * under its own key. AddAttributesToRender reads the settings back through the getters and writes
 * each one only when it differs from its default.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.BOolean;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Type;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterStyle;
import system.Web.UI.HtmlTextWriterTag;
import system.string;

public class Panel extends WebControl
{
	public Panel()
	{
		super(new HtmlTextWriterTag(25L));
	}
	
	public void AddAttributesToRender(HtmlTextWriter writer)
	{
		String backImageUrl = "";
		HorizontalAlign horizontalAlighn = new HorizontalAlign();
		// Base attributes are added first, so the panel's own style and attributes are added after
		// them.
		super.AddAttributesToRender(writer);
		backImageUrl = get_BackImageUrl();
		// An empty or unset URL adds no background style. Otherwise the URL is resolved by the
		// control before it is wrapped in url(...).
		if (backImageUrl.length() > 0) 
		{
			writer.AddStyleAttribute(new HtmlTextWriterStyle(1L), string.Concat("url(", this.ResolveUrl(backImageUrl), ")"));
		}
		horizontalAlighn = this.get_HorizontalAlign();
		// Value 0 is the default alignment and writes nothing. Any other value is turned into text
		// by the type converter looked up for HorizontalAlign.
		if (horizontalAlighn.value__ != 0) 
		{
			TypeConverter typeConv = TypeDescriptor.GetConverter(Type.GetType("System.Web.UI.WebControls.HorizontalAlign,system.web", null));
            writer.AddAttribute(new HtmlTextWriterAttribute(1L), typeConv.ConvertToString(new HorizontalAlign(horizontalAlighn.value__)));
		}
		if (get_Wrap() == false) 
		{
			writer.AddAttribute(new HtmlTextWriterAttribute(21L), "nowrap");
		}
	}
	
	public String get_BackImageUrl()
	{
		String backImageUrl = "";
		backImageUrl = (String)this.get_ViewState().get_Item("BackImageUrl");
		if (backImageUrl != null) 
		{
			return backImageUrl;
		}
		return "";
	}
	
	public void  set_BackImageUrl(String val)
	{
		this.get_ViewState().set_Item("BackImageUrl", val);
	}
	
	public HorizontalAlign get_HorizontalAlign()
	{
		Object horizontalAlighn = this.get_ViewState().get_Item("HorizontalAlign");
		if (horizontalAlighn != null) 
		{
			return (HorizontalAlign)horizontalAlighn;
		}
		return new HorizontalAlign(0L);
	}
	public void set_HorizontalAlign(HorizontalAlign val)
	{
		// Only values 0 through 4 are stored. Any other value throws ArgumentException and leaves
		// the previous setting untouched.
		if (val.value__ >= 0 && val.value__ <= 4) 
		{
			this.get_ViewState().set_Item("HorizontalAlign", val);
			return;
		}
		throw new ArgumentException();
	}
	public boolean get_Wrap()
	{
		Object isWrap = this.get_ViewState().get_Item("Wrap");
		if (isWrap != null) 
		{
			return ((BOolean)isWrap).value;
		}
		// With no stored entry the panel wraps, so nowrap is written only after set_Wrap(false).
		return true;
	}
	public void  set_Wrap(boolean val)
	{
		this.get_ViewState().set_Item("Wrap", new BOolean(val));
	}
	
	public static final String AN_iNET = "system.web";
}
