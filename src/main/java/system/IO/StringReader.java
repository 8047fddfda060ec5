/*
 * Reads characters from a fixed string by advancing pos, with length caching the string's length.
 * Every read method checks _s first and throws once Dispose has set it to null. pos equal to
 * length means end of input, reported as -1, zero, null or an empty string depending on the
 * method.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ObjectDisposedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class StringReader extends TextReader
{
  public static final String AN_iNET="mscorlib";
  /**
   * pos is the index of the next unread character and stays between 0 and length.
   */
  public int length,pos;
  public String _s;

	public StringReader()
	{
		super();
	}

	public StringReader(TransparentProxy tp)
	{
		super(tp);
	}

	public StringReader(String s)
	{
		if (s == null)
			throw new ArgumentNullException("s","Value cannot be null.");
		this._s = s;
		this.length = s.length();
	}

	public int Read()
	{
		if (_s == null)
			throw new ObjectDisposedException(null,"Cannot read from a closed TextReader.");
		if (pos == length)
			return -1;
		return (int) _s.charAt(pos++);
	}

	public int Read(char[] buffer,int index,int count)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		if (index < 0)
			throw new ArgumentOutOfRangeException("index",
				"Non-negative number required.");
		if (count < 0)
			throw new ArgumentOutOfRangeException("count",
				"Non-negative number required.");
		if (buffer.length < index + count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		if (_s == null)
			throw new ObjectDisposedException(null,"Cannot read from a closed TextReader.");
		// Copies up to count characters in one getChars call and returns how many; with 5 left and
		// count 8 it copies 5, and at end of input it returns 0.
		int cc = length - pos;
		if (cc > 0)
		{
			if (cc > count)
				cc = count;
			_s.getChars(pos,pos+cc,buffer, index);
			pos += cc;
		}
		return cc;
	}

	/**
	 * Returns the text before the next '\r' or '\n', without the break; the last line may lack
	 * one. At end of input it returns null, so "a\n" yields "a" and then null.
	 */
	public String ReadLine()
	{
		if (_s == null)
			throw new ObjectDisposedException(null,"Cannot read from a closed TextReader.");
		if (pos < length)
		{
			char ch;
			int i;
			for (i = pos; i < length; i++)
			{
				ch = _s.charAt(i);
				if (ch == '\r' || ch == '\n')
				{
					String ret = _s.substring(pos, i);
					pos = i + 1;
					// treat "\r\n" as a single line break
					if (ch == '\r' && pos < length && _s.charAt(pos) == '\n')
						pos++;
					return ret;
				}
			}
			// Reached only when no break was found; i then equals length, which is past pos.
			if (i > pos)
			{
				String ret = _s.substring(pos, i);
				pos = i;
				return ret;
			}
		}
		return null;
	}

	public String ReadToEnd()
	{
		if (_s == null)
			throw new ObjectDisposedException(null,"Cannot read from a closed TextReader.");
		String s;
		// Reading from the start returns the stored string itself without taking a substring.
		if (pos == 0)
			s = _s;
		else
			s = _s.substring(pos);
		pos = length;
		return s;
	}

	public int Peek()
	{
		if (_s == null)
			throw new ObjectDisposedException(null,"Cannot read from a closed TextReader.");
		if (pos == length)
			return -1;
		return (int) _s.charAt(pos);
	}

	public void Close()
	{
		Dispose(true);
	}

	public void Dispose(boolean disposing)
	{
		// Ignores disposing and always clears the state, so every read afterward throws.
		pos = 0;
		_s = null;
		length = 0;
		super.Dispose(true);
	}
}
