package system.IO;

/**
 * Each value is a single bit, so attributes combine with |. For example, ReadOnly | Hidden is 1 |
 * 2 = 3, and a test is (value & bit) != 0. Directory (16, 0x10) is the bit that DirectoryInfo and
 * FileInfo test, and a stored -1 has every bit set, including that one.
 */
public final class FileAttributes extends system.Enum {

	/**
	 *<p>File is read-only.</p> 
	 */
	public static final FileAttributes ReadOnly = new FileAttributes(1L);

	/**
	 *<p>File is hidden and thus is not included in an ordinary directory listing.</p> 
	 */
	public static final  FileAttributes Hidden = new FileAttributes(2L);

	/**
	 *<p>File that is part of the operating system or is used exclusively by it.</p> 
	 */
	public static final FileAttributes System = new FileAttributes(4L);

	/**
	 *<p>The file is a directory.</p> 
	 */
	public static final FileAttributes Directory = new FileAttributes(16L);
	
	/**
	 *<p>File whose archive bit is set. This attribute is used in backup or 
	 * exclusion techniques; that is, it indicates whether a file has been 
	 * backed up since it was last modified. The operating system sets this 
	 * attribute when a file is created or updated and clears the attribute 
	 * when the file is backed up. </p> 
	 */
	public static final FileAttributes Archive = new FileAttributes(32L);

	/**
	 *<p>This value is reserved for system use.</p> 
	 */
	public static final FileAttributes Device = new FileAttributes(64L);

	/**
	 *<p>File that does not have other attributes set. This attribute is valid
	 * only when used alone.</p> 
	 */
	public static final FileAttributes Normal = new FileAttributes(128L);

	/**
	 *<p>File that is used on another computer, which is typically stored on a 
	 * temporary basis locally. The operating system may unload the file 
	 * prematurely and will attempt to save the file in the cache manager before
	 * storing it in some other place (such as the temp directory) that could
	 * possibly be a less efficient path to memory. </p> 
	 */
	public static final FileAttributes Temporary = new FileAttributes(256L);
	
	/**
	 *<p>File that is a sparse file. Sparse files are typically large files, 
	 * mostly uninitialized memory, in which only a small part of the file 
	 * contains actual data.</p> 
	 */
	public static final FileAttributes SparseFile = new FileAttributes(512L);

	/**
	 *<p>File that has an associated reparse point or a file that is a symbolic
	 * link.</p> 
	 */
	public static final FileAttributes ReparsePoint = new FileAttributes(1024L);
	
	/**
	 *<p>Specifies a file or directory that is compressed. For a file, this 
	 * means that all data in the file is compressed; for a directory, this 
	 * means that compression is the default for newly created files and 
	 * subdirectories.</p> 
	 */
	public static final FileAttributes Compressed = new FileAttributes(2048L);

	/**
	 *<p>File for which all data is not on online storage. When this attribute 
	 * is set, it means that the file data has been physically moved from online
	 * to offline storage. This attribute is not intended to be used by most 
	 * applications. It is used by applications that manage online/offline 
	 * storage.</p> 
	 */
	public static final FileAttributes Offline = new FileAttributes(4096L);

	/**
	 *<p>File that will not be indexed by the operating system's content 
	 * indexing service.</p> 
	 */
	public static final FileAttributes NotContentIndexed = new FileAttributes(8192L);

	/**
	 *<p>File or directory that is encrypted. For a file, this means that all 
	 * data in the file is encrypted. For a directory, this means that encryption
	 * is the default for newly created files and subdirectories.</p> 
	 */
	public static final FileAttributes Encrypted = new FileAttributes(16384L);
	public static final String AN_iNET="mscorlib";
	public FileAttributes(){}
    /**
     * Stores the raw bits unchecked, so one value may hold several flags or bits with no named
     * member.
     */
    public FileAttributes(long i)
	{
		value__ = i;
	}
}
