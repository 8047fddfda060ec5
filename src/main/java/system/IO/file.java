package system.IO;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.DateTime;
import system.Objectpeer;
import system.UnauthorizedAccessException;
import system.environment;
import system.exception;

public class file extends Objectpeer
{
		
	 public final static String AN_iNET = "mscorlib";
	 /**
	  * Process-wide flags, not per path. Create sets isToStream, and setInnerState sets
	  * streamClosed. Delete and InternalCopy refuse while a created stream is reported open.
	  */
	 static boolean isToStream = false;
	 static boolean streamClosed = false;	

	/**
	 * file.AppendText Method (String) The AppendText method provides a streamed way
	 * of appending text to an existing file, or to a new file if the specified file
	 * does not exist.
	 */
	static public StreamWriter AppendText(String path)
	{
		if (path == null)
			throw new system.ArgumentNullException("path");

		if (path == null)
			throw new system.ArgumentNullException("path");
		if (path.length() < 0)
		{
			throw new system.ArgumentException();
		}
		// Paths of 124 characters or more are rejected.
		if (path.length() >= 124)
		{
			throw new system.IO.PathTooLongException();
		}
		
		if (isToStream == true && streamClosed == false)
		{
			throw new system.IO.iOException("The process cannot access the file, because it is being used by another process.");
		}
		else
		{
		return new StreamWriter(path, true);
		}
	}

	/**
	 * file.Copy Method (String, String) Copies an existing file to a new file. The
	 * Copy method does not overwrite an existing file with the same name.
	 */
	static public void Copy(String sourceFileName, String destFileName)
	{
		Copy(sourceFileName, destFileName, false);
	}

	/**
	 * file.Copy Method (String, String, Boolean) Copies an existing file to a new
	 * file. The action to overwrite an existing file or throw an error depends on
	 * the overwrite parameter.
	 */
	static public void Copy(String sourceFileName, String destFileName, boolean overwrite)
	{
		InternalCopy(sourceFileName, destFileName, overwrite);
	}

	/**
	 * file.Create Method (String) The Create method creates or overwrites a file. It
	 * returns a FileStream object that provides read/write access to the file
	 * associated with the specified fileName.
	 */
	static public FileStream Create(String path)
	{
		return Create(path, 4096);
	}

	/**
	 * file.Create Method (String, Int32) The Create method creates or overwrites a
	 * file in the specified path, and specifies the buffer size for the file. It
	 * returns a FileStream object that provides read/write access to the file
	 * associated with the specified fileName.
	 */
	static public FileStream Create(String path, int bufferSize)
	{
		FileStream fs =new FileStream(path, FileMode.Create, FileAccess.ReadWrite, FileShare.None, bufferSize);
		fs.createFromfile(true);
		isToStream = true;
		return fs;
	}
	
	protected static void setInnerState(boolean closed )
	{
		streamClosed = closed;
	}

	static public StreamWriter CreateText(String path)
	{
		if (path == null)
			throw new ArgumentNullException("path");

		// The StreamWriter is opened without append and its length is set to 0, so the file starts
		// empty.
		StreamWriter sw = new StreamWriter(path, false);
		sw.get_BaseStream().SetLength(0);
		return sw;
	}

	/**
	 * file.Delete Method (String) Deletes the specified file. If the file cannot be
	 * deleted, an exception is thrown. The Delete method does not throw an exception
	 * if the specified file does not exist but its directory does.
	 */
	static public void Delete(String path)
	{
		if (path == null)
			throw new system.ArgumentNullException("path");

		String full = Path.GetFullPath(path);
		File fi = new File(full);

		InternalDelete(fi, path);
	}

	static void InternalDelete(File fi, String path)
	{
		// A missing file inside an existing directory returns without error. An existing non-file
		// path is refused as access denied.
		if (fi.isFile())
		{
			if (!fi.canWrite())
			{
				// UnAuthorized Access
				throw new system.UnauthorizedAccessException(new StringBuffer("Access to the path \"").append(path).append("\" is denied.").toString());
			}

			// if stream of this file is not closed, throw exception
			if (isToStream == true && streamClosed == false)
			{
				throw new system.IO.iOException(new StringBuffer("The process cannot access the file \"").append(fi.getName()).append("\" because it is being used by another process.").toString());
			}
			else
				fi.delete();
		}
		else if (fi.exists())
		{
			throw new system.UnauthorizedAccessException(new StringBuffer("Access to the path \"").append(path).append("\" is denied.").toString());
		}
		else
		{
			File par = fi.getParentFile();

			if (par == null || !par.exists())
				throw new system.IO.DirectoryNotFoundException(new StringBuffer("Could not find a part of the path \"").append(path).append("\".").toString());
		}
	}

	static public boolean Exists(String path)
	{
	
		if (path == null || path.length() == 0){
			return false;
		} else {
			// Resource files named by a relative path are looked up under an "iNetResources" folder. Example:
			// "res\app.resources" becomes "iNetResources/res/app.resources". If the path already
			// holds "iNetResources/", the folder is inserted before the file name instead.
			if(path.endsWith(".resources") && !new File(path).isAbsolute()){
					path = path.replace('\\',File.separatorChar);
					path = path.replace('/',File.separatorChar);
					if(path.indexOf("iNetResources" + File.separator) == -1){
						path = "iNetResources/" + path;
					}else{
						int index = path.lastIndexOf(File.separator);
						path = path.substring(0,index+1) + "iNetResources" + File.separator + path.substring(index+1);
					}
			}
		}
		
		// Any system.exception from path resolution counts as not existing.
		try
		{
			String full = Path.GetFullPath(path);
			return InternalExists(full);
		}
		catch (system.exception e)
		{
			return false;
		}
	}

	/**
	 * Only regular files count, so a directory gives false.
	 */
	static boolean InternalExists(String fullpath)
	{
		File f = new File(fullpath);
		return f.isFile();
	}

	/**
	 * file.Move Method (String, String) Moves a specified file to a new location,
	 * providing the option to specify a new file name. It does not throw an
	 * exception if the source and destination are the same. We can use this method
	 * to rename files.
	 */
	static public  void Move(String sourceFileName, String destFileName)
	{
		if (sourceFileName == null)
			throw new system.ArgumentNullException("sourceFileName", "File name cannot be null.");

		if (destFileName == null)
			throw new system.ArgumentNullException("destFileName", "File name cannot be null.");

		if (sourceFileName.length() == 0)
			throw new system.ArgumentException("Empty file name is not legal.", "sourceFileName");

		if (destFileName.length() == 0)
			throw new system.ArgumentException("Empty file name is not legal.", "destFileName");

		String srcfull = Path.GetFullPath(sourceFileName);
		String destfull = Path.GetFullPath(destFileName);
		File src = new File(srcfull);
		File dest = new File(destfull);

		if (!src.isFile())
			throw new system.IO.FileNotFoundException(new StringBuffer("Could not find file \"").append(sourceFileName).append("\".").toString());

		// An existing destination is accepted only when it is the source path itself. The
		// comparison is case-sensitive when environment.NonWin is set and case-insensitive
		// otherwise, so a case-only rename passes there.
		if (dest.exists())
		{
			boolean isCaseIntensitive = environment.NonWin ? srcfull.equals(destfull) : srcfull.equalsIgnoreCase(destfull);

			if (!isCaseIntensitive)
			{
				if (!(environment.NonWin))
				{
					// Different roots only change the message thrown.
					String root1 = Path.GetPathRoot(srcfull);
					String root2 = Path.GetPathRoot(destfull);
					if (!(root1.equalsIgnoreCase(root2)))
						throw new system.IO.iOException(new StringBuffer("The file \"").append(destFileName).append("\" already exists.").toString());
				}

				throw new system.IO.iOException( "Cannot create a file when that file already exists.".concat(String.valueOf(String.valueOf(environment.get_NewLine()))));
			}
		}
		else
		{
			File par = dest.getParentFile();

			if (par == null || !par.exists())
				throw new system.IO.DirectoryNotFoundException(new StringBuffer("Could not find a part of the path \"").append(destFileName).append("\".").toString());
		}
		if (!src.renameTo(dest))
			throw new system.IO.iOException(new StringBuffer("The file \"").append(sourceFileName).append("\" could not be moved.").toString());
	}

	static String InternalCopy(String sourceFileName, String destFileName, boolean overwrite)
	{
		if (sourceFileName == null)
			throw new system.ArgumentNullException("sourceFileName", "File name cannot be null.");

		if (destFileName == null)
			throw new system.ArgumentNullException("destFileName", "File name cannot be null.");

		if (sourceFileName.length() == 0)
			throw new system.ArgumentException("Empty file name is not legal.", "sourceFileName");

		if (destFileName.length() == 0)
			throw new system.ArgumentException("Empty file name is not legal.", "destFileName");

		// if stream of this file is not closed, throw exception
		if (isToStream == true && streamClosed == false)
		{
			throw new system.IO.iOException("The process cannot access the file  because it is being used by another process.");
		}
		else
		{
			String sourcepath = Path.GetFullPath(sourceFileName);
			String destpath = Path.GetFullPath(destFileName);
			File src = new File(sourcepath);
			File dest = new File(destpath);

			if (!src.isFile())
				throw new system.IO.FileNotFoundException(new StringBuffer("Could not find file \"").append(sourceFileName).append("\".").toString(), sourceFileName);

			if (dest.isDirectory())
				throw new system.IO.iOException("The target directory already exists.");

			if (!dest.exists())
			{
				File par = dest.getParentFile();

				if (par == null || !par.exists())
					throw new system.IO.DirectoryNotFoundException(new StringBuffer("Could not find a part of the path \"").append(destFileName).append("\".").toString());
			}
			else if (!overwrite || !dest.canWrite())
			{
				throw new system.IO.iOException(new StringBuffer("The file \"").append(destFileName).append("\"already exists.").toString());
			}
			
            FileStream fsrc =null;
            FileStream fdest =null;
			try
			{
				fsrc = new FileStream(sourceFileName, FileMode.Open, FileAccess.Read);
				fdest = new FileStream(destFileName, FileMode.Create, FileAccess.Write);

				// Copies in 1024-byte chunks until Read returns 0. The last Write gets a length of
				// 0.
				byte[] bs = new byte[1024];
                int len = 1;
                while(len>0)
                {
                	 len = fsrc.Read_U0(bs, 0, 1024);
                	 fdest.Write_U0(bs, 0, len);
                }
                fsrc.Close();
                fdest.Close();
				
			}
			catch (system.exception e)
			{
				throw e;
			}
			finally
			{
				if (fsrc != null)
					fsrc.Close();
				if (fdest != null)
					fdest.Close();
			}
			
			// Returns the resolved destination path. The streams themselves are opened with the
			// names as given.
			return destpath;
		}
	}

	static public FileStream Open(String path, FileMode mode)
	{
		return Open(path, mode, mode.value__ == FileMode.Append.value__ ? FileAccess.Write : FileAccess.ReadWrite, FileShare.None);
	}

	static public FileStream Open(String path, FileMode mode, FileAccess access)
	{
		return Open(path, mode, access, FileShare.None);

	}

	static public FileStream Open(String path, FileMode mode, FileAccess access, FileShare share)
	{
		return new FileStream(path, mode, access, share);

	}

	private static FileStream OpenFile(String path, FileAccess access, int handle)
	{ return null;
	}
	
	
	static public FileStream OpenRead(String path)
	{
		return new FileStream(path, FileMode.Open, FileAccess.Read, FileShare.Read);
	}

	/**
	 * file.OpenText Method (String) The OpenText method opens an existing text file
	 * for reading.
	 */
	static public StreamReader OpenText(String path)
	{
		if (path == null)
			throw new ArgumentNullException(path);

		return new StreamReader(path);
	}

	static public FileStream OpenWrite(String path)
	{
		return new FileStream(path, FileMode.OpenOrCreate, FileAccess.Write, FileShare.None);
	}

	static public FileAttributes GetAttributes(String path)
	{
		path = Path.GetFullPath(path);
		File f = new File(path);

		if (!f.exists())
			throw new system.IO.FileNotFoundException(new StringBuffer("Could not find file \"").append(path).append("\".").toString());

		// Flags combine; a read-only hidden file gives 1 | 2 = 3. Normal is used only when no
		// other flag is set.
		int att = 0;

		// Directory
		if (f.isDirectory()) 
			att |= 0x10;

		// ReadOnly
		if (!f.canWrite()) 
			att |= 1;

		// Hidden
		if (f.isHidden()) 
			att |= 2;

		// Normal
		if (att == 0) 
			att = 128;

		return new FileAttributes(att);
	}

	/**
	 * Creation and access times all read the last-modified time, the only timestamp java.io.File
	 * exposes.
	 */
	static public DateTime GetCreationTime(String path)
	{
		return GetLastWriteTime(path);
	}

	static public DateTime GetCreationTimeUtc(String path)
	{
		return GetLastWriteTimeUtc(path);
	}

	static public DateTime GetLastAccessTime(String path)
	{
		return GetLastWriteTime(path);
	}

	static public  DateTime GetLastAccessTimeUtc(String path)
	{
		return GetLastWriteTimeUtc(path);
	}

	static  public DateTime GetLastWriteTime(String path)
	{
		String full = Path.GetFullPath(path);
		File f = new File(full);

		if (!f.exists())
			throw new system.IO.iOException(new StringBuffer("Could not find a part of the path \"").append(path).append("\".").toString());

		// Milliseconds times 10000 give 100-nanosecond ticks; 1 ms becomes 10000 ticks. A sum of 0
		// yields the fixed 1980 date instead.
		long ml = f.lastModified() * 10000 + FileSystemInfo.FileTimeOffset;
		if (ml == 0)
		{
			return new DateTime(1980, 1, 1, 0, 0, 0);
		}

		return DateTime.FromFileTime(ml);
	}

	static public DateTime GetLastWriteTimeUtc(String path)
	{
		DateTime retDT = GetLastWriteTime(path);

		return retDT.ToUniversalTime();
	}

	static public  void SetAttributes(String path, FileAttributes fileAttributes)
	{
		String full = Path.GetFullPath(path);
		File f = new File(full);

		if (!f.exists())
		{
			// A missing path on root "a:\" reports the device as not ready. Otherwise an existing
			// parent gives FileNotFound, and a missing one gives DirectoryNotFound.
			if (Path.GetPathRoot(full).equalsIgnoreCase("a:\\"))
				throw new system.IO.iOException("The device is not ready.".concat(String.valueOf(String.valueOf(environment.get_NewLine()))));

			File par = f.getParentFile();

			if (par != null && par.exists())
				throw new system.IO.FileNotFoundException(new StringBuffer("Could not find file \"").append(path).append("\".").toString(), path);

			throw new system.IO.DirectoryNotFoundException(new StringBuffer("Could not find a part of the path \"").append(path).append("\".").toString());
		}

		int attr = (int)fileAttributes.value__;

		// only the ReadOnly flag (1) is applied
		if ((attr & 1) == 1)
			f.setReadOnly();
		else
			f.setWritable(true);
	}

	static public  void SetCreationTime(String path, DateTime CreationTime)
	{
		SetLastWriteTime(path, CreationTime);
	}

	static public  void SetCreationTimeUtc(String path, DateTime CreationTimeUtc)
	{
		SetLastWriteTimeUtc(path, CreationTimeUtc);
	}

	/**
	 * file.SetLastAccessTime Method (String, DateTime) Only the last write time is
	 * kept, so this sets the last write time of the specified file.
	 */
	static public  void SetLastAccessTime(String path, DateTime lastAccessTime)
	{
		SetLastWriteTime(path, lastAccessTime);
	}

	static public  void SetLastAccessTimeUtc(String path, DateTime lastAccessTimeUtc)
	{
		SetLastWriteTimeUtc(path, lastAccessTimeUtc);
	}

	static public  void SetLastWriteTime(String path, DateTime lastwriteTime)
	{
		String full = Path.GetFullPath(path);
		File f = new File(full);

		if (f.isFile())
		{
			// The inverse of GetLastWriteTime: subtract the offset, then divide by 10000, dropping
			// sub-millisecond ticks.
			long ml = lastwriteTime.ToFileTime() - FileSystemInfo.FileTimeOffset;
			ml = ml / 10000;

			// setLastModified rejects negative values with IllegalArgumentException, so they are
			// reported as iOException first.
			if (ml < 0)
				throw new system.IO.iOException("The parameter is incorrect.".concat(String.valueOf(String.valueOf(environment.get_NewLine()))));

			if (!f.setLastModified(ml))
				throw new system.IO.iOException("The parameter is incorrect.".concat(String.valueOf(String.valueOf(environment.get_NewLine()))));
		}
		else if (f.exists())
		{
			throw new system.UnauthorizedAccessException(new StringBuffer("Access to the path \"").append(full).append("\" is denied.").toString());
		}
		else
		{
			File parent = f.getParentFile();

			if (parent != null)
			{
				if (!parent.exists())
					throw new system.IO.DirectoryNotFoundException(new StringBuffer("Could not find a part of the path \"").append(full).append("\".").toString());
				else
					throw new system.IO.FileNotFoundException(new StringBuffer("Could not find a part of the path \"").append(full).append("\".").toString());
			}
			else
				throw new system.UnauthorizedAccessException(new StringBuffer("Access to the path \"").append(full).append("\" is denied.").toString());
		}
	}

	static public void SetLastWriteTimeUtc(String path, DateTime lastWriteTimeUtc)
	{
		// Converts to local time, mirroring GetLastWriteTimeUtc, which converts the local result
		// to UTC.
		SetLastWriteTime(path, lastWriteTimeUtc.ToLocalTime());
	}

}
