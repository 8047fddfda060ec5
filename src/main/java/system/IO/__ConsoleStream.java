/*
 * Byte stream over either a Java InputStream or a PrintStream. CanRead and CanWrite report which
 * of the two is set, and reads and writes pass checked byte ranges straight to it, turning Java
 * errors into iOException. Length, position and seek calls throw NotSupportedException through
 * __Error. Close closes whichever stream is present and clears both fields, after which reads and
 * writes throw NotSupportedException.
 */
package system.IO;

import java.io.InputStream;
import java.io.PrintStream;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class __ConsoleStream extends Stream
{
	public static final String AN_iNET = "mscorlib";
	public InputStream in;
	public PrintStream print;

	public __ConsoleStream()
	{
	}
	
	public __ConsoleStream(TransparentProxy rp)
	{
		super(rp);
	}

	public __ConsoleStream(InputStream in)
	{
		super();
		this.in = in;
	}

	public __ConsoleStream(PrintStream print)
	{
		super();
		this.print = print;
	}

	public boolean get_CanRead()
	{
		return in != null;
	}

	public boolean get_CanSeek()
	{
		return false;
	}

	public boolean get_CanWrite()
	{
		return print != null;
	}

	public long get_Length()
	{
		// SeekNotSupported always throws; the return only satisfies the compiler.
		__Error.SeekNotSupported();
		return 0L;
	}

	public void SetLength(long value)
	{
		__Error.SeekNotSupported();
	}

	public long get_Position()
	{
		__Error.SeekNotSupported();
		return 0L;
	}

	public void set_Position(long l)
	{
		__Error.SeekNotSupported();
	}

	public void Close()
	{
		try
		{
			if (in != null)
			{
				in.close();
			}
			if (print != null)
			{
				print.close();
			}
		}
		catch (Exception iOException)
		{
			// If a close fails, the fields keep their values, so CanRead or CanWrite still report
			// true.
			throw new iOException();
		}
		in = null;
		print = null;
	}

	public void Flush()
	{
		// Flushing a read-only or closed stream throws NotSupportedException before print is
		// touched.
		if (!get_CanWrite())
		{
			__Error.WriteNotSupported();
		}
		try
		{
			print.flush();
		}
		catch (Exception iOException)
		{
			throw new iOException();
		}
	}

	public int Read_U0(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("offset", "Non-negative number required");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required");
		}
		// For a 10-byte buffer, offset 8 and count 4 sum to 12, which exceeds 10 and throws; count
		// 0 passes and reads nothing.
		if (buffer.length < (offset + count))
		{
			throw new ArgumentException("Argument_InvalidOffLen", "count");
		}
		// A closed or write-only stream throws NotSupportedException here, not
		// ObjectDisposedException.
		if (in == null)
		{
			__Error.ReadNotSupported();
		}
		try
		{
			int ret = in.read(buffer, offset, count);

			// InputStream.read returns -1 at end of stream, which is reported as 0 bytes read.
			return (ret == -1 ? 0 : ret);
		}
		catch (Exception ioe)
		{
			throw new iOException();
		}
	}

	public long Seek(long offset, SeekOrigin origin)
	{
		__Error.SeekNotSupported();
		return 0L;
	}

	public void Write_U0(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("offset", "Non-negative number required");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required");
		}
		if (buffer.length < (offset + count))
		{
			throw new ArgumentException("Argument_InvalidOffLen", "count");
		}
		if (print == null)
		{
			__Error.WriteNotSupported();
		}
		try
		{
			print.write(buffer, offset, count);
		}
		catch (Exception ioe)
		{
			throw new iOException();
		}
	}
}
