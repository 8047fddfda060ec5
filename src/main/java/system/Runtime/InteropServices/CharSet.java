/*
 * Enum-style class with members valued 1 to 4, where each constructor writes the inherited type
 * field as 3.
 */
package system.Runtime.InteropServices;

public class CharSet extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final CharSet None = new CharSet(1);
	public static final CharSet Ansi = new CharSet(2);
	public static final CharSet Unicode = new CharSet(3);
	public static final CharSet Auto = new CharSet(4);


	public CharSet()
	{
		type = 3;
	}

	public CharSet(long i)
	{
		value__ = i;
		type = 3;
	}

}
