/*
 * Seek origins: Begin, Current and End store 0, 1 and 2 in value__.
 */
package system.IO;

public final class SeekOrigin extends system.Enum
{
	public static final String AN_iNET = "mscorlib";

	public SeekOrigin()
	{
	}

	public SeekOrigin(long value)
	{
		value__ = value;
	}

	public static final SeekOrigin Begin = new SeekOrigin(0);
	public static final SeekOrigin Current = new SeekOrigin(1);
	public static final SeekOrigin End = new SeekOrigin(2);
}
