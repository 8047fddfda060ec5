/*
 * Represents one directory path and performs directory operations on it: existence checks through
 * cached attribute data, creation, deletion, listing and moving. The public string constructor
 * resolves the given path to an absolute FullPath and keeps the caller's text as OriginalPath. The
 * package-private two-argument constructor stores an already built path as is and keeps only its
 * last name as OriginalPath; navigation and listing methods build their results with it. Disk work
 * goes through java.io.File from get_File and through the Directory and Path helpers, and MoveTo
 * is the only method that rewrites the path fields after construction.
 */
package system.IO;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.environment;
import system.string;

public class DirectoryInfo extends FileSystemInfo
{
    public static final String AN_iNET="mscorlib";
    private SerializationInfo serInfo;
    private StreamingContext serContext;
    public DirectoryInfo(){}
    public DirectoryInfo(TransparentProxy rp)
    {
       super(rp);
    }
    
    public DirectoryInfo(SerializationInfo info, StreamingContext context)
    {
        serInfo=info;
        serContext=context;
    }

    public DirectoryInfo(String path)
    {
	    // Null is rejected; the path is resolved once here, so later operations use FullPath while
	    // ToString echoes the caller's text.
	    if (path == null)
	        throw new ArgumentNullException("path");
	    OriginalPath = path;
	    FullPath = Path.GetFullPath(path);
    }

    /* internal */
    DirectoryInfo(String path, boolean junk) {
	    // The boolean is not read: the path is kept unresolved as FullPath, and OriginalPath
	    // becomes only its last name, e.g. "C:\a\b" gives OriginalPath "b".
	    OriginalPath = Path.GetFileName(path);
	    FullPath = path;
    }

    public boolean get_Exists()
    {
	    // Refresh is called only while _dataInitialised is -1; otherwise the attribute data
	    // already held in _data is used as it is.
	    if (_dataInitialised == -1)
	        Refresh();
	    // -1 marks a missing entry; 0x10 is the directory attribute bit.
	    int att = (int)((system.Enum)_data._fsa).value__;
	    // Both tests are needed because -1 has every bit set, so the bit test alone would report a
	    // missing entry as a directory. E.g. 0x10 or 0x30 give true, while 0x20 and -1 give false.
	    return att != -1 && ((att & 0x10)!= 0);
    }

    public String get_Name()
    {
	    String name = Path.InternalGetFileName(FullPath);
	    // When the last-name part of FullPath is empty, the whole FullPath is returned as the name
	    // instead of an empty string.
	    return name.length() == 0 ? FullPath : name;
    }

    public DirectoryInfo get_Parent()
    {
	    String d = Path.InternalGetDirectoryName(FullPath);
	    if (d == null)
	        return null;
	
	    // The parent path is passed to the internal constructor, so it is not resolved again.
	    return new DirectoryInfo(d, false);
    }

    public DirectoryInfo get_Root()
    {
	    int rlen = Path.InternalGetRootLength(FullPath);
	    // The root is the first InternalGetRootLength characters of FullPath; the public
	    // constructor then keeps that text as OriginalPath.
	    String root = FullPath.substring(0, rlen);
	    return new DirectoryInfo(root);
    }

    public void Create()
    {
	    // Only when environment.NonWin is false is the root checked first, so a missing drive
	    // fails with DirectoryNotFoundException before any creation is tried.
	    if (!environment.NonWin) 
        {
	        String root = FullPath.substring(0, Path.InternalGetRootLength(FullPath));
	        if (!Directory.InternalExists(root))
	        {
	            throw new DirectoryNotFoundException("Could not find a part of the path \"" + root + "\".");			    
	        }
	    }
	    // Any full path of 248 characters or more is rejected before the disk is touched.
	    if (FullPath.length() >= 248)
	        throw new PathTooLongException("The specified path, file name, or both are too long.  After full qualification, each must be less than 260 characters.");
	    if (!get_File().exists()) 
        {
	        // mkdirs also creates missing parents; a false result is an error only if the
	        // directory still does not exist afterwards.
	        if (!get_File().mkdirs() && !get_File().isDirectory())
	            throw new iOException("Could not create the directory \"" + OriginalPath + "\".");
	    } 
        else if (get_File().isFile()) 
        {
	        // An existing directory passes without change, but a plain file at the path is an
	        // error.
	        throw new iOException("Cannot create a file when that file already exists." + environment.get_NewLine());
	    }
    }

    public DirectoryInfo CreateSubdirectory(String path)
    {
	    if (path == null)
	        throw new ArgumentNullException("path");
	    // The relative path is joined to FullPath and normalised, so segments such as ".." are
	    // resolved before the containment check.
	    String full = Path.InternalCombine(FullPath, path);
	    full = Path.GetFullPath(full);
	    // The first FullPath.length() characters of the result must match FullPath, ignoring case.
	    // E.g. FullPath "C:\a" with path "..\b" gives "C:\b", which differs, so it throws.
	    if (string.Compare(FullPath, 0, full, 0, FullPath.length(), true) != 0)
	    {
	        throw new ArgumentException("The directory specified, " + path + ", is not a subdirectory of " + FullPath + ".");
	    }
	    DirectoryInfo di = new DirectoryInfo(full, false);
	    di.Create();
	    return di;
    }

    public void Delete(boolean recursive)
    {
	    Directory.InternalDelete(get_File(), OriginalPath, recursive);
    }


    public void Delete()
    {
	    Directory.InternalDelete(get_File(), OriginalPath, false);
    }

    public DirectoryInfo[] GetDirectories()
    {
	    return GetDirectories("*");
    }

    public DirectoryInfo[] GetDirectories(String searchPattern)
    {
	    if (searchPattern == null)
	        throw new ArgumentNullException("searchPattern");
	
	    // Trailing characters are trimmed first, and a pattern that ends up empty returns an empty
	    // array without any search.
	    searchPattern = string.TrimEnd(searchPattern, new char[0]);
	    if (searchPattern.length() == 0)
	        return new DirectoryInfo[0];
	
	    Path.CheckSearchPattern(searchPattern);
	
	    String path = FullPath;
	    // A directory part inside the pattern is added to the base path, so returned names are
	    // joined to the folder actually searched; e.g. pattern "sub\*" under "C:\a" gives entries
	    // under "C:\a\sub".
	    String dir = Path.GetDirectoryName(searchPattern);
	    if (dir != null && dir.length() > 0)
	        path = Path.InternalCombine(path, dir);
	
	    String full = Path.InternalCombine(FullPath, searchPattern);
	    // The final false asks for directory names; GetFiles passes true to get file names.
	    String[] dirs = Directory.InternalGetFileDirectoryNames(full, OriginalPath, false);
	    DirectoryInfo[] di = new  DirectoryInfo[dirs.length];
	    for (int i = 0; i < dirs.length; i++)
	        di[i] = new DirectoryInfo(Path.InternalCombine(path, dirs[i]), false);
	
	    return di;
    }

    public FileSystemInfo[] GetFileSystemInfos(String searchPattern)
    {
	    if (searchPattern == null)
	        throw new ArgumentNullException("searchPattern");
	
	    searchPattern = string.TrimEnd(searchPattern, new char[0]);
	    if (searchPattern.length() == 0)
	        return new FileSystemInfo[0];
	
	    Path.CheckSearchPattern(searchPattern);
	
	    String path = FullPath;
	    String dir = Path.GetDirectoryName(searchPattern);
	    if (dir != null && dir.length() > 0)
	        path = Path.InternalCombine(path, dir);
	
	    dir = Path.InternalCombine(FullPath, searchPattern);
	    // dirs must be returned before files.
	    String[] dirs = Directory.InternalGetFileDirectoryNames(dir, OriginalPath, false);
	    // The same combined pattern is searched twice, once with false for directories and once
	    // with true for files.
	    String[] files = Directory.InternalGetFileDirectoryNames(dir, OriginalPath, true);
	
	    // The array holds both lists; i keeps counting past the directories, so 2 directories and
	    // 3 files fill slots 0-1, then 2-4.
	    FileSystemInfo[] fi = new FileSystemInfo[dirs.length + files.length];
	    int i = 0;
	    while (i < dirs.length)
	        fi[i] = new DirectoryInfo(Path.InternalCombine(path, dirs[i++]), false);
	
	    for(int j = 0; j < files.length;)
	        fi[i++] = new FileInfo(Path.InternalCombine(path, files[j++]), false);
	
	    return fi;
    }

    public FileSystemInfo[] GetFileSystemInfos()
    {
	    return GetFileSystemInfos("*");
    }

    public FileInfo[] GetFiles(String searchPattern)
    {
	    if (searchPattern == null)
	        throw new ArgumentNullException("searchPattern");
	
	    searchPattern = string.TrimEnd(searchPattern, new char[0]);
	    if (searchPattern.length() == 0)
	        return new FileInfo[0];
	
	    Path.CheckSearchPattern(searchPattern);
	
	    String path = FullPath;
	    String dir = Path.GetDirectoryName(searchPattern);
	    if (dir != null && dir.length() > 0)
	        path = Path.InternalCombine(path, dir);
	
	    dir = Path.InternalCombine(FullPath, searchPattern);
	    String[] files = Directory.InternalGetFileDirectoryNames(dir, OriginalPath, true);
	    FileInfo[] fi = new FileInfo[files.length];
	    for (int i = 0; i < files.length; i++)
	        fi[i] = new FileInfo(Path.InternalCombine(path, files[i]), false);
	
	    return fi;
    }

    public FileInfo[] GetFiles()
    {
	    return GetFiles("*");
    }

    public void MoveTo(String destDirName)
    {
	    if (destDirName == null)
	        throw new ArgumentNullException("destDirName");
	
	    if (destDirName.length() == 0)
	        throw new ArgumentException("Empty file name is not legal.", "destDirName");
	
	    String srcfull = FullPath;
	    String destfull = Path.GetFullPath(destDirName);
	    // Both paths end with a separator so they can be compared alike.
	    String sf2 = srcfull.charAt(srcfull.length() - 1) == Path.DirectorySeparatorChar
	        ? srcfull : srcfull + Path.DirectorySeparatorChar;
	    String df2 = destfull.charAt(destfull.length() - 1) == Path.DirectorySeparatorChar
	        ? destfull : destfull + Path.DirectorySeparatorChar;
	
	    // Equality is case-sensitive only when environment.NonWin is set, and moving a directory
	    // onto itself is an error.
	    if (environment.NonWin 
            ? sf2.equals(df2) 
            : sf2.equalsIgnoreCase(df2))
	        throw new iOException("Source and destination path must be different.");
	
	    // When environment.NonWin is false, both paths must share the same root, so renameTo is
	    // never tried across volumes.
	    if (!environment.NonWin) 
        {
	        String root1 = Path.GetPathRoot(sf2);
	        String root2 = Path.GetPathRoot(df2);
	        if (!root1.equalsIgnoreCase(root2))
	            throw new iOException("Source and destination path must have identical roots. Move will not work across volumes.");
	    }
	
	    // Prevent moving the current working directory or one of its parents.
	    String cur = System.getProperty("user.dir")+Path.DirectorySeparatorChar;
	    // cur ends with a separator like sf2, so equality means the source is the working
	    // directory; the prefix test below refuses a source that contains it, e.g. source "/a/"
	    // with cwd "/a/b/".
	    if (environment.NonWin ? cur.equals(sf2) : cur.equalsIgnoreCase(sf2))
	        throw new iOException("The process cannot access the file because it is being used by another process.");
	
	    if (environment.NonWin ? cur.startsWith(sf2) :
	        cur.toLowerCase().startsWith(sf2.toLowerCase()))
	        throw new iOException("Access to the path \"" + OriginalPath + "\" is denied.");

	    File src = get_File();
	    File dest = new File(destfull);
	    // The source must be an existing directory, and the destination must not exist at all.
	    if (!src.isDirectory()) {
	        throw new DirectoryNotFoundException("Could not find a part of the path \""+destDirName+"\".");
	    } else if (dest.exists()) {
	        throw new iOException("Cannot create a file when that file already exists." + environment.get_NewLine());
	    }
	    File par = dest.getParentFile();
	    // The destination's parent must already exist, because MoveTo never creates it.
	    if (par == null || !par.exists()) {		
	        throw new DirectoryNotFoundException("Could not find a part of the path.");
	    }
	    if (!src.renameTo(dest))
	        throw new iOException("Could not move the directory \"" + OriginalPath + "\".");
	    // The cached java.io.File peer still names the old location, so it is dropped before both
	    // path fields take the destination.
	    _javapeer = null;
	    FullPath = destfull;
	    OriginalPath = destDirName;
    }

    public String ToString()
    {
	    // Returns the caller's text, or only the entry name for instances made by the internal
	    // constructor.
	    return OriginalPath;
    }
}
