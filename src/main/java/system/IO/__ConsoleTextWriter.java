/*
 * Text writer that sends single characters and strings straight to a PrintStream and turns Java
 * exceptions into iOException. Close does nothing, so the PrintStream stays open.
 */
package system.IO;

import java.io.PrintStream;

import system.Text.Encoding;

public class __ConsoleTextWriter extends TextWriter
{
	public static final String AN_iNET = "mscorlib";
	PrintStream print;

	public __ConsoleTextWriter()
	{
	}

	public __ConsoleTextWriter(PrintStream print)
	{
		super();
		this.print = print;
	}

	public void Close()
	{
	}

	public void Flush()
	{
		try
		{
			print.flush();
		}
		catch (Exception e)
		{
			throw new iOException();
		}
	}

	public void Write(char c)
	{
		try
		{
			print.print(c);
		}
		catch (Exception e)
		{
			throw new iOException();
		}
	}

	/**
	 * Overriding Write(String) prints whole strings in one call instead of going character by
	 * character through the base path.
	 */
	public void Write(String s)
	{
		try
		{
			print.print(s);
		}
		catch (Exception e)
		{
			throw new iOException();
		}
	}

	public Encoding get_Encoding()
	{
		return Encoding.get_Default();
	}
}
