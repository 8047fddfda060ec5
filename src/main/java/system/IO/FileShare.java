/*
 * Enum-style sharing flags, each wrapping its number in value__; ReadWrite (3) is Read (1)
 * combined with Write (2).
 */
package system.IO;

public final class FileShare extends system.Enum
{
	public static final FileShare None = new FileShare( 0x00000000);

	public static final FileShare Read = new FileShare( 0x00000001);
	public static final FileShare Write = new FileShare( 0x00000002);
	public static final FileShare ReadWrite = new FileShare( 0x00000003);
	public static final FileShare Inheritable = new FileShare( 0x00000010);


	public FileShare()
	{
	}

	public FileShare( long value_)
	{
		this.value__ = value_;
	}


	public static final String AN_iNET = "mscorlib";
}
