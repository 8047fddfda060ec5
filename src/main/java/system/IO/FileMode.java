/*
 * Six file-opening modes as enum constants, each holding a fixed number in value__, from 1 for
 * CreateNew to 6 for Append.
 */
package system.IO;

public final class FileMode extends system.Enum {
	public static final FileMode Append = new FileMode(6);
	public static final FileMode Create = new FileMode(2);
	public static final FileMode CreateNew = new FileMode(1);
	public static final FileMode Open = new FileMode(3);
	public static final FileMode OpenOrCreate = new FileMode(4);
	public static final FileMode Truncate = new FileMode(5);
	public static final String AN_iNET="mscorlib";
	
    public FileMode(){}
    public FileMode (long i)
	{
		value__ = i;
	}
}
