/*
 * Static helpers that each throw one exception. They throw ObjectDisposedException for a closed
 * file, stream, reader or writer, NotSupportedException when reading, seeking, writing or growing
 * is unsupported, and EndOfStreamException at end of stream. The last three build their message
 * through environment.GetResourceString. None returns normally, so a value-returning caller still
 * needs a return statement after the call, as __ConsoleStream.get_Length has.
 */
package system.IO;

import system.ArgumentException;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.ObjectDisposedException;
import system.environment;

public class __Error
{
	public static final String AN_iNET = "mscorlib";

	public static void EndOfFile()
	{
		throw new EndOfStreamException("Unable to read beyond the end of the stream.");
	}

	public static void FileNotOpen()
	{
		throw new ObjectDisposedException(null, "Cannot access a closed file.");
	}

	public static void StreamIsClosed()
	{
		throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
	}

	public static void ReaderClosed()
	{
		throw new ObjectDisposedException(null, "Cannot read from a closed TextReader.");
	}

	public static void WriterClosed()
	{
		throw new ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
	}

	public static void ReadNotSupported()
	{
		throw new NotSupportedException("Stream does not support reading.");
	}

	public static void SeekNotSupported()
	{
		throw new NotSupportedException("Stream does not support seeking.");
	}

	public static void WriteNotSupported()
	{
		throw new NotSupportedException("Stream does not support writing.");
	}

	public static void MemoryStreamNotExpandable()
	{
		throw new NotSupportedException("Memory stream is not expandable.");
	}

	public static void WrongAsyncResult()
	{
		throw new ArgumentException(environment.GetResourceString("Arg_WrongAsyncResult"));
	}

	public static void EndReadCalledTwice()
	{
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_EndReadCalledMultiple"));
	}

	public static void EndWriteCalledTwice()
	{
		throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_EndWriteCalledMultiple"));
	}
}
