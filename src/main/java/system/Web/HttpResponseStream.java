/*
 * A write-only Stream that forwards byte writes, string writes, Flush and Close to the HttpWriter
 * it was built with. Length, position, seek and read all throw NotSupportedException. The
 * no-argument constructor leaves the writer null, so the forwarding calls only work on instances
 * made with the protected constructor.
 */
package system.Web;

import system.ArgumentException;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;

public class HttpResponseStream extends Stream
{
	public static final String AN_iNET = "system.web";
	private HttpWriter myWriter;
	
	public HttpResponseStream(){}
	
	protected HttpResponseStream(final HttpWriter w) 
	{
		myWriter = w;
	}
	
	public boolean get_CanRead()
	{
		return false;
	}
	
	public boolean get_CanSeek()
	{
		return false;
	}
	
	public boolean get_CanWrite()
	{
		return true;
	}
	
	public long get_Length()
	{
		throw new NotSupportedException();
	}
	
	public long get_Position()
	{
		throw new NotSupportedException();
	}
	
	public void set_Position(long value)
	{
		throw new NotSupportedException();
	}
	
	public void Close()
	{
		myWriter.Close();
	}
	
	public void Flush()
	{
		myWriter.Flush();
	}
	
	public long Seek(long offset, SeekOrigin origin)
	{
		throw new NotSupportedException();
	}
	
	public void SetLength(long value)
	{
		throw new NotSupportedException();
	}
	
	public int Read_U0(byte[] buffer, int offset, int count)
	{
		throw new NotSupportedException();
	}
	
	public void Write_U0(byte[] buffer, int offset, int count)
	{
		// A negative offset or count is rejected, but a count that runs past the buffer is clipped
		// instead. For example, with a 10-byte buffer, offset 4 and count 8, 10 - 4 = 6 < 8, so
		// only 6 bytes are passed to the writer.
		if ((offset < 0) || (count < 0)) { throw new ArgumentException(); }
		if ((buffer.length - offset) < count) 
		{
			count = buffer.length - offset;
		}
		
		myWriter.WriteFromStream_U0(buffer, offset, count);
	}
	
	public void Write(String value)
	{
		myWriter.Write(value);
	}
	
	public boolean get_DataAvailable()
	{
		return false;
	}
	
	public String toString()
	{
		return "system.Web.HttpResponseStream";
	}
}
