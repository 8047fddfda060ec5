/*
 * Opens a file stream whose path sits inside an isolated-storage directory instead of being used
 * as given. Each path-taking constructor rewrites the relative path before passing it, with the
 * same mode, access, share and buffer arguments, to the matching FileStream constructor. Overloads
 * given an IsolatedStorageFile join the path to that store's current path. The others join it to a
 * default initial path, which is created on demand. All other public methods call straight through
 * to FileStream, so once the stream is constructed it reads, writes, seeks and closes exactly like
 * a plain FileStream.
 */
package system.IO.IsolatedStorage;

import java.io.File;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.Directory;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
import system.IO.SeekOrigin;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class IsolatedStorageFileStream extends FileStream
{
	public static final String AN_iNET = "mscorlib";

	private IsolatedStorageFile s_isf;
	private static String s_seperator = File.separator;
	public IsolatedStorageFileStream(String path, FileMode mode)
	{
		super(getDefaultPath(path), mode);

	}
	/**
	 * The proxy constructor does no path resolution and leaves all setup to FileStream.
	 */
	public IsolatedStorageFileStream(TransparentProxy rp) { super(rp); }

	public IsolatedStorageFileStream(String path, FileMode mode, FileAccess access)
	{
		super(getDefaultPath(path), mode, access);
	}
	/**
	 * The store path is computed before super runs, so a null isf throws a NullPointerException
	 * before any file is opened.
	 */
	public IsolatedStorageFileStream(String path, FileMode mode, IsolatedStorageFile isf)
	{
		super(resolvePath(path, isf), mode);
	}

	public IsolatedStorageFileStream(String path, FileMode mode, FileAccess access, FileShare share)
	{
		super(getDefaultPath(path), mode, access, share);
	}

	public IsolatedStorageFileStream(String path, FileMode mode, FileAccess access, IsolatedStorageFile isf)
	{
		super(resolvePath(path, isf), mode, access);
	}

	public IsolatedStorageFileStream(String path, FileMode mode, FileAccess access, FileShare share, int bufferSize)
	{
		super(getDefaultPath(path), mode, access, share, bufferSize);
	}

	public IsolatedStorageFileStream(String path, FileMode mode, FileAccess access, FileShare share, IsolatedStorageFile isf)
	{
		super(resolvePath(path, isf), mode, access, share);
	}

	public IsolatedStorageFileStream(String path, FileMode mode, FileAccess access, FileShare share, int bufferSize, IsolatedStorageFile isf)
	{
		super(resolvePath(path, isf), mode, access, share, bufferSize);
	}


	public boolean get_CanRead()
	{
		return super.get_CanRead();
	}
	public boolean get_CanSeek()
	{
		return super.get_CanSeek();
	}

	public boolean get_CanWrite()
	{
		return super.get_CanWrite();
	}
	public IntPtr get_Handle()
	{
		return super.get_Handle();
	}
	public boolean get_IsAsync()
	{
		return super.get_IsAsync();
	}
	public long get_Length()
	{
		return super.get_Length();
	}
	public long get_Position()
	{
		return super.get_Position();
	}


	public IAsyncResult BeginRead_U0(byte[] buffer, int offset, int numBytes, AsyncCallback userCallback, Object stateObject)
	{
		return super.BeginRead_U0(buffer, offset, numBytes, userCallback, stateObject);
	}
	public IAsyncResult BeginWrite_U0(byte[] buffer, int offset, int numBytes, AsyncCallback userCallback, Object stateObject)
	{
		return super.BeginWrite_U0(buffer, offset, numBytes, userCallback, stateObject);
	}
	public void Close()
	{
		super.Close();
	}
	public void Dispose(boolean disposing)
	{
		super.Dispose(disposing);
	}


	public int EndRead(IAsyncResult asyncResult)
	{
		return super.EndRead(asyncResult);
	}
	public void EndWrite(IAsyncResult asyncResult)
	{
		super.EndWrite(asyncResult);
	}
	public void Flush()
	{
		super.Flush();
	}
	public int Read_U0(byte[] buffer, int offset, int count)
	{
		return super.Read_U0(buffer, offset, count);
	}
	public int ReadByte()
	{
		return super.ReadByte();
	}
	public long Seek(long offset, SeekOrigin origin)
	{
		return super.Seek(offset, origin);
	}

	public void SetLength(long value)
	{
		super.SetLength(value);
	}


	public void Write_U0(byte[] buffer, int offset, int count)
	{
		super.Write_U0(buffer, offset, count);
	}
	public void WriteByte_U0(byte value)
	{
		super.WriteByte_U0(value);
	}

	/**
	 * Joins the parts with the platform File.separator and does no normalization; for example,
	 * store path "/data/store" and "a.txt" give "/data/store/a.txt", while "/a.txt" would give
	 * "/data/store//a.txt".
	 */
	private static String resolvePath(String path, IsolatedStorageFile isf)
	{
		return isf.GetCurrentStorePath() + File.separator + path;
	}

	/**
	 * Must be static because it runs inside the super(...) argument, before the instance exists;
	 * it makes sure the default store directory is present so FileStream can create the file
	 * inside it.
	 */
	private static String getDefaultPath(String path)
	{

		String s = IsolatedStorageFile.GetDefaultInitialPath(false, true);
		Directory.CreateDirectory(s);

		File fl = new File(s);
		// Runs after Directory.CreateDirectory and calls mkdir only if the path is still not an
		// existing directory; mkdir creates only the last level, so this relies on the parent
		// directories already existing.
		if (!fl.exists() || !fl.isDirectory())
			fl.mkdir();

		// The result is the default store path, a separator and the caller's path, joined as
		// given.
		return s + IsolatedStorageFile.separator + path;
	}

}
