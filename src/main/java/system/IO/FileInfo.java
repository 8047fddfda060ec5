/*
 * Represents one file path and performs file operations on it: existence and length from cached
 * attribute data, copying, moving, deleting, and opening FileStream, StreamReader or StreamWriter
 * on FullPath. Both string constructors put a relative name ending in ".resources" into the
 * iNetResources folder. The one-argument constructor resolves the path, while the two-argument
 * one, used by CopyTo and by DirectoryInfo listings, stores it as given and keeps only the file
 * name as OriginalPath. _name holds the file name apart from the paths and is what get_Name
 * returns.
 */
package system.IO;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Text.Encoding;
import system.environment;

public class FileInfo extends FileSystemInfo
{
    public static final String AN_iNET="mscorlib";
    private SerializationInfo serInfo;
    private StreamingContext serContext;
    public String _name = null;
    public FileInfo(){}
    public FileInfo(TransparentProxy rp)
    {
       super(rp);
    }
    public FileInfo(SerializationInfo info, StreamingContext context)
    {
        serInfo=info;
        serContext=context;
    }
    public FileInfo(String fileName)
    {
	    if (fileName == null)
	        throw new ArgumentNullException("fileName");

        // A relative name ending in ".resources" that does not contain "iNetResources" plus the separator
        // gets that folder prefixed. For example, "app.resources" becomes
        // "iNetResources/app.resources".
        if (fileName.endsWith(".resources") && !new File(fileName).isAbsolute() &&
           fileName.indexOf("iNetResources"+File.separator)==-1) fileName="iNetResources/"+fileName;
	
	    OriginalPath = fileName;
	    FullPath = Path.GetFullPath(fileName);
	    // _name is taken from the caller's text, not from the resolved path.
	    _name = Path.InternalGetFileName(fileName);
    }
    public FileInfo(String fileName, boolean ignoreThis)
    {
        if (fileName.endsWith(".resources") && !new File(fileName).isAbsolute() &&
           fileName.indexOf("iNetResources"+File.separator)==-1) fileName="iNetResources/"+fileName;
	    // Unlike the public constructor, fileName is not resolved: FullPath keeps it as given, and
	    // OriginalPath equals the file name.
	    _name = Path.GetFileName(fileName);
	    OriginalPath = _name;
	    FullPath = fileName;
    }

    public DirectoryInfo get_Directory()
    {
	    // A null directory name gives null instead of a DirectoryInfo.
	    String dirname = get_DirectoryName();
	    if (dirname == null){
	        return null;
	    }
	    return new DirectoryInfo(dirname);
    }

    public String get_DirectoryName()
    {
	    return Path.InternalGetDirectoryName(FullPath);
    }

    public boolean get_Exists()
    {
	    if (_dataInitialised == -1)
	        Refresh();
	    // The directory bit (16) is also set for -1, the value of a missing file.
	    return (((system.Enum)_data._fsa).value__  & FileAttributes.Directory.value__) == 0;
    }

    public long get_Length()
    {
	    if (_dataInitialised == -1)
	        Refresh();
	    // A missing file reads as -1, which has the directory bit set, so it throws
	    // FileNotFoundException just as a directory does; only a plain file returns _data.length.
	    if ((((system.Enum)_data._fsa).value__ & FileAttributes.Directory.value__) == 0)
		    return _data.length;
	    else
	        throw new FileNotFoundException("Could not find file \"" + FullPath + "\".");
    }

    public String get_Name()
    {
	    return _name;
    }

    public  StreamWriter AppendText()
    {
	    // true opens the writer in append mode, and CreateText passes false instead.
	    return new StreamWriter(FullPath, true);
    }

    public  FileInfo CopyTo(String destFileName)
    {
	    return CopyTo(destFileName, false);
    }

    public  FileInfo CopyTo(String destFileName, boolean overwrite)
    {
	    // InternalCopy returns the destination name it used, which is wrapped with the unresolved
	    // constructor; the one-argument CopyTo passes overwrite as false.
	    destFileName = file.InternalCopy(FullPath, destFileName, overwrite);
	    return new FileInfo(destFileName, false);
    }

    public FileStream Create()
    {
        return file.Create(FullPath);
    }

    public StreamWriter CreateText()
    {
	    return new StreamWriter(FullPath, false);
    }

    public void Delete()
    {
        file.InternalDelete(get_File(), OriginalPath);
    }

    public void MoveTo(String destFileName)
    {
	    if (destFileName == null)
	        throw new ArgumentNullException("destFileName");
	    if (destFileName.length() == 0)
	        throw new ArgumentException("Empty file name is not legal.", "destFileName");
	
	    // The destination is resolved before any check, so the comparisons below work on full
	    // paths.
	    destFileName = Path.GetFullPath(destFileName);

	    File src = get_File();
	    File dest = new File(destFileName);
	    if (!src.exists()) {			
	        throw new FileNotFoundException("Unable to find the specified file.");
	    } else if (!src.isFile()) {
	        // Tried to move a directory.
	        throw new iOException("The process cannot access the file because it is being used by another process.");
	    } else if (dest.exists()) {
	        // An existing destination is allowed only when it is this very file (ignoring case
	        // unless environment.NonWin); otherwise, when environment.NonWin is false, differing
	        // roots are reported first, else the file-exists error.
	        if (environment.NonWin ? !FullPath.equals(destFileName) : !FullPath.equalsIgnoreCase(destFileName)){
	            if (!environment.NonWin) {
	                String root1 = Path.GetPathRoot(FullPath);
	                String root2 = Path.GetPathRoot(destFileName);
	                if (!root1.equalsIgnoreCase(root2))
	                    throw new iOException("The parameter is incorrect.");
	            }				
	            throw new iOException("Cannot create a file when that file already exists."+environment.get_NewLine());
	        }
	    } else {
			// When the destination is new, its parent directory must already exist.
			File par = dest.getParentFile();
			if (par == null || !par.exists()) {		
				throw new DirectoryNotFoundException("Could not find a part of the path.");
			}
		}
	    if (!src.renameTo(dest))
	        throw new iOException("The file could not be moved.");
	    // FullPath and _name are taken from the resolved destination.
	    FullPath = destFileName;
	    _name = Path.InternalGetFileName(FullPath);
	    _javapeer = null; // reset the cached java.io.File
	    return;
    }

    public FileStream Open(FileMode mode)
    {
	    // Defaults to ReadWrite access with FileShare.None.
	    return Open(mode, FileAccess.ReadWrite, FileShare.None);
    }

    public FileStream Open(FileMode mode, FileAccess access, FileShare share)
    {
	    return new FileStream(FullPath, mode, access, share);
    }

    public FileStream Open(FileMode mode, FileAccess access)
    {
	    return Open(mode, access, FileShare.None);
    }

    public FileStream OpenRead()
    {
	    // Opens an existing file read-only while letting others read it too.
	    return new FileStream(FullPath, FileMode.Open, FileAccess.Read, FileShare.Read);
    }

    public StreamReader OpenText()
    {
	    return new StreamReader(FullPath, Encoding.get_UTF8(), true, 1024);
    }

    public FileStream OpenWrite()
    {
	    // Opens or creates the file for writing only, with no sharing.
	    return new FileStream(FullPath, FileMode.OpenOrCreate, FileAccess.Write, FileShare.None);
    }

    public String ToString()
    {
	    return OriginalPath;
    }
}
