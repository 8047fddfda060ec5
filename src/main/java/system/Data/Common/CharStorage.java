/*
 * Fixes the column type as System.Char, converts each stored value through Convert.ToChar, and
 * reads XML by keeping only the first character of the text.
 */
package system.Data.Common;

import system.Char;
import system.Convert;
import system.Type;

/**
 * Column storage for single characters.
 */
public class CharStorage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public CharStorage()
	{
		super(Type.GetType("System.Char", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new Char('\0');
	}

	public Object ToStored(Object value)
	{
		return new Char(Convert.ToChar(value));
	}

	public Object ConvertXmlToObject(String s)
	{
		return new Char(s.length() == 0 ? '\0' : s.charAt(0));
	}
}
