/*
 * The base text reader: the default Peek and Read report end of input, and the bulk methods are
 * built on single-character Read and Peek, so a subclass that overrides those gets the rest.
 * Synchronized wraps a reader in SyncTextReader, whose methods lock on the wrapper before
 * delegating. NullTextReader is the shared empty reader exposed as Null. Dispose does nothing
 * here, and Close and Dispose_IDisposable both call it.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public abstract class TextReader extends MarshalByRefObject  implements IDisposable
{
 public static final String AN_iNET="mscorlib";
 public static final TextReader Null = new NullTextReader();

	protected TextReader()
	{
		super();
	}

	public TextReader(TransparentProxy rp)
	{
		super(rp);
	}

	public void Close()
	{
		Dispose(true);
	}

	public int Peek()
	{
		return -1;
	}

	public int Read()
	{
		return -1;
	}

	public int Read(char[] buffer,int index,int count)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		if (index < 0)
			throw new ArgumentOutOfRangeException("index", "Non-negative number required");

		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required");

		if (buffer.length < index + count)
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.",(String)null);

		// Stops at the first -1 and returns how many characters were stored, so a short count
		// means end of input; count 5 with 3 characters left returns 3.
		int number = 0;
		for (number = 0; number < count; number++)
		{
			int c = Read();
			if (c == -1)
				return number;
			buffer[index + number] = (char) c;
		}
		return number;
	}

	/**
	 * Repeats Read until count characters have arrived or a read returns zero; argument checks
	 * come from Read.
	 */
	public int ReadBlock(char[] buffer,int index,int count)
	{
		int cou = 0;
		int start = 0;
		do {
			cou = Read(buffer, index + start, count - start);
			start += cou;
		} while (cou>0 && start < count);
		return start;
	}

	public String ReadLine()
	{
		StringBuffer buf = new StringBuffer();
		int c;
		while (true)
		{
			c = Read();
			if (c == -1)
			{
				if (buf.length() > 0)
					return buf.toString();
				return null;
			}
			// A lone '\r', a lone '\n' and "\r\n" each end a line, and the break is not part of
			// the result.
			if (c == '\r' || c == '\n')
				break;
			buf.append((char) c);
		}
		// treat "\r\n" as a single line break
		if (c == '\r' && Peek() == '\n')
			Read();
		return buf.toString();
	}

	public String ReadToEnd()
	{
		StringBuffer buf = new StringBuffer(0x1000);
		int bs = 0x1000;
		char[] chars = new char[bs];
		int c;
		// Stops when a read returns zero, which with a positive count happens only at end of
		// input.
		while ((c = Read(chars, 0, bs))!=0)
			buf.append(chars, 0, c);
		return buf.toString();
	}

	public static  TextReader Synchronized(TextReader reader)
	{
		if (reader == null)
			throw new ArgumentNullException("reader");
		// An already synchronized reader is returned as is, so wrapping twice adds no second lock.
		if (reader instanceof SyncTextReader)
			return reader;
		return new SyncTextReader(reader);
	}

	/**
	 * Locks on the wrapper rather than on the wrapped reader, so direct calls on the inner reader
	 * are not serialized with these.
	 */
	public static class SyncTextReader extends TextReader 
	{
  public static final String AN_iNET="mscorlib";

		protected TextReader _in;

		public SyncTextReader(TextReader reader) 
		{
			this._in = reader;
		}


		public SyncTextReader(TransparentProxy rp)
		{
			super(rp);
		}

		public void Close()
		{
			synchronized (this)
			{
				_in.Close();
			}
		}

		public int Peek()
		{
			synchronized (this)
			{
				return _in.Peek();
			}
		}

		public int Read()
		{
			synchronized (this)
			{
				return _in.Read();
			}
		}

		public int Read(char[] buffer,int index,int count)
		{
			synchronized (this)
			{
				return _in.Read(buffer, index, count);
			}
		}

		public int ReadBlock(char[] buffer,int index,int count)
		{
			synchronized (this)
			{
				return _in.ReadBlock(buffer, index, count);
			}
		}

		public String ReadLine()
		{
			synchronized (this)
			{
				return _in.ReadLine();
			}
		}
	}

	public static class NullTextReader extends TextReader
	{
  public static final String AN_iNET="mscorlib";

	 public NullTextReader() 
		 {
		 }

		public NullTextReader(TransparentProxy rp)
		{
			super(rp);
		}

		/**
		 * Always reports end of input; the inherited Read() and Peek() already return -1.
		 */
		public int Read(char[] buffer,int index,int count)
		{
			return 0;
		}

		public String ReadLine()
		{
			return null;
		}

	}


	public void Dispose_IDisposable()
	{
		Dispose(true);
	}

	/**
	 * Nothing to release at this level; StringReader and StringWriter override it to clear their
	 * own state.
	 */
	public void Dispose(boolean disposing)
	{

	}

}
