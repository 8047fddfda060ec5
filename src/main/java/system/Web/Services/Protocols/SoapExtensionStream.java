/*
 * A Stream wrapper that passes every operation to innerStream, but only after SetStreamReady has
 * been called. SetInnerStream supplies the target, and SetStreamReady unlocks it. Until then, the
 * checked members throw "WebBadStreamState" through EnsureStreamReady.
 */
package system.Web.Services.Protocols;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.Net.ConnectStream;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Web.HttpResponse;
import system.Web.HttpResponseStream;
import system.exception;

public class SoapExtensionStream extends Stream
{
  public static final String AN_iNET = "system.web.services";
  public Stream innerStream;
  /**
   * Starts false and is only ever set true, so once the stream is ready it stays ready.
   */
  private boolean streamReady;
  private HttpResponse response;
  
  public SoapExtensionStream()
  {
  }
  
  public SoapExtensionStream(TransparentProxy rp)
  {
	super(rp);
  }
  
  public IAsyncResult BeginRead(byte[] b, int offset, int length, AsyncCallback callback,  Object state)
  {
    EnsureStreamReady();
    return innerStream.BeginRead_U0(b, offset, length, callback, state);
  }
  
  public IAsyncResult BeginWrite(byte[] b, int offset, int length, AsyncCallback callback, Object state)
  {
    EnsureStreamReady();
    return innerStream.BeginWrite_U0(b, offset, length, callback, state);
  }
  
  public void Close()
  {
    EnsureStreamReady();
    innerStream.Close();
  }
  
  public int EndRead(IAsyncResult asyncResult)
  {
    EnsureStreamReady();
    return innerStream.EndRead(asyncResult);
  }
  
  public void EndWrite(IAsyncResult asyncResult)
  {
    EnsureStreamReady();
    innerStream.EndWrite(asyncResult);
  }
  
  /**
   * Never returns false; it either returns true or throws, so callers ignore its result.
   */
  private boolean EnsureStreamReady()
  {
    if (streamReady) {
      return true;
    }
    throw new exception("WebBadStreamState");
  }
  
  public void Flush()
  {
    EnsureStreamReady();
    innerStream.Flush();
  }
  
  public int Read_U0(byte[] bytes, int offset, int size)
  {
    EnsureStreamReady();
    return innerStream.Read_U0(bytes, offset, size);
  }
  
  public int ReadByte()
  {
    EnsureStreamReady();
    return innerStream.ReadByte();
  }
  
  public long Seek(long offset, SeekOrigin origin)
  {
    EnsureStreamReady();
    return innerStream.Seek(offset, origin);
  }
  
  /**
   * Can be called before or after the stream is ready, and does no ready check.
   */
  public void SetInnerStream(Stream stream)
  {
    innerStream = stream;
  }
  
  public void SetLength(long l)
  {
    EnsureStreamReady();
    innerStream.SetLength(l);
  }
  
  public void SetStreamReady()
  {
    streamReady = true;
  }
  
  /**
   * Unlike the other members, any exception here, including the not-ready one, is printed and
   * swallowed instead of rethrown.
   */
  public void Write_U0(byte[] bytes, int offset, int size)
  {
	try
	{
		EnsureStreamReady();
		innerStream.Write_U0(bytes, offset, size);
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
  }
  
  /**
   * Skips the ready check. It writes through a ConnectStream if innerStream is one, and otherwise
   * casts to HttpResponseStream, which throws ClassCastException for any other stream type.
   */
  public void Write(String str)
  {
	  if(innerStream instanceof ConnectStream)
	  {
		((ConnectStream)innerStream).Write(str);
	  	return;
	  }
	((HttpResponseStream)innerStream).Write(str);
  }
  
  public void set_Response(HttpResponse response)
  {
	this.response=response;
  }
  
  public void WriteByte(byte b)
  {
    EnsureStreamReady();
    innerStream.WriteByte_U0(b);
  }
  
  public boolean get_CanRead()
  {
    EnsureStreamReady();
    return innerStream.get_CanRead();
  }
  
  public boolean get_CanSeek()
  {
    EnsureStreamReady();
    return innerStream.get_CanSeek();
  }
  
  public boolean get_CanWrite()
  {
    EnsureStreamReady();
    return innerStream.get_CanWrite();
  }
  
  /**
   * Always false, with no ready check and no call to innerStream.
   */
  public boolean get_DataAvailable()
  {
    return false;
  }
  
  public long get_Length()
  {
    EnsureStreamReady();
    return innerStream.get_Length();
  }
  
  public long get_Position()
  {
    EnsureStreamReady();
    return innerStream.get_Position();
  }
  
  public void set_Position(long l)
  {
    EnsureStreamReady();
    innerStream.set_Position(l);
  }
}
