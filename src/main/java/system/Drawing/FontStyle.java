/*
 * Defines font styles as enum values with codes Regular 0, Bold 1, Italic 2, Underline 4 and
 * Strikeout 8, which FontFamily's switches read through value__. Both constructors set type to 3.
 */
package system.Drawing;

public class FontStyle extends system.Enum
{

    public static final String AN_iNET = "system.drawing";

    public static final system.Drawing.FontStyle Bold = new system.Drawing.FontStyle(1);

    public static final system.Drawing.FontStyle Italic = new system.Drawing.FontStyle(2);

    public static final system.Drawing.FontStyle Regular = new system.Drawing.FontStyle(0);

    public static final system.Drawing.FontStyle Strikeout = new system.Drawing.FontStyle(8);

    public static final system.Drawing.FontStyle Underline = new system.Drawing.FontStyle(4);

    public FontStyle(long value)
    {
		super(value);
		type = 3;
	}

	public FontStyle()
	{
        type = 3;
	}
}
