/*
 * Names fourteen CSS style properties as shared constants with literal values 0 through 13,
 * alphabetical by member name, built through the system.Enum constructor.
 */
package system.Web.UI;

public class HtmlTextWriterStyle extends system.Enum
{
public static final String AN_iNET="system.web";

/**
 * Values are set by literal, so a new member should take 14 rather than shift existing numbers.
 */
public static HtmlTextWriterStyle BackgroundColor = new HtmlTextWriterStyle(0);
public static HtmlTextWriterStyle BackgroundImage = new HtmlTextWriterStyle(1);
public static HtmlTextWriterStyle BorderCollapse = new HtmlTextWriterStyle(2);
public static HtmlTextWriterStyle BorderColor = new HtmlTextWriterStyle(3);
public static HtmlTextWriterStyle BorderStyle = new HtmlTextWriterStyle(4);
public static HtmlTextWriterStyle BorderWidth = new HtmlTextWriterStyle(5);
public static HtmlTextWriterStyle Color = new HtmlTextWriterStyle(6);
public static HtmlTextWriterStyle FontFamily = new HtmlTextWriterStyle(7);
public static HtmlTextWriterStyle FontSize = new HtmlTextWriterStyle(8);
public static HtmlTextWriterStyle FontStyle = new HtmlTextWriterStyle(9);
public static HtmlTextWriterStyle FontWeight = new HtmlTextWriterStyle(10);
public static HtmlTextWriterStyle Height = new HtmlTextWriterStyle(11);
public static HtmlTextWriterStyle TextDecoration = new HtmlTextWriterStyle(12);
public static HtmlTextWriterStyle Width = new HtmlTextWriterStyle(13);

/**
 * Prints the type name for every member, so Color and Width give the same text.
 */
@Override
public String toString()
{
    return "system.Web.UI.HtmlTextWriterStyle";
}

public HtmlTextWriterStyle()
{
}

/**
 * Passes the long value to system.Enum unchanged.
 */
public HtmlTextWriterStyle(final long enumAsInt)
{
    super(enumAsInt);
}

}
