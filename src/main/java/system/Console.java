/*
 * Static facade over three process-wide text channels, which start as synchronized wrappers around
 * the JVM's standard error, input and output streams. Read and ReadLine use whatever reader In
 * holds. The Write and WriteLine overloads likewise forward to whatever writer Out holds, so SetIn
 * and SetOut redirect every later call. SetError, SetIn and SetOut reject null. The OpenStandard
 * methods bypass these fields and return new streams over the raw JVM streams each time. Null char
 * arrays, objects and strings print as an empty string, and the format overloads reject a null
 * format.
 */
package system;

import system.IO.BufferedStream;
import system.IO.Stream;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.IO.__ConsoleStream;
import system.IO.__ConsoleTextReader;
import system.IO.__ConsoleTextWriter;

public final class Console extends Objectpeer
{
	public final static String AN_iNET = "mscorlib";

	static TextWriter Error;
	static TextReader In;
	static TextWriter Out;
	
	/**
	 * Runs once, when the class is first initialized, so the default writers and reader are shared
	 * by all callers.
	 */
	static
	{
		Console.Error = TextWriter.Synchronized((new __ConsoleTextWriter(System.err)));
		Console.In = TextReader.Synchronized((new __ConsoleTextReader(System.in)));
		Console.Out = TextWriter.Synchronized((new __ConsoleTextWriter(System.out)));
	}
	
	public static TextWriter get_Error()
	{
		return Error;
	}

	public static TextReader get_In()
	{
		return In;
	}

	public static TextWriter get_Out()
	{
		return Out;
	}

	public static Stream OpenStandardError()
	{
		return (new __ConsoleStream(System.err));
	}

	/**
	 * Unlike the input and output versions, a negative size here gives an unbuffered stream.
	 */
	public static Stream OpenStandardError(int bufferSize)
	{
		if(bufferSize < 0)
			return (new __ConsoleStream(System.err));
	    
		return (new BufferedStream(new __ConsoleStream(System.err), bufferSize));
	}

	public static Stream OpenStandardInput()
	{
		// Input is always buffered, even when no size is given.
		return (new BufferedStream(new __ConsoleStream(System.in)));
	}

	public static Stream OpenStandardInput(int bufferSize)
	{
		if(bufferSize < 0)
			return (new BufferedStream(new __ConsoleStream(System.in)));
	    
		return (new BufferedStream(new __ConsoleStream(System.in), bufferSize));
	}

	public static Stream OpenStandardOutput()
	{
		// Without a size, output is unbuffered, while a negative size gives a buffered stream of
		// default size.
		return (new __ConsoleStream(System.out));
	}

	public static Stream OpenStandardOutput(int bufferSize)
	{
		if(bufferSize < 0)
			return (new BufferedStream(new __ConsoleStream(System.out)));
	    
		return (new BufferedStream(new __ConsoleStream(System.out), bufferSize));
	}

	public static int Read()
	{
		return In.Read();
	}

	public static String ReadLine()
	{
		return In.ReadLine();
	}

	public static void SetError(TextWriter newError)
	{
		if(newError == null)
			throw new ArgumentNullException("newError");

		// The replacement is stored as given; it is not wrapped in Synchronized the way the
		// defaults are.
		Error = newError;
	}

	public static void SetIn(TextReader newIn)
	{
		if(newIn == null)
			throw new ArgumentNullException("newIn");

		In = newIn;
	}

	public static void SetOut(TextWriter newOut)
	{
		if(newOut == null)
			throw new ArgumentNullException("newOut");

		Out = newOut;
	}

	public static void Write(Decimal value)
	{
		// Uses the getter here where the other overloads read the field; both give the same
		// writer.
		get_Out().Write(value);
	}

	public static void Write(double value)
	{
		Out.Write(value);
	}

	public static void Write(float value)
	{
		Out.Write(value);
	}

	public static void Write(int value)
	{
		Out.Write(value);
	}

	public static void Write_U0(int value)
	{
		Out.Write_U0(value);
	}

	public static void Write(boolean value)
	{
		Out.Write(value);
	}

	public static void Write(char value)
	{
		Out.Write(value);
	}

	public static void Write(char[] buffer)
	{
		// A null array prints nothing rather than failing.
		if(buffer == null)
			Out.Write("");
		else
			Out.Write(buffer);
	}

	public static void Write(Object value)
	{
		if(value == null)
			Out.Write("");
		else
			Out.Write(value);
	}

	public static void Write(String value)
	{
		if(value == null)
			Out.Write("");
		else
		Out.Write(value);
	}

	public static void Write(long value)
	{
		Out.Write(value);
	}

	public static void Write_U0(long value)
	{
		Out.Write_U0(value);
	}

	public static void Write(String format, Object arg0)
	{
		if(format == null)
			throw new ArgumentNullException("format");

		Out.Write(format, arg0);
	}

	/**
	 * The array form also rejects a null argument array; the single-argument forms accept a null
	 * argument.
	 */
	public static void Write(String format, Object[] arg)
	{
		if(format == null)
			throw new ArgumentNullException("format");
		
		if(arg == null)
			throw new ArgumentNullException("arg");
		
		Out.Write(format, arg);
	}

	public static void Write(String format, Object arg0, Object arg1)
	{
		if(format == null)
			throw new ArgumentNullException("format");

		Out.Write(format, arg0, arg1);
	}

	/**
	 * No checks here; range and null handling are left to Out.
	 */
	public static void Write(char[] buffer, int index, int count)
	{
		Out.Write(buffer, index, count);
	}

	public static void Write(String format, Object arg0, Object arg1, Object arg2)
	{
		if(format == null)
			throw new ArgumentNullException("format");

		Out.Write(format, arg0, arg1, arg2);
	}

	public static void WriteLine()
	{
		Out.WriteLine();
	}

	public static void WriteLine(Decimal value)
	{
		get_Out().WriteLine(value);
	}

	public static void WriteLine(double value)
	{
		// The value goes through DOuble.ToString first, whereas Write(double) passes the raw value
		// to Out.
		Out.WriteLine(DOuble.ToString(value));
	}

	public static void WriteLine(float value)
	{
		Out.WriteLine(value);
	}

	public static void WriteLine(int value)
	{
		Out.WriteLine(value);
	}

	public static void WriteLine(boolean value)
	{
		Out.WriteLine(value);
	}

	public static void WriteLine(char value)
	{
		Out.WriteLine(value);
	}

	public static void WriteLine(char[] buffer)
	{
		if(buffer == null)
			Out.WriteLine("");
		else
			Out.WriteLine(buffer);
	}

	public static void WriteLine(Object value)
	{		
		if(value == null)
			Out.WriteLine("");
		else
			try
			{
				// A cast that fails throws ClassCastException, which the catch below turns into a
				// plain write of the object.
				DOuble d = (DOuble)value;
			
				Out.WriteLine(d.ToString());
			}
			catch(Exception e)
			{
				Out.WriteLine(value);
			}
	}

	public static void WriteLine(String value)
	{
		// A null string writes an empty line.
		if(value == null)
			value = "";
		
		Out.WriteLine(value);
	}

	public static void WriteLine(long value)
	{
		Out.WriteLine(value);
	}

	public static void WriteLine_U0(int value)
	{
		Out.WriteLine_U0(value);
	}

	
	public static void WriteLine_U0(long value)
	{
		Out.WriteLine_U0(value);
	}

	public static void WriteLine(String format, Object arg0)
	{
		if(format == null)
			throw new ArgumentNullException("format");

		Out.WriteLine(format, arg0);
	}

	public static void WriteLine(String format, Object[] arg)
	{
		if(format == null)
			throw new ArgumentNullException("format");
		
		if(arg == null)
			throw new ArgumentNullException("arg");
		
		Out.WriteLine(format, arg);
	}

	public static void WriteLine(String format, Object arg0, Object arg1)
	{
		if(format == null)
			throw new ArgumentNullException("format");
		
		Out.WriteLine(format, arg0, arg1);
	}

	public static void WriteLine(char[] buffer, int index, int count)
	{
		Out.WriteLine(buffer, index, count);
	}

	public static void WriteLine(String format, Object arg0, Object arg1, Object arg2)
	{
		if(format == null)
			throw new ArgumentNullException("format");
		
		Out.WriteLine(format, arg0, arg1, arg2);
	}

}
