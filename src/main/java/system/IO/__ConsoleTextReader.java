/*
 * Text reader over a Java InputStream that returns one byte per Read, or -1 at end of stream, and
 * supports Peek by pushing that byte back.
 */
package system.IO;

import java.io.InputStream;
import java.io.PushbackInputStream;

public class __ConsoleTextReader extends TextReader
{
	public static final String AN_iNET = "mscorlib";
	InputStream in;

	public __ConsoleTextReader()
	{
	}

	public __ConsoleTextReader(InputStream in)
	{
		super();
		this.in = in;
	}

	public void Close()
	{
		try
		{
			in.close();
		}
		catch (Exception e)
		{
			throw new iOException();
		}
	}

	/**
	 * Reads one value and unreads it, wrapping in in a PushbackInputStream on first use. Its
	 * default one-byte pushback buffer is enough, because each Peek unreads at most one value, and
	 * the next Read or Peek consumes it.
	 */
	public int Peek()
	{
		int ret = this.Read();

		try
		{
			if (!(in instanceof PushbackInputStream))
			{
				in = new PushbackInputStream(in);
			}
			PushbackInputStream ps = (PushbackInputStream)in;

			// end of stream has nothing to push back
			if (ret != -1)
			{
				ps.unread(ret);
			}
		}
		catch (Exception e)
		{
			throw new iOException();
		}
		return ret;
	}

	public int Read()
	{
		try
		{
			return in.read();
		}
		catch (Exception e)
		{
			throw new iOException();
		}
	}
}
