package system.IO;

import java.io.File;
import java.nio.channels.FileLock;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.AsyncCallback;
import system.Collections.arrayList;
import system.IAsyncResult;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.UnauthorizedAccessException;
import system.environment;

/**
 * Buffered stream over a RandomAccessFile. At any time at most one of the read buffer (_readLen >
 * 0) and the write buffer (_writePos > 0) holds data, and both share _buffer.
 */
public  class FileStream extends Stream {

	public boolean _useAsync = false;
	public  boolean _canRead = false;
	public boolean _canSeek = false;
	public  boolean _canWrite = false;

	public String _name = "";
	public java.io.RandomAccessFile _javapeer;
	public arrayList _fileLocks;  // FileLock objects taken through Lock()

	public byte _buffer[];   /* shared read/write buffer, lazily allocated */
	public int _readPos;     /* next unread position in buffer           */
	public int _readLen;     /* length of data in the buffer             */
	public int _writePos;    /* next position in buffer to write to      */
	public int _bufferSize;  /* buffer size                              */

	/**
	 * After a buffered read this is past the buffered bytes; during buffered writes it is before
	 * them.
	 */
	public long _pos;        /* position in os file                      */
	public long _appendStart = -1;  // When appending, prevent overwriting file.

	public static final String AN_iNET = "mscorlib";

	public FileStream() {
		super();
	}

	public FileStream(TransparentProxy proxy) {
		super(proxy);
	}

	public FileStream(IntPtr info, FileAccess access) {
		this(info, access, true);
	}

	public FileStream(IntPtr info, FileAccess access, boolean ownsHandle) {
		this(info, access, ownsHandle, false);
	}

	public FileStream(IntPtr info, FileAccess access, boolean ownsHandle, boolean useAsync) {
		this(info, access, ownsHandle, useAsync, 8092);
	}

	public FileStream(IntPtr info, FileAccess access, boolean ownsHandle, boolean useAsync, int bufferSize) {

	}

	public FileStream(String file, FileMode mode) {
		// Append gets Write alone because the main constructor rejects read access with Append.
		this(file, mode, ((mode.value__ == FileMode.Append.value__) ?
			FileAccess.Write : FileAccess.ReadWrite),
			FileShare.Read, 4096, /*useAsync*/false);
	}

	public FileStream(String path, FileMode mode, FileAccess access) {
		this(path, mode, access, FileShare.Read, 4096, /*useAsync*/false);
	}

	public FileStream(String path, FileMode mode, FileAccess access, FileShare share) {
		this(path, mode, access, share, 4096, /*useAsync*/false);
	}

	public FileStream(String path, FileMode mode, FileAccess access, FileShare share, int bufferSize) {
		this(path, mode, access, share, bufferSize, /*useAsync*/false);
	}

	// Set when the stream is created through the file class.
	boolean isFromFile = false;

	protected void createFromfile(boolean isFromFile) {
		this.isFromFile = isFromFile;
	}

	public FileStream(String path, FileMode mode, FileAccess access, FileShare share, int bufferSize, boolean useAsync) {
		this(path, mode, access, share, bufferSize, /*datafromfile*/false, useAsync);
	}

	protected FileStream(String path, FileMode mode, FileAccess access, FileShare share, int bufferSize, boolean isFromFile, boolean useAsync) {

		_name = Path.GetFileName(path);
		if (path == null) throw new ArgumentNullException("path", "Path cannot be null.");

		if (path.length() == 0) throw new ArgumentException("Empty path name is not legal.");

		int tempOptions = (int)mode.value__;
		int tempAccess = (int)access.value__;
		int tempShare = (int)share.value__;

		// Mode and access are taken as raw numbers: mode must be 1..6, access 1..3 with bit 1 for
		// read and bit 2 for write, share 0..3.
		if ((tempOptions < 1 || tempOptions > 6))
			throw new ArgumentOutOfRangeException("mode", "Enum value was out of legal range.");

		if ((tempAccess < 1 || tempAccess > 3))
			throw new ArgumentOutOfRangeException("access", "Enum value was out of legal range.");

		if ((tempShare < 0 || tempShare > 3))
			throw new ArgumentOutOfRangeException("share", "Enum value was out of legal range.");

		if (bufferSize <= 0)
			throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");

		// Normalize the path separators to the platform's separator
		String _path = path.replace('\\', File.separatorChar).replace('/', File.separatorChar);
		// Resource files named by a relative path are looked up under iNetResources
		if (_path.endsWith(".resources") && !new File(_path).isAbsolute()
				&& _path.indexOf("iNetResources" + File.separator) == -1)
			_path = "iNetResources/" + _path;

		String fullPath = Path.GetFullPath(_path);

		if ((tempAccess & 1) != 0) {
			if (tempOptions == 6) // append check
				throw new ArgumentException("Append access can be requested only in write-only mode.");
			_canRead = true;
		}
		if ((tempAccess & 2) != 0) {
			_canWrite = true;
		}
		else if ((tempOptions == 1 || tempOptions == 2 || tempOptions == 5 || tempOptions == 6)){
			throw new ArgumentException("Combining FileMode: " + mode + " with FileAccess: Read is invalid.");
		}

		File infile = new File(fullPath);
		//if file exist
		if (infile.isFile()) {
			//if file exist, but can't be opened as a output file
			if (tempOptions == 1) {
				throw new iOException("The file \"" + fullPath + "\" already exists.");
			}
			//else if file exist, but can't be opened because write privilege
			else if (_canWrite && !infile.canWrite()) {
				throw new UnauthorizedAccessException("Access to the path \""
						+ fullPath + "\" is denied.");
			}
		}
		// if path exist, but it's not a file
		else if (infile.exists()) {
			throw new UnauthorizedAccessException("Access to the path \""
					+ fullPath + "\" is denied.");
		}
		// if file not exist, check parent's file state
		else {
			File parent = infile.getParentFile();
			//if parent not exist
			if (parent == null) {
				throw new UnauthorizedAccessException("Access to the path \""
						+ fullPath + "\" is denied.");
			}
			else if (!parent.isDirectory()) {
				throw new DirectoryNotFoundException("Could not find a part of the path \""
						+ fullPath + "\".");
			}
			else if (tempOptions == 1 || tempOptions == 2 || tempOptions == 4
					|| tempOptions == 6) {
				try {
					infile.createNewFile();
				}
				catch (java.io.IOException e) {
					throw new iOException(e.getMessage());
				}
			}
			else {
				throw new FileNotFoundException("Could not find file \""
						+ fullPath + "\".");
			}
		}
		_canSeek = true;
		_useAsync = useAsync;
		_name = fullPath;
		_bufferSize = bufferSize;

		//All checks and verifications are done. Open the file.
		try {
			_javapeer = new java.io.RandomAccessFile(_path,
					_canWrite ? "rw" : "r");

			// In mode 6 the position starts at the end, and _appendStart keeps Seek and SetLength
			// from going below it.
			if (tempOptions == 6) {
				_appendStart = SeekCore(0, 2); // SeekOrigin.End
			}
			else if (tempOptions == 1 || tempOptions == 2 || tempOptions == 5) {
				// Modes 1, 2 and 5 always start from an empty file.
				_javapeer.setLength(0);
			}
		}
		catch (java.io.FileNotFoundException e) {
			// Could be directory existed
			throw new UnauthorizedAccessException("Access to the path \""
					+ _path + "\" is denied.");
		}
		catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}


	public boolean get_CanRead() {
		return this._canRead;
	}

	public boolean get_CanSeek() {
		return this._canSeek;
	}

	public boolean get_CanWrite() {
		return this._canWrite;
	}

	public IntPtr get_Handle() {
		if (_javapeer == null) {
			__Error.FileNotOpen();
		}
		return new IntPtr(this);
	}

	public boolean get_IsAsync() {
		return this._useAsync;
	}

	public long get_Length() {
		if (_javapeer == null) {
			__Error.FileNotOpen();
		}
		if (!get_CanSeek()) {
			__Error.SeekNotSupported();
		}
		try {
			long len = _javapeer.length();

			// If we're writing near the end of the file, we must include our
			// internal buffer in our Length calculation.
			if (_writePos > 0 && _pos + _writePos > len)
				len = _writePos + _pos;
			return len;
		}
		catch (Exception e) {
			throw new iOException(e.getMessage());
		}
	}

	public String get_Name() {
		return this._name;
	}


	public long get_Position() {
		if (_javapeer == null) {
			__Error.FileNotOpen();
		}
		if (!get_CanSeek()) {
			__Error.SeekNotSupported();
		}

		// Example: 4096 bytes were read into the buffer, ending at _pos 4096, and 100 were
		// consumed, so the position is 4096 + 100 - 4096 = 100. With 10 bytes pending in the write
		// buffer at _pos 200 it is 210.
		return _pos + (_readPos - _readLen + _writePos);
	}


	public void set_Position(long value) {
		if (value < 0) {
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
		}
		if (_javapeer == null) {
			__Error.FileNotOpen();
		}

		// Pending writes must reach the file before the pointer moves, or they would land at the
		// new position.
		if (_writePos > 0) {
			FlushWrite();
		}
		_readPos = 0;
		_readLen = 0;
		Seek(value, SeekOrigin.Begin);
	}


	public IAsyncResult BeginRead_U0(byte[] array, int offset, int numBytes,
			AsyncCallback userCallback, Object stateObject) {
		if (array == null) throw new ArgumentNullException("array", "Buffer cannot be null.");

		if (offset < 0) throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");

		if (numBytes < 0) throw new ArgumentOutOfRangeException("numBytes", "Non-negative number required.");

		if (array.length < offset + numBytes)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		return super.BeginRead_U0(array, offset, numBytes, userCallback, stateObject);
	}


	public IAsyncResult BeginWrite_U0(byte[] array, int offset, int numBytes,
			AsyncCallback userCallback, Object stateObject) {
		if (array == null) throw new ArgumentNullException("array", "Buffer cannot be null.");

		if (offset < 0) throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");

		if (numBytes < 0) throw new ArgumentOutOfRangeException("numBytes", "Non-negative number required.");

		if (offset + numBytes > array.length)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		return super.BeginWrite_U0(array, offset, numBytes, userCallback, stateObject);

	}

	public int EndRead(IAsyncResult asyncResult) {
		return super.EndRead(asyncResult);
	}

	public void EndWrite(IAsyncResult asyncResult) {
		super.EndWrite(asyncResult);
	}


	public void Lock(long position, long length) {
		if (_javapeer == null) { __Error.FileNotOpen(); }
		if (position < 0) { throw new ArgumentOutOfRangeException("position", "Non-negative number required."); }
		if (length < 0) { throw new ArgumentOutOfRangeException("length", "Non-negative number required."); }


		FileLock lck = null;
		try {
			// The last argument asks for a shared lock when the stream cannot write, since
			// FileChannel refuses an exclusive lock on a read-only channel. Any failure is
			// reported as a lock conflict.
			lck = _javapeer.getChannel().lock(position, length, !get_CanWrite());
		}
		catch (Exception e) {
			throw new iOException("The process cannot access the file because another process has locked a portion of the file." + environment.get_NewLine());
		}

		// get fileLock -> store them in ArrayList
		if (_fileLocks == null) {
			_fileLocks = new arrayList();
		}
		_fileLocks.Add(lck);
	}

	public void Unlock(long position, long length) {
		// fileLock
		FileLock lck = null;
		if (_javapeer == null) { __Error.FileNotOpen(); }
		if (position < 0) { throw new ArgumentOutOfRangeException("position", "Non-negative number required."); }
		if (length < 0) { throw new ArgumentOutOfRangeException("length", "Non-negative number required."); }

		// Look for a lock covering exactly this region
		if (_fileLocks != null) {
			// Only a lock with exactly the same position and length matches. With duplicates, the
			// loop runs backwards, so the earliest added lock is the one released.
			for (int i = _fileLocks.get_Count() - 1; i >= 0; i--) {
				FileLock item = (FileLock)_fileLocks.get_Item(i);
				if (item.position() == position && item.size() == length) {
					lck = item;
				}
			}
		}
		// if not contain in ArrayList, throw iOException
		if (lck == null) {
			throw new iOException("The segment is already unlocked." + environment.get_NewLine());
		}
		// if contain in the ArrayList , get and release the file lock
		try {
			lck.release();
			_fileLocks.Remove(lck);
		}
		catch (Exception e) {
			throw new iOException("The segment is already unlocked." + environment.get_NewLine());
		}
	}

	public int Read_U0(byte[] array, int offset, int count) {

		if (array == null) throw new ArgumentNullException("array", "Buffer cannot be null.");

		if (offset < 0) throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");

		if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		if (array.length < offset + count) throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		if (_javapeer == null) __Error.FileNotOpen();
		int n = _readLen - _readPos;

		boolean readHitEOF = false;
		// Nothing left in the read buffer: refill it or read straight from disk.
		if (n == 0) {
			if (!get_CanRead()) __Error.ReadNotSupported();

			// Check for a write buffer.  
			if (_writePos > 0) FlushWrite();

			// If the requested read is larger than buffer size, avoid
			// the buffer and still use a single read.
			if (count >= _bufferSize) {
				n = ReadCore_U0(array, offset, count);
				// Throw away read buffer.                    
				_readPos = 0;
				_readLen = 0;
				return n;
			}

			// Otherwise fill _buffer.
			if (_buffer == null) {
				_buffer = new byte[_bufferSize];
			}

			n = ReadCore_U0(_buffer, 0, _bufferSize);
			if (n == 0) return 0;

			// A short fill is taken as end of file, so no second read is tried below.
			readHitEOF = n < _bufferSize;
			_readPos = 0;
			_readLen = n;
		}

		// Now copy min of count or numBytesAvailable (ie, near EOF) to array.
		if (n > count) n = count;
		System.arraycopy(_buffer, _readPos, array, offset, n);
		_readPos += n;

		// We may have read less than the number of bytes the user asked   
		// for, primarily when reading near the end of the file.    
		// However, only if don't think we hit EOF do we read more       
		if (n < count && !readHitEOF) {
			// Read more bytes.  Since we our local buffer is now empty,
			// read directly into array.
			int moreBytesRead = ReadCore_U0(array, offset + n, count - n);
			n += moreBytesRead;
			// We've just made our local buffer empty, so clear our 
			// state, so we don't try to read from the buffer in the future.
			_readPos = 0;
			_readLen = 0;
		}

		return n;
	}

	public int ReadByte() {
		if (_javapeer == null) __Error.FileNotOpen();

		if (_readLen == 0 && !get_CanRead()) __Error.ReadNotSupported();
		if (_readPos == _readLen) {
			if (_writePos > 0) FlushWrite();

			if (_buffer == null) _buffer = new byte[_bufferSize];
			_readLen = ReadCore_U0(_buffer, 0, _bufferSize);
			_readPos = 0;
		}
		// End of stream
		if (_readPos == _readLen) return -1;

		// Masking gives 0..255, so -1 only ever means end of stream.
		return _buffer[_readPos++] & 0xFF;

	}

	public long Seek(long offset, SeekOrigin origin) {

		int _origin = (int)origin.value__;
		if (_origin > 3 || _origin < 0)
			throw new ArgumentException("An attempt was made to move the file pointer before the beginning of the file.");

		if (_javapeer == null)
			__Error.FileNotOpen();

		if (!get_CanSeek()) __Error.SeekNotSupported();

		if (_writePos > 0) {
			FlushWrite();
		}
		else if (_origin == 1) { // SeekOrigin.Current
			// The file pointer is ahead of the logical position by the unread buffered bytes.
			offset -= (_readLen - _readPos);
		}

		// File offset of the first byte in the read buffer.
		long oldPos = _pos - _readLen;
		long pos = SeekCore(offset, _origin);
		// Prevent users from overwriting data in a file that was opened in append mode.
		if (_appendStart != -1 && pos < _appendStart) {
			// Moves the file pointer to oldPos before throwing, so the refused seek does not leave
			// it at pos.
			SeekCore(oldPos, 0); // SeekOrigin.Begin
			throw new iOException("IO.IO_SeekAppendOverwrite");
		}

		// Everyone else expects the read pointer to be at the current pos.    
		if (_readLen == 0) {
			return pos;
		}

		// bytesFromBuffer is the amount of overlap between the start of
		// the read buffer and where the caller wants to seek.

		int bytesFromBuffer = (int)(pos - oldPos);


		// Example: the buffer holds 4096 bytes starting at 1000 and the seek goes to 1100.
		// bytesFromBuffer is 100, 3996 bytes are kept, and the pointer moves on to 5096 so _pos
		// again marks the end of the buffered data.
		if (bytesFromBuffer >= 0 && _readLen > bytesFromBuffer) {
			if (bytesFromBuffer > 0) {
				// Keep the still-usable part of the buffer at its front.
				System.arraycopy(_buffer, bytesFromBuffer, _buffer, 0, _readLen - bytesFromBuffer);
				_readLen -= bytesFromBuffer;
			}
			_readPos = 0;
			if (_readLen > 0) {
				SeekCore(_readLen, 1); // SeekOrigin.Current
			}
			return pos;
		}

		_readPos = 0;
		_readLen = 0;

		return pos;

	}

	public void SetLength(long value) {
		if (value < 0)
			throw new ArgumentOutOfRangeException("value", "Non-negative number required.");

		if (_javapeer == null) __Error.FileNotOpen();

		if (!get_CanSeek()) __Error.SeekNotSupported();
		if (!get_CanWrite()) __Error.WriteNotSupported();

		// Pending writes are flushed, or the read buffer is dropped, before the length
		// changes, so the buffer does not describe data past the new end.
		if (_writePos > 0) {
			FlushWrite();
		}
		else if (_readLen > 0) {
			FlushRead();
		}

		if (_appendStart != -1 && value < _appendStart) {
			throw new iOException("IO.IO_SetLengthAppendTruncate");
		}
		else {
			SetLengthCore(value);
		}
	}

	void SetLengthCore(long value) {
		try {
			_javapeer.setLength(value);
			// After truncation the cached position cannot lie past the end.
			if (_pos > value) {
				_pos = value;
			}
		}
		catch (Exception e) {
			throw new iOException();
		}
	}

	public void Write_U0(byte[] array, int offset, int count) {

		if (array == null)
			throw new ArgumentNullException("array", "Buffer cannot be null.");
		if (offset < 0)
			throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		if (offset + count > array.length)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		if (_javapeer == null)
			__Error.FileNotOpen();

		// Check for a read buffer, drop it and seek backwards if needed.
		if (_writePos == 0) {
			if (!get_CanWrite()) __Error.WriteNotSupported();
			FlushRead();
		}

		// Now write out array to disk.

		if (_writePos > 0) {
			int n = _bufferSize - _writePos;
			if (n > 0) {
				if (n > count) n = count;
				System.arraycopy(array, offset, _buffer, _writePos, n);
				_writePos += n;
				// The whole request fitted in the free part of the buffer.
				if (count == n) {
					return;
				}
				offset += n;
				count -= n;
			}
			WriteCore_U0(_buffer, 0, _writePos);
			_writePos = 0;
		}

		// Example with a buffer size of 4096: _writePos 4000 and count 200 copy 96 bytes, flush
		// 4096, then buffer the remaining 104.
		if (count >= _bufferSize) {
			WriteCore_U0(array, offset, count);
		}
		else if (count > 0) {
			if (_buffer == null) _buffer = new byte[_bufferSize];
			// _writePos is 0 here, because it either started at 0 or was just flushed.
			System.arraycopy(array, offset, _buffer, _writePos, count);
			_writePos = count;
		}
	}

	public void WriteByte_U0(byte value) {
		if (_javapeer == null) __Error.FileNotOpen();

		if (_writePos == 0) {
			if (!get_CanWrite()) __Error.WriteNotSupported();

			FlushRead();
			if (_buffer == null) _buffer = new byte[_bufferSize];
		}

		// A full buffer is written out before the next byte is stored.
		if (_writePos == _bufferSize) FlushWrite();

		_buffer[_writePos++] = value;
	}

	public void Flush() {

		if (_javapeer == null) __Error.FileNotOpen();

		if (_writePos > 0) {
			FlushWrite();

		}
		else if (_readPos < _readLen && get_CanSeek()) {
			FlushRead();
		}
	}


	void FlushRead() {
		if (_readPos < _readLen) {
			// Seek backwards to have the file pointer in the correct location.
			SeekCore(_readPos - _readLen, 1); // SeekOrigin.Current
		}
		_readPos = 0;
		_readLen = 0;
	}

	void FlushWrite() {
		WriteCore_U0(_buffer, 0, _writePos);
		_writePos = 0;
	}


	public void Close() {
		if (isFromFile) {
			// When the stream was created through the file class, file is told about it before the
			// stream is disposed.
			file.setInnerState(true);
		}
		this.Dispose(true);
	}

	int ReadCore_U0(byte[] buffer, int offset, int count) {
		try {
			int read = _javapeer.read(buffer, offset, count);
			// RandomAccessFile returns -1 at end of file; callers treat 0 as end instead.
			if (read < 0) read = 0;
			_pos += read;

			return read;
		}
		catch (Exception e) {
			throw new iOException("Read Error!");
		}
	}

	void WriteCore_U0(byte[] buffer, int offset, int count) {
		try {
			_javapeer.write(buffer, offset, count);
			_pos = _pos + count;
		}
		catch (Exception e) {
			throw new iOException();
		}
	}

	long SeekCore( long offset, int origin){
		try {
			long newPos = offset;
			if (origin == /*SeekOrigin.Current*/ 1) {
				newPos += _javapeer.getFilePointer();
			}
			else if (origin == /*SeekOrigin.End*/ 2) {
				newPos += _javapeer.length();
			}
			_javapeer.seek(newPos);

			// _pos changes only after the seek succeeds; a negative target throws from seek and
			// leaves it unchanged.
			_pos = newPos;
		}
		catch (Exception e) {
			throw new iOException("An attempt was made to move the file pointer before the beginning of the file." + environment.get_NewLine());
		}
		return _pos;
	}

	// Drops the read buffer if the cached position no longer matches the file pointer.
	void VerifyOSHandlePosition() {
		// Compares the cached _pos with the real file pointer.
		if (get_CanSeek() && _pos != SeekCore(0, 1)) { // SeekOrigin.Current
			_readPos = 0;
			_readLen = 0;
		}
	}

	public void Finalize() {
		try {
			// Only a stream that is still open is disposed from the finalizer.
			if (_javapeer != null) {
				Dispose(false);
			}
		}
		finally {
			super.Finalize();
		}
	}

	protected void Dispose(boolean disposing) {
		if (_javapeer != null) {
			// Buffered writes are flushed before the locks are released and the file is closed,
			// whichever path calls this.
			Flush();
			// Release every lock still held on the file
			if (_fileLocks != null) {
				for (int i = _fileLocks.get_Count() - 1; i >= 0; i--) {
					try {
						((FileLock)_fileLocks.get_Item(i)).release();
					}
					catch (Exception e) {
						throw new iOException(e.getMessage());
					}
				}
				_fileLocks = null;
			}
			try {
				_javapeer.close();
			}
			catch (Exception e) {
				throw new iOException(e.getMessage());
			}
			_javapeer = null;
		}
		// These are cleared even when the file was already closed, so a second call only resets
		// flags.
		_canRead = false;
		_canWrite = false;
		_canSeek = false;
		_buffer = null;
	}
}
