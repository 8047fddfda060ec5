/*
 * Appends written text to a StringBuilder, either one the caller supplies or a new one, so
 * ToString and GetStringBuilder expose everything written so far. Each Write first checks isClose,
 * which Dispose sets, and throws once the writer is closed; the builder is kept and stays readable
 * after closing. The reported encoding is one UnicodeEncoding shared by all instances and created
 * on first request.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.IFormatProvider;
import system.ObjectDisposedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Text.Encoding;
import system.Text.UnicodeEncoding;

public class StringWriter extends TextWriter
{
 public static final String AN_iNET="mscorlib";

	public system.Text.StringBuilder _sb;
	public boolean isClose;
	private static Encoding m_encoding=null;

	public  Encoding get_Encoding() 
	{
		if(m_encoding!=null) return m_encoding;
		m_encoding = new UnicodeEncoding(false, false);
		return m_encoding;
	}

	public StringWriter() 
	{
		this(new system.Text.StringBuilder());
	}

	public StringWriter(TransparentProxy rp)
	{
		super(rp);
	}

	public StringWriter(system.Text.StringBuilder sb) 
	{
		this(sb,null);
	}

	public StringWriter(IFormatProvider formatProvider) 
	{
		this(new system.Text.StringBuilder(), formatProvider);
	}

	public StringWriter(system.Text.StringBuilder sb, IFormatProvider formatProvider) 
	{
		super(formatProvider);
		if (sb == null)
			throw new ArgumentNullException("sb", "Buffer cannot be null.");
		_sb = sb;
	}
 
	public system.Text.StringBuilder GetStringBuilder()
	{
		return _sb;
	}
  
	public String ToString()
	{
		return _sb.ToString();
	}

	public void  Write(String value) 
	{
		if (isClose)
			throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
		// A null string is ignored rather than rejected.
		if (value != null)
			_sb.Append(value);
	}


	public void  Write(char value) 
	{
		if (isClose)
			throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
		_sb.Append(value);
	}


	public void  Write(char[] buffer, int index, int count) 
	{
		if (isClose)
			throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
		if (buffer == null)
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		if (index < 0)
			throw new ArgumentOutOfRangeException("index",
				"Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count",
				"Non-negative number required.");
		// The subtraction cannot overflow because both values are already known non-negative; with
		// length 10, index 8 and count 3 the call is rejected, since 2 < 3.
		if (buffer.length - index < count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		_sb.Append(buffer, index, count);
	}


	public void  Close() 
	{
		Dispose(true);
	}


	protected void  Dispose(boolean disposing) 
	{
		// Only marks the writer closed; the builder and its contents are left in place.
		isClose = true;
		super.Dispose(disposing);
	}

}
