/*
 * Abstract base for file and directory info objects that cache attributes, timestamps and length
 * in a DataInfo, which Refresh fills from a java.io.File peer built from FullPath. Getters call
 * Refresh while _dataInitialised is -1, and each setter resets it to -1 so the next read reloads.
 * Serialization keeps only OriginalPath and FullPath. Setters choose Directory or file helpers by
 * testing for DirectoryInfo.
 */
package system.IO;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.DateTime;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.string;

public abstract class FileSystemInfo
extends MarshalByRefObject
implements ISerializable
{

	/**
	 * -1 means the cache is stale or never loaded; a successful Refresh sets 0.
	 */
	public int _dataInitialised = -1;

	public DataInfo _data = new DataInfo();
	
	public String FullPath;
	
	public String OriginalPath;
	
	public File _javapeer;

	public FileSystemInfo() {
	}

	public FileSystemInfo(TransparentProxy rp) {
		super(rp);
	}
	
	protected FileSystemInfo(SerializationInfo info,
			StreamingContext context) {

		this._dataInitialised = -1;
		if (info == null) {
			throw new ArgumentNullException("info");
		}
		// The restored path goes through Path.GetFullPath again, and the cache stays stale until
		// the first getter.
		this.FullPath = Path.GetFullPath(info.GetString("FullPath"));
		this.OriginalPath = info.GetString("OriginalPath");
		this._dataInitialised = -1;
	}

	public void GetObjectData_ISerializable(SerializationInfo info,
			StreamingContext context) {

		GetObjectData(info, context);

	}
	
	public void GetObjectData(SerializationInfo info,
			StreamingContext context) {

		info.AddValue("OriginalPath", this.OriginalPath, Type.GetType(
				"System.String,mscorlib", null));
		info.AddValue("FullPath", this.FullPath, Type.GetType(
				"System.String,mscorlib", null));

		
	}

	public FileAttributes get_Attributes() {

		if (this._dataInitialised == -1) {
			this.Refresh();
		}
		return this._data._fsa;
	}

	public void set_Attributes(FileAttributes fs) {

		// Only the ReadOnly bit is applied: set, it makes the peer read-only; absent, it makes the
		// peer writable. Other flags are ignored.
		if ((fs.value__ & FileAttributes.ReadOnly.value__) == FileAttributes.ReadOnly.value__) {
			get_File().setReadOnly();
		} else {
			get_File().setWritable(true);
		}
		_dataInitialised = -1;
	}
	
	public void set_CreationTime(DateTime value) {

		if (this instanceof DirectoryInfo) {
			Directory.SetCreationTime(this.FullPath, value);
		} else {
			file.SetCreationTime(this.FullPath, value);
		}
		this._dataInitialised = -1;

	}
	/**
	 * UTC setters convert to local time and delegate, so only the local setters touch the file.
	 */
	public void set_CreationTimeUtc(DateTime value) 
	{
		set_CreationTime(value.ToLocalTime());
	}
	public void set_LastAccessTime(DateTime value) {
		if (this instanceof DirectoryInfo) {
			Directory.SetLastAccessTime(this.FullPath, value);
		} else {
			file.SetLastAccessTime(this.FullPath, value);
		}
		this._dataInitialised = -1;

	}
	public void set_LastAccessTimeUtc(DateTime value) 
	{
		set_LastAccessTime(value.ToLocalTime());

	}
	public void set_LastWriteTime(DateTime value) 
	{
		if (this instanceof DirectoryInfo) {
			Directory.SetLastWriteTime(this.FullPath, value);
		} else {
			file.SetLastWriteTime(this.FullPath, value);
		}
		this._dataInitialised = -1;

	}
	public void set_LastWriteTimeUtc(DateTime value) 
	{
		set_LastWriteTime(value.ToLocalTime());
	}
	public DateTime get_CreationTime() {
		if (this._dataInitialised == -1) {
			this.Refresh();
		}
		return DateTime.FromFileTime(this._data.creattime);
	}
	public DateTime get_CreationTimeUtc() {
		return get_CreationTime().ToUniversalTime();
	}
	public abstract boolean get_Exists();

	/**
	 * Scans backwards: a dot found first returns the suffix with the dot, while a separator or
	 * volume character found first means no extension. E.g. "a/b.txt" gives ".txt" and
	 * "dir.x/file" gives "".
	 */
	public String get_Extension() {
		int len = FullPath.length();
		while (--len >= 0) {
			char ch = FullPath.charAt(len);
			if (ch == '.') {
				return string.Substring(FullPath, len);
			}
			if (ch == Path.DirectorySeparatorChar
					|| ch == Path.AltDirectorySeparatorChar
					|| ch == Path.VolumeSeparatorChar) {
				return "";
			}
		}
		return "";
	}


	public String get_FullName() {
		return FullPath;
	}

	public DateTime get_LastAccessTime() {
		if (this._dataInitialised == -1) {
			this.Refresh();
		}
		return DateTime.FromFileTime(this._data.accesstime);

	}

	public DateTime get_LastAccessTimeUtc() 
	{
		return get_LastAccessTime().ToUniversalTime();
	}
	
	
	public DateTime get_LastWriteTime() {
		if (this._dataInitialised == -1) {
			this.Refresh();
		}

		// -1 is the marker Refresh stores for a zero time; it maps to a fixed fallback date
		// instead of FromFileTime.
		if (_data.writetime == -1) {

			return new DateTime(1980, 1, 1, 0, 0, 0);
		}

		return DateTime.FromFileTime(_data.writetime);

	}

	public DateTime get_LastWriteTimeUtc() 
	{
		return get_LastWriteTime().ToUniversalTime();
	}
	public abstract String get_Name();

	public File get_File() {
		
		// The peer is built once and reused, so a later change to FullPath does not reach it.
		if (_javapeer == null) {
			try {
				_javapeer = new File(FullPath);
			} catch (ArgumentException e) {
				throw new ArgumentException("error");
			} catch (Exception e) {
				throw new iOException("instance is failure");
			}

		}
		return _javapeer;
	}

	public abstract void Delete();
	public void Refresh() 
	{
		int attr;
		try {

			attr = 0;
			File f = get_File();
			
			// Assemblies may be deployed as .jar files instead of .exe/.dll
			if (!f.exists()
					&& (FullPath.toLowerCase().endsWith(".exe") 
							|| FullPath.toLowerCase().endsWith(".dll"))) {
				// Drops the four-character extension, e.g. "app.dll" becomes "app.jar".
				String tmppath = FullPath.substring(0, FullPath.length() - 4);
				tmppath += ".jar";
				f = new File(tmppath);
			}
			if (f.exists()) {

				// 2 marks hidden and 16 directory. An unwritable entry gets 1 if readable, else
				// 4096. 32 is used only when no other bit was set.
				if (f.isHidden()) {
					attr |= 2;
				}
				if (f.isDirectory()) {
					attr |= 16;
					
				} else {
					_data.length = f.length(); 
				}
				if (!f.canWrite()) {
					attr |= get_File().canRead() ? 1: 4096;

				}
				if (attr == 0) {
					attr = 32;
				}
				this._data._fsa = new FileAttributes(attr);
				// Milliseconds become 100 ns ticks shifted to the file-time epoch; e.g. 1000 ms
				// gives 10,000,000 + FileTimeOffset, shared by all three times.
				_data.writetime = f.lastModified()*10000 + FileTimeOffset;
				if (_data.writetime == 0) {
					_data.writetime = -1;
				}
				_data.accesstime = _data.writetime;
				_data.creattime = _data.writetime;
			} else {
				// A missing entry gets attributes -1 and zero times.
				this._data._fsa = new FileAttributes(-1L);
				_data.creattime = 0;
				_data.accesstime = 0;
				_data.writetime = 0;
				
			}

			
		} catch (Exception e) {
			// The flag stays unchanged on failure, so the next getter retries.
			throw new iOException("refresh error.");
		}
		attr = 0x80;
		this._dataInitialised = 0;

	}

	public static class DataInfo
	extends Objectpeer
	{

		public FileAttributes _fsa;

		public long creattime;

		public long accesstime;

		public long writetime;

		public long length;

	}

	
	public static final String AN_iNET="mscorlib";

	// Ticks (100 ns) between the Windows file time epoch and the Java epoch
	static long FileTimeOffset=116444736000000000L;

}
