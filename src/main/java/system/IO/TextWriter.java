/*
 * Abstract character writer that other writers build on. The typed overloads turn values into
 * strings, formatting numbers with the writer's format provider. They pass that text through
 * Write(String) and Write(char[], int, int) down to Write(char), which does nothing here and which
 * subclasses override. Each WriteLine overload writes its value and then the CoreNewLine
 * characters, which start as the platform line ending. NullTextWriter discards output, and
 * Synchronized wraps a writer in SyncTextWriter, whose methods lock the wrapper and forward each
 * call to the wrapped writer.
 */
package system.IO;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.DOuble;
import system.Decimal;
import system.Globalization.CultureInfo;
import system.IDisposable;
import system.IFormatProvider;
import system.IFormattable;
import system.Int32;
import system.Int64;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Single;
import system.Text.Encoding;
import system.UInt32;
import system.UInt64;
import system.environment;
import system.string;

public abstract class TextWriter extends MarshalByRefObject implements IDisposable
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Characters written by every WriteLine; each constructor and set_NewLine assign it a non-null
	 * array.
	 */
	protected char[] CoreNewLine;
	/**
	 * Platform line ending shared by all writers, used as the starting value of CoreNewLine and as
	 * its value after set_NewLine(null).
	 */
	private static String _newLine;
	public static final TextWriter Null;

	/**
	 * _newLine must be assigned before Null is built, because the NullTextWriter constructor runs
	 * TextWriter(), which copies _newLine; in the other order that copy would throw
	 * NullPointerException.
	 */
	static
	{
		// When environment.NonWin is true lines end with "\n", otherwise with "\r\n".
		if (environment.NonWin)
			_newLine = "\n";
		else
			_newLine = "\r\n";

		Null = new NullTextWriter();
	}

	/**
	 * Builds a new String from the array, so the caller cannot change CoreNewLine through the
	 * result.
	 */
	public String get_NewLine()
	{
		return new String(CoreNewLine);
	}

	/**
	 * A null argument restores the platform default instead of storing null, so WriteLine always
	 * has an array to write.
	 */
	public void set_NewLine(String str)
	{
		if (str != null)
			CoreNewLine = str.toCharArray();
		else
			CoreNewLine = _newLine.toCharArray();
	}

	protected TextWriter()
	{
		CoreNewLine = _newLine.toCharArray();
	}

	public TextWriter(TransparentProxy rp)
	{
		super(rp);
		CoreNewLine = _newLine.toCharArray();
	}

	/**
	 * A null formatProvider is accepted; get_FormatProvider then falls back to the current
	 * culture.
	 */
	protected TextWriter(IFormatProvider formatProvider)
	{
		CoreNewLine = _newLine.toCharArray();

		InternalFormatProvider = formatProvider;
	}

	/**
	 * Close and Dispose_IDisposable both end in Dispose(true), the single hook for release work in
	 * this class.
	 */
	public void Close()
	{
		Dispose(true);
	}

	public void Flush()
	{
	}

	protected void Dispose(boolean disposing)
	{
	}

	public void Dispose_IDisposable()
	{
		Dispose(true);
	}

	/**
	 * Final sink for single characters, which it discards; a subclass that overrides only this
	 * method still receives all text, because every other write path reaches it.
	 */
	public void Write(char c)
	{
	}

	/**
	 * A null string writes nothing rather than throwing.
	 */
	public void Write(String s)
	{
		if (s != null)
			Write(s.toCharArray());
	}

	public void Write(boolean b)
	{
		// Booleans are written as "True" and "False" with capital initials, not Java's "true" and
		// "false".
		Write(b ? "True" : "False");
	}

	public void Write(int i)
	{
		// Numbers are formatted with get_FormatProvider, so separators and symbols follow
		// InternalFormatProvider or, when that is null, the current culture.
		Write(Int32.ToString(i, get_FormatProvider()));
	}

	public void Write(long ui)
	{
		Write(Int64.ToString(ui, get_FormatProvider()));
	}

	public void Write(float f)
	{
		Write(Single.ToString(f, get_FormatProvider()));
	}

	public void Write(double d)
	{
		Write(DOuble.ToString(d, get_FormatProvider()));
	}

	public void Write(Decimal d)
	{
		Write(d.ToString(get_FormatProvider()));
	}

	/**
	 * A null array writes nothing, unlike Write(char[], int, int), which throws for null.
	 */
	public void Write(char[] buffer)
	{
		if (buffer != null)
			Write(buffer, 0, buffer.length);
	}

	/**
	 * Checks run in order: null, negative index, negative count, then range. For a buffer of
	 * length 5, index 3 and count 3 sum to 6, which exceeds 5 and throws ArgumentException; count
	 * 0 writes nothing.
	 */
	public void Write(char[] buffer, int index, int count)
	{
		if (buffer == null)
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");

		if (index < 0)
			throw new ArgumentOutOfRangeException("index", "Non-negative number required.");

		if (count < 0)
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		if (buffer.length < (index + count))
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");

		// Each character goes separately to Write(char), the method subclasses override to emit
		// output.
		for (int i = index; i < (index + count); i++)
			Write(buffer[i]);
	}

	/**
	 * A null object writes nothing; IFormattable values are formatted with a null format string
	 * and the writer's provider, and other objects go through Objectpeer.ToString.
	 */
	public void Write(Object o)
	{
		if (o != null)
		{
			if (o instanceof IFormattable)
			{
				Write(((IFormattable)o).ToString_IFormattable(null, get_FormatProvider()));
				return;
			}
			Write(Objectpeer.ToString(o));
		}
	}

	/**
	 * The fixed-arity overloads pack their arguments into an array and share the Object[]
	 * overload, which formats through string.Format.
	 */
	public void Write(String format, Object o)
	{
		Object[] objs = { o };
		Write(format, objs);
	}

	public void Write(String format, Object obj1, Object obj2)
	{
		Object[] objs = { obj1, obj2 };
		Write(format, objs);
	}

	public void Write(String format, Object obj1, Object obj2, Object obj3)
	{
		Object[] objs = { obj1, obj2, obj3 };
		Write(format, objs);
	}

	public void Write(String format, Object[] o)
	{
		Write(string.Format(format, o));
	}

	/**
	 * The _U0 overloads format through UInt32 and UInt64 instead of Int32 and Int64, under the
	 * same provider.
	 */
	public void Write_U0(int i)
	{
		Write(UInt32.ToString(i, get_FormatProvider()));
	}

	public void Write_U0(long ui)
	{
		Write(UInt64.ToString(ui, get_FormatProvider()));
	}

	/**
	 * Writes the current CoreNewLine characters through Write(char[]), so a subclass receives them
	 * like any other text.
	 */
	public void WriteLine()
	{
		Write(CoreNewLine);
	}

	/**
	 * Each WriteLine overload writes its value and then calls WriteLine(), so an override of
	 * WriteLine() also changes how all these lines end.
	 */
	public void WriteLine(boolean b)
	{
		Write(b);
		WriteLine();
	}

	public void WriteLine(int i)
	{
		Write(i);
		WriteLine();
	}

	public void WriteLine(long ui)
	{
		Write(ui);
		WriteLine();
	}

	public void WriteLine_U0(int i)
	{
		Write_U0(i);
		WriteLine();
	}

	public void WriteLine_U0(long ui)
	{
		Write_U0(ui);
		WriteLine();
	}

	public void WriteLine(float f)
	{
		Write(f);
		WriteLine();
	}

	public void WriteLine(double d)
	{
		Write(d);
		WriteLine();
	}

	public void WriteLine(Decimal d)
	{
		Write(d);
		WriteLine();
	}

	public void WriteLine(char c)
	{
		Write(c);
		WriteLine();
	}

	public void WriteLine(char[] buffer)
	{
		Write(buffer);
		WriteLine();
	}

	public void WriteLine(char[] buffer, int index, int count)
	{
		Write(buffer, index, count);
		WriteLine();
	}

	public void WriteLine(String s)
	{
		Write(s);
		WriteLine();
	}

	public void WriteLine(Object o)
	{
		Write(o);
		WriteLine();
	}

	public void WriteLine(String format, Object o)
	{
		Write(format, o);
		WriteLine();
	}

	public void WriteLine(String format, Object obj1, Object obj2)
	{
		Write(format, obj1, obj2);
		WriteLine();
	}

	public void WriteLine(String format, Object obj1, Object obj2, Object obj3)
	{
		Write(format, obj1, obj2, obj3);
		WriteLine();
	}

	public void WriteLine(String format, Object[] objs)
	{
		Write(format, objs);
		WriteLine();
	}
	
	/**
	 * Writer that discards output: Write(char[], int, int) and Write(String) are emptied, which
	 * also skips the base argument checks, and Write(char) keeps the base no-op.
	 */
	public static class NullTextWriter extends TextWriter {
		public static final String AN_iNET = "mscorlib";

		public NullTextWriter() {}
		
		public NullTextWriter(TransparentProxy rp) {
			super(rp);
		}
		
		public Encoding get_Encoding() {
			return Encoding.get_Default();
		}
		
		public void Write(char[] buffer, int index, int count) {}
		
		public void Write(String value) {}
	}

	/**
	 * Throws for null, and returns a writer that is already a SyncTextWriter unchanged so wrappers
	 * never nest; otherwise wraps t.
	 */
	public static TextWriter Synchronized(TextWriter t)             // Thread safe...
	{
		if (t == null)
			throw new ArgumentNullException("writer");
		if (t instanceof SyncTextWriter)
			return t;
		return new SyncTextWriter(t);
	}

	/**
	 * Every method is synchronized on the wrapper and forwards to _out, so calls through one
	 * wrapper run one at a time, and a WriteLine writes its value and line ending under a single
	 * lock. Calls made on _out directly take no such lock.
	 */
	public static class SyncTextWriter extends TextWriter             // Thread safe...
	{
		public static final String AN_iNET = "mscorlib";
		/**
		 * Writer that receives every forwarded call; assigned by the constructor that takes a
		 * TextWriter.
		 */
		private TextWriter _out;

		protected SyncTextWriter(TextWriter t)
		{
			_out = t;
		}
		
		public SyncTextWriter(TransparentProxy rp)
		{
			super(rp);
		}

		public synchronized void Close()
		{
			_out.Close();
		}

		public synchronized void Dispose_IDisposable()
		{
			_out.Dispose_IDisposable();
		}

		public synchronized void Flush()
		{
			_out.Flush();
		}

		public synchronized void Write(boolean b)
		{
			_out.Write(b);
		}

		public synchronized void Write(int i)
		{
			_out.Write(i);
		}

		public synchronized void Write(long ui)
		{
			_out.Write(ui);
		}

		public synchronized void Write_U0(int i)
		{
			_out.Write_U0(i);
		}

		public synchronized void Write_U0(long ui)
		{
			_out.Write_U0(ui);
		}

		public synchronized void Write(float s)
		{
			_out.Write(s);
		}

		public synchronized void Write(double d)
		{
			_out.Write(d);
		}

		public synchronized void Write(Decimal d)
		{
			_out.Write(d);
		}

		public synchronized void Write(char c)
		{
			_out.Write(c);
		}

		public synchronized void Write(char[] c)
		{
			_out.Write(c);
		}

		public synchronized void Write(char[] c, int index, int count)
		{
			_out.Write(c, index, count);
		}

		public synchronized void Write(String s)
		{
			_out.Write(s);
		}

		public synchronized void Write(Object o)
		{
			_out.Write(o);
		}

		public synchronized void Write(String format, Object o)
		{
			_out.Write(format, o);
		}

		public synchronized void Write(String format, Object obj1, Object obj2)
		{
			_out.Write(format, obj1, obj2);
		}

		public synchronized void Write(String format, Object obj1, Object obj2, Object obj3)
		{
			_out.Write(format, obj1, obj2, obj3);
		}

		public synchronized void Write(String format, Object[] o)
		{
			_out.Write(format, o);
		}

		public synchronized void WriteLine()
		{
			_out.WriteLine();
		}

		public synchronized void WriteLine(boolean b)
		{
			_out.WriteLine(b);
		}

		public synchronized void WriteLine(int i)
		{
			_out.WriteLine(i);
		}

		public synchronized void WriteLine(long ui)
		{
			_out.WriteLine(ui);
		}

		public synchronized void WriteLine_U0(int i)
		{
			_out.WriteLine_U0(i);
		}

		public synchronized void WriteLine_U0(long ui)
		{
			_out.WriteLine_U0(ui);
		}

		public synchronized void WriteLine(float s)
		{
			_out.WriteLine(s);
		}

		public synchronized void WriteLine(double d)
		{
			_out.WriteLine(d);
		}

		public synchronized void WriteLine(char c)
		{
			_out.WriteLine(c);
		}

		public synchronized void WriteLine(char[] c)
		{
			_out.WriteLine(c);
		}

		public synchronized void WriteLine(char[] c, int index, int count)
		{
			_out.WriteLine(c, index, count);
		}

		public synchronized void WriteLine(String s)
		{
			_out.WriteLine(s);
		}

		public synchronized void WriteLine(Object o)
		{
			_out.WriteLine(o);
		}

		public synchronized void WriteLine(String format, Object o)
		{
			_out.WriteLine(format, o);
		}

		public synchronized void WriteLine(String format, Object obj1, Object obj2)
		{
			_out.WriteLine(format, obj1, obj2);
		}

		public synchronized void WriteLine(String format, Object obj1, Object obj2, Object obj3)
		{
			_out.WriteLine(format, obj1, obj2, obj3);
		}

		public synchronized void WriteLine(String format, Object[] o)
		{
			_out.WriteLine(format, o);
		}

		public synchronized Encoding get_Encoding()
		{
			return _out.get_Encoding();
		}

		/**
		 * New-line get and set go to _out, because the forwarded WriteLine calls use _out's
		 * CoreNewLine, not the wrapper's own.
		 */
		public synchronized String get_NewLine()
		{
			return _out.get_NewLine();
		}

		public synchronized void set_NewLine(String line)
		{
			_out.set_NewLine(line);
		}
	}

	/**
	 * Provider set by the IFormatProvider constructor or by callers; null means the current
	 * culture is used.
	 */
	public IFormatProvider InternalFormatProvider;

	public IFormatProvider get_FormatProvider()
	{
		if (InternalFormatProvider != null)
		{
			return InternalFormatProvider;
		}
		return CultureInfo.get_CurrentCulture();
	}

	/**
	 * Each concrete writer reports its encoding; NullTextWriter and __ConsoleTextWriter return
	 * Encoding.get_Default().
	 */
	public abstract Encoding get_Encoding();
}
