package system.IO;

/**
 * Read and Write are separate bits, and ReadWrite is their union: 1 | 2 = 3. The constructor
 * accepts any value, named or not.
 */
public final class FileAccess extends system.Enum {

	/**
	 * <p>Specifies read access to the file. Data can be read from the file. Combine with Write for read/write access. </p>
	 */
	public static final FileAccess Read = new FileAccess(1);

	/**
	 * <p>Specifies write access to the file. Data can be written to the file.
	 * Combine with Read for read/write access.</p>
	 */
	public static final FileAccess Write = new FileAccess(2);

	/**
	 * <p>Specifies read and write access to the file. Data can be written to and
	 * read from the file.</p>
	 */
	public static final FileAccess ReadWrite = new FileAccess(3);
	public static final String AN_iNET="mscorlib";

	public FileAccess(){}
    public FileAccess (long i)
	{
		value__ = i;
	}

}
