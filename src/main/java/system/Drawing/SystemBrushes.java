/*
 * Turns the colors from SystemColors into brushes. Each getter fetches the cached color for its
 * name and passes it through FromSystemColor, which builds a new SolidBrush on every call, so no
 * two callers share a brush. Each brush holds its own MemberwiseClone copy of the color. A color
 * that does not report itself as a system color is rejected with an exception.
 */
package system.Drawing;

import system.Objectpeer;
import system.exception;

public class SystemBrushes extends Objectpeer { public static final String AN_iNET = "system.drawing";

/**
 * Accepts only colors whose get_IsSystemColor is true. For any other color it throws
 * system.exception, not system.ArgumentException, and the message carries the color's ToString
 * text.
 */
public static Brush FromSystemColor(color c)
{
if (c.get_IsSystemColor())
{
return new SolidBrush(c);
} else
{
String str = String.valueOf(String.valueOf((new StringBuffer("System.ArgumentException: The color ")).append(c.ToString()).append(" is not a system color.")));
throw new exception(str);
}
}

/**
 * SystemColors.get_ActiveBorder builds its color the first time it is called. Every getter below
 * follows this same one-line pattern.
 */
public static Brush get_ActiveBorder()
{
return FromSystemColor(SystemColors.get_ActiveBorder());
}

public static Brush get_ActiveCaption()
{
return FromSystemColor(SystemColors.get_ActiveCaption());
}

public static Brush get_ActiveCaptionText()
{
return FromSystemColor(SystemColors.get_ActiveCaptionText());
}

public static Brush get_AppWorkspace()
{
return FromSystemColor(SystemColors.get_AppWorkspace());
}

public static Brush get_Control()
{
return FromSystemColor(SystemColors.get_Control());
}

public static Brush get_ControlDark()
{
return FromSystemColor(SystemColors.get_ControlDark());
}

public static Brush get_ControlDarkDark()
{
return FromSystemColor(SystemColors.get_ControlDarkDark());
}

public static Brush get_ControlLight()
{
return FromSystemColor(SystemColors.get_ControlLight());
}

public static Brush get_ControlLightLight()
{
return FromSystemColor(SystemColors.get_ControlLightLight());
}

public static Brush get_ControlText()
{
return FromSystemColor(SystemColors.get_ControlText());
}

public static Brush get_Desktop()
{
return FromSystemColor(SystemColors.get_Desktop());
}

public static Brush get_Highlight()
{
return FromSystemColor(SystemColors.get_Highlight());
}

public static Brush get_HighlightText()
{
return FromSystemColor(SystemColors.get_HighlightText());
}

public static Brush get_HotTrack()
{
return FromSystemColor(SystemColors.get_HotTrack());
}

public static Brush get_InactiveBorder()
{
return FromSystemColor(SystemColors.get_InactiveBorder());
}

public static Brush get_InactiveCaption()
{
return FromSystemColor(SystemColors.get_InactiveCaption());
}

public static Brush get_Info()
{
return FromSystemColor(SystemColors.get_Info());
}

public static Brush get_Menu()
{
return FromSystemColor(SystemColors.get_Menu());
}

public static Brush get_ScrollBar()
{
return FromSystemColor(SystemColors.get_ScrollBar());
}

public static Brush get_Window()
{
return FromSystemColor(SystemColors.get_Window());
}

public static Brush get_WindowText()
{
return FromSystemColor(SystemColors.get_WindowText());
}

}
