/*
 * Parses HTML-style color text and formats colors back as text. In ConvertFrom, a trimmed string
 * is handled in this order: empty gives color.Empty, a leading '#' goes to ColorConverter,
 * "LightGrey" in any case gives LightGray, and otherwise the lowercased name is looked up in a
 * static table of system color names. A name that is not in the table, or a value that is not a
 * string, goes to the base converter. ConvertTo writes color.Empty as "" and a color that is not a
 * known color as "#RRGGBB"; every other case goes to the base.
 */
package system.Web.UI.WebControls;

import system.ArgumentNullException;
import system.Collections.hashtable;
import system.ComponentModel.ITypeDescriptorContext;
import system.Drawing.ColorConverter;
import system.Drawing.KnownColor;
import system.Drawing.color;
import system.Globalization.CultureInfo;
import system.SByte;
import system.Type;
import system.string;

public class WebColorConverter extends ColorConverter
{
	/**
	 * Static and shared by every instance. It stays null until the first name lookup builds it,
	 * and its keys are all lowercase.
	 */
	public static hashtable tableOfHtmlSysColor;
	

	public static final String	AN_iNET		="system.web";
	public Object ConvertFrom(ITypeDescriptorContext ctx,CultureInfo info, Object o)
	{
		String text="";
		color empty;
		String lowerName;
		
		if(o instanceof String)
		{
			// Trimming means a whitespace-only string yields color.Empty.
			text=(((String)o).trim());
			empty=color.Empty;
			if((text == null)||(text.length() == 0))
			{
				return empty;
			}
			else if(string.get_Chars(text , 0)=='#')
			{
				// The hex form is left entirely to ColorConverter.
				return super.ConvertFrom(ctx,info,o);
			}
			else if(text.equalsIgnoreCase("LightGrey"))
			{
				return color.get_LightGray();
			}
			// The table is built lazily on the first conversion that gets past the checks above.
			if(tableOfHtmlSysColor==null)
				this.SetHTMLSysColorTable();
			// Lowercasing lets "ButtonFace" find the key "buttonface".
			lowerName=string.ToLower(text);
			Object sysColor=tableOfHtmlSysColor.get_Item(lowerName);
			// Names the table lacks, such as ordinary color names, fall through to the base
			// converter below.
			if(sysColor!=null)
			{
				return (color)sysColor;
			}
			
			
		}
		
		
		return super.ConvertFrom(ctx,info,o);
	}
	public	Object ConvertTo (ITypeDescriptorContext ctxt, CultureInfo ci, Object o, Type t)
	{
		color value;
		// A null destination type is rejected before any other check.
		if (t == null)
		{
			throw new ArgumentNullException("destinationType");
		}
		// Only a String target with a non-null value is handled here, and o is then cast to color,
		// so it has to be one.
		if((Type.GetType("System.String,mscorlib",null).Equals(t))&&(o!=null))
		{
			value=(color)o;
			if (color.op_Equality_Boolean(value, color.Empty))
			{
				return "";
			}
			// Known colors skip this branch and are formatted by the base converter.
			if(!value.get_IsKnownColor())
			{
				byte	red;
				byte	blu;
				byte	grn;

				red=value.get_R();
				grn=value.get_G();
				blu=value.get_B();
				// Each channel becomes two uppercase hex digits; for example, R=18, G=52 and B=86
				// give "#123456".
				return string.Concat("#", SByte.ToString(red, "X2"), SByte.ToString(grn, "X2"), SByte.ToString(blu, "X2"));
			}
		}
		return super.ConvertTo(ctxt, ci, o, t);
	}
	
	private void SetHTMLSysColorTable()
	{
	  // Replaces any earlier table. Some names share a KnownColor index: buttonface and threedface
	  // both use 5, and buttonhighlight and threedlightshadow both use 9.
	  tableOfHtmlSysColor = new hashtable();
	  tableOfHtmlSysColor.set_Item("activeborder", color.FromKnownColor(new KnownColor(1)));
	  tableOfHtmlSysColor.set_Item("activecaption", color.FromKnownColor(new KnownColor(2)));
	  tableOfHtmlSysColor.set_Item("appworkspace", color.FromKnownColor(new KnownColor(4)));
	  tableOfHtmlSysColor.set_Item("background", color.FromKnownColor(new KnownColor(11)));
	  tableOfHtmlSysColor.set_Item("buttonface", color.FromKnownColor(new KnownColor(5)));
	  tableOfHtmlSysColor.set_Item("buttonhighlight", color.FromKnownColor(new KnownColor(9)));
	  tableOfHtmlSysColor.set_Item("buttonshadow", color.FromKnownColor(new KnownColor(6)));
	  tableOfHtmlSysColor.set_Item("buttontext", color.FromKnownColor(new KnownColor(10)));
	  tableOfHtmlSysColor.set_Item("captiontext", color.FromKnownColor(new KnownColor(3)));
	  tableOfHtmlSysColor.set_Item("graytext", color.FromKnownColor(new KnownColor(12)));
	  tableOfHtmlSysColor.set_Item("highlight", color.FromKnownColor(new KnownColor(13)));
	  tableOfHtmlSysColor.set_Item("highlighttext", color.FromKnownColor(new KnownColor(14)));
	  tableOfHtmlSysColor.set_Item("inactiveborder", color.FromKnownColor(new KnownColor(16)));
	  tableOfHtmlSysColor.set_Item("inactivecaption", color.FromKnownColor(new KnownColor(17)));
	  tableOfHtmlSysColor.set_Item("inactivecaptiontext", color.FromKnownColor(new KnownColor(18)));
	  tableOfHtmlSysColor.set_Item("infobackground", color.FromKnownColor(new KnownColor(19)));
	  tableOfHtmlSysColor.set_Item("infotext", color.FromKnownColor(new KnownColor(20)));
	  tableOfHtmlSysColor.set_Item("menu", color.FromKnownColor(new KnownColor(21)));
	  tableOfHtmlSysColor.set_Item("menutext", color.FromKnownColor(new KnownColor(22)));
	  tableOfHtmlSysColor.set_Item("scrollbar", color.FromKnownColor(new KnownColor(23)));
	  tableOfHtmlSysColor.set_Item("threeddarkshadow", color.FromKnownColor(new KnownColor(7)));
	  tableOfHtmlSysColor.set_Item("threedface", color.FromKnownColor(new KnownColor(5)));
	  tableOfHtmlSysColor.set_Item("threedhighlight", color.FromKnownColor(new KnownColor(8)));
	  tableOfHtmlSysColor.set_Item("threedlightshadow", color.FromKnownColor(new KnownColor(9)));
	  tableOfHtmlSysColor.set_Item("window", color.FromKnownColor(new KnownColor(24)));
	  tableOfHtmlSysColor.set_Item("windowframe", color.FromKnownColor(new KnownColor(25)));
	  tableOfHtmlSysColor.set_Item("windowtext", color.FromKnownColor(new KnownColor(26)));
	}
	public	String	toString()
	{
		// Returns the fixed class name, not a description of the instance's state.
		return	"system.Web.UI.WebControls.WebColorConverter";
	}
}
