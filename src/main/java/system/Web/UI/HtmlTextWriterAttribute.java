/*
 * Names a fixed set of HTML attributes as shared constants, each built with its own numeric value
 * through the system.Enum constructor. The values run 0 to 39, one per member, in alphabetical
 * order of the member names. The numeric value is the only data this class gives each instance.
 */
package system.Web.UI;

public class HtmlTextWriterAttribute extends system.Enum
{
/**
 * Same "system.web" string that HtmlTagNameToTypeMapper uses as an assembly suffix; nothing in
 * this class reads it.
 */
public static final String AN_iNET="system.web";

/**
 * Numbers are literal, not positional: adding a member means choosing the next unused value, 40,
 * and renumbering would change the value an existing member carries.
 */
public static HtmlTextWriterAttribute Accesskey = new HtmlTextWriterAttribute(0);
public static HtmlTextWriterAttribute Align = new HtmlTextWriterAttribute(1);
public static HtmlTextWriterAttribute Alt = new HtmlTextWriterAttribute(2);
public static HtmlTextWriterAttribute Background = new HtmlTextWriterAttribute(3);
public static HtmlTextWriterAttribute Bgcolor = new HtmlTextWriterAttribute(4);
public static HtmlTextWriterAttribute Border = new HtmlTextWriterAttribute(5);
public static HtmlTextWriterAttribute Bordercolor = new HtmlTextWriterAttribute(6);
public static HtmlTextWriterAttribute Cellpadding = new HtmlTextWriterAttribute(7);
public static HtmlTextWriterAttribute Cellspacing = new HtmlTextWriterAttribute(8);
public static HtmlTextWriterAttribute Checked = new HtmlTextWriterAttribute(9);
/**
 * Class and Type are legal field names because Java reserves only lowercase class, and no
 * system.Type import is in scope to clash with Type.
 */
public static HtmlTextWriterAttribute Class = new HtmlTextWriterAttribute(10);
public static HtmlTextWriterAttribute Cols = new HtmlTextWriterAttribute(11);
public static HtmlTextWriterAttribute Colspan = new HtmlTextWriterAttribute(12);
public static HtmlTextWriterAttribute Disabled = new HtmlTextWriterAttribute(13);
public static HtmlTextWriterAttribute For = new HtmlTextWriterAttribute(14);
public static HtmlTextWriterAttribute Height = new HtmlTextWriterAttribute(15);
public static HtmlTextWriterAttribute Href = new HtmlTextWriterAttribute(16);
public static HtmlTextWriterAttribute Id = new HtmlTextWriterAttribute(17);
public static HtmlTextWriterAttribute Maxlength = new HtmlTextWriterAttribute(18);
public static HtmlTextWriterAttribute Multiple = new HtmlTextWriterAttribute(19);
public static HtmlTextWriterAttribute Name = new HtmlTextWriterAttribute(20);
public static HtmlTextWriterAttribute Nowrap = new HtmlTextWriterAttribute(21);
public static HtmlTextWriterAttribute Onchange = new HtmlTextWriterAttribute(22);
public static HtmlTextWriterAttribute Onclick = new HtmlTextWriterAttribute(23);
public static HtmlTextWriterAttribute ReadOnly = new HtmlTextWriterAttribute(24);
public static HtmlTextWriterAttribute Rows = new HtmlTextWriterAttribute(25);
public static HtmlTextWriterAttribute Rowspan = new HtmlTextWriterAttribute(26);
public static HtmlTextWriterAttribute Rules = new HtmlTextWriterAttribute(27);
public static HtmlTextWriterAttribute Selected = new HtmlTextWriterAttribute(28);
public static HtmlTextWriterAttribute Size = new HtmlTextWriterAttribute(29);
public static HtmlTextWriterAttribute Src = new HtmlTextWriterAttribute(30);
public static HtmlTextWriterAttribute Style = new HtmlTextWriterAttribute(31);
public static HtmlTextWriterAttribute Tabindex = new HtmlTextWriterAttribute(32);
public static HtmlTextWriterAttribute Target = new HtmlTextWriterAttribute(33);
public static HtmlTextWriterAttribute Title = new HtmlTextWriterAttribute(34);
public static HtmlTextWriterAttribute Type = new HtmlTextWriterAttribute(35);
public static HtmlTextWriterAttribute Valign = new HtmlTextWriterAttribute(36);
public static HtmlTextWriterAttribute Value = new HtmlTextWriterAttribute(37);
public static HtmlTextWriterAttribute Width = new HtmlTextWriterAttribute(38);
public static HtmlTextWriterAttribute Wrap = new HtmlTextWriterAttribute(39);

/**
 * Returns the type name, not the member name, so Align and Width print the same text.
 */
@Override
public String toString()
{
    return "system.Web.UI.HtmlTextWriterAttribute";
}

/**
 * Leaves the value to system.Enum's no-argument constructor; the named constants never use this
 * path.
 */
public HtmlTextWriterAttribute()
{
}

/**
 * Values are long; every constant here passes a small int literal that widens to long.
 */
public HtmlTextWriterAttribute(final long enumAsInt)
{
    super(enumAsInt);
}
}
