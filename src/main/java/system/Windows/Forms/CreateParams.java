package system.Windows.Forms;

import system.Convert;
import system.IntPtr;
import system.Objectpeer;

/**
 * A mutable set of window-creation values (class name, caption, style flags, position, size,
 * parent handle and an extra parameter), each with a plain getter and setter.
 */
public class CreateParams extends Objectpeer
{
	public final static String AN_iNET = "system.windows.forms";
	private String className;
	private String caption;
	private int style;
	private int exStyle;
	private int classStyle;
	private int x;
	private int y;
	private int width;
	private int height;
	private IntPtr parent;
	private Object param;

	public String get_ClassName()
	{
		return className;
	}

	public void set_ClassName(String value)
	{
		className = value;
	}

	public String get_Caption()
	{
		return caption;
	}

	public void set_Caption(String value)
	{
		caption = value;
	}

  	public int get_Style()
	{
		return style;
	}

	public void set_Style(int value)
	{
		style = value;
	}

	public int get_ExStyle()
	{
		return exStyle;
	}

	public void set_ExStyle(int value)
	{
		exStyle = value;
	}

  	public int get_ClassStyle()
	{
		return classStyle;
	}

	public void set_ClassStyle(int value)
	{
		classStyle = value;
	}

  	public int get_X()
	{
		return x;
	}

	public void set_X(int value)
	{
		x = value;
	}

  	public int get_Y()
	{
		return y;
	}

	public void set_Y(int value)
	{
		y = value;
	}

  	public int get_Width()
	{
		return width;
	}

	public void set_Width(int value)
	{
		width = value;
	}

  	public int get_Height()
	{
		return height;
	}

	public void set_Height(int value)
	{
		height = value;
	}

	public IntPtr get_Parent()
	{
		return parent;
	}

	public void set_Parent(IntPtr value)
	{
		parent = value;
	}

  	public Object get_Param()
	{
		return param;
	}

	public void set_Param(Object value)
	{
		param = value;
	}

  	public String ToString()
	{
		// Formats the names, the style and extended style in hexadecimal, and the bounds. A null
		// name or caption prints as empty. classStyle, parent and param are left out. For example,
		// className "Button", caption "OK", style 16, exStyle 0 and bounds 1, 2, 3, 4 give
		// "CreateParams {'Button', 'OK', 0x10, 0x0, {1, 2, 3, 4}}".
		StringBuffer sb = new StringBuffer();
		sb.append("CreateParams {'");
		if (className == null) { sb.append(""); } else { sb.append(className); }
		sb.append("', '");
		if (caption == null) { sb.append(""); } else { sb.append(caption); }
		sb.append("', 0x");
		sb.append(Convert.ToString(style, 16));
		sb.append(", 0x");
		sb.append(Convert.ToString(exStyle, 16));
		sb.append(", {");
		sb.append(x);
		sb.append(", ");
		sb.append(y);
		sb.append(", ");
		sb.append(width);
		sb.append(", ");
		sb.append(height);
		sb.append("}");
		sb.append("}");
		return sb.toString();
	}
}
