package system.Runtime.Remoting.Channels;

import system.ArgumentNullException;
import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.Net.Sockets.SocketFlags;
import system.Net.Sockets.socket;
import system.NotSupportedException;
import system.Runtime.Remoting.RemotingTimeoutException;
import system.TimeSpan;

/**
 * socket operation
 */
public class SocketStream extends Stream{
  public static final String AN_iNET="system.runtime.remoting";
  
  /**
   * socket 
   */
  public socket _socket; /* socket */
  
  
  /**
   * timeout millsecond, default value is 0
   */
  public int _timeout=0; /* timeout millsecond */

  /**
   * ctor of socketstream,
   */
  public SocketStream(socket socket){
    // A null socket is rejected here, so every other member can use _socket without a null check.
    if (socket == null){
    	throw new ArgumentNullException("socket");
    }
    _socket = socket;
  }

  /**
   * Zero or a negative value means reads block with no time limit.
   */
  public TimeSpan get_Timeout(){
	  return TimeSpan.FromMilliseconds(_timeout);
  }
  public void set_Timeout(TimeSpan value){
	  // Truncated to whole milliseconds: 1.9 ms becomes 1, and anything under 1 ms becomes 0,
	  // which turns the timeout off.
	  _timeout = (int) value.get_TotalMilliseconds();
  }

  public boolean get_CanRead(){
	  return true;
  }

  public boolean get_CanSeek(){
	  return false;
  }

  public boolean get_CanWrite(){
	  return true;
  }

  /**
   * A socket has no known length or position, so these members and seeking are unsupported.
   */
  public long get_Length(){
    throw new NotSupportedException();
  }

  public long get_Position(){
    throw new NotSupportedException();
  }
  
  public void set_Position(long value){
    throw new NotSupportedException();
  }

  public long Seek(long offset, SeekOrigin origin){
    throw new NotSupportedException();
  }

  /**
   * read given buffer from the stream
   * 
   * @param buffer buffer passed to retrieve.
   * @param offset starting position to read buffer 
   * @param size maximum size to read from stream
   */
  public int Read_U0(byte[] buffer, int offset, int size){
    int bytesRead = 0;
    IAsyncResult ar = null;

    // With no positive timeout, the receive blocks until data arrives or the peer closes.
    if (_timeout <= 0){
      bytesRead = _socket.Receive_U0(buffer, offset, size, SocketFlags.None);
    }
    else{
      // A timed read starts an asynchronous receive so the wait can be bounded by _timeout.
      ar = _socket.BeginReceive_U0(buffer, offset, size, SocketFlags.None, null, null);
      if (_timeout > 0 && ar.get_IsCompleted_IAsyncResult()==false){
        // Waits at most _timeout milliseconds. If the receive is still pending afterwards, the
        // read fails with RemotingTimeoutException instead of returning 0.
        ar.get_AsyncWaitHandle_IAsyncResult().WaitOne(_timeout, false);
        if (ar.get_IsCompleted_IAsyncResult() == true){
          bytesRead = _socket.EndReceive(ar);
        }
        else{
          throw new RemotingTimeoutException();
        }
      }
      else{
        // The receive finished before the wait was needed, so its result is collected at once.
        bytesRead = _socket.EndReceive(ar);
      }
    }
    // 0 means the peer closed the connection. It does not mean a timeout.
    return bytesRead;
  }

  /**
   * write buffer to the stream
   * 
   * @param buffer buffer passed to write content.
   * @param offset starting position to write buffer 
   * @param count number of bytes to write to stream
   */
  public void Write_U0(byte[] buffer, int offset, int count){
    _socket.Send_U0(buffer, offset, count, SocketFlags.None);
  }

  /**
   * close the stream
   */
  public void Close(){
    _socket.Close();
  }

  /**
   * flush the data of the stream
   */
  public void Flush(){
    //Nothing to Flush;
  }

  /**
   * start async read 
   * 
   * @param buffer buffer passed to retrieve.
   * @param offset starting position to read buffer 
   * @param size maximum size to read from stream
   */
  public IAsyncResult BeginRead_U0(byte[] buffer, int offset, int size, AsyncCallback callback, Object state){
    IAsyncResult ar = null;

    // The asynchronous path ignores _timeout. Callers must bound the wait themselves.
    ar = _socket.BeginReceive1(buffer, offset, size, SocketFlags.None, callback, state);

    return ar;
  }

  /**
   * finish async read
   * 
   * @param asyncResult the related IAsyncResult async result
   */
  public int EndRead(IAsyncResult asyncResult){
    return _socket.EndReceive(asyncResult);
  }

  /**
   * start async write
   * 
   * @param buffer buffer passed to write content.
   * @param offset starting position to write buffer 
   * @param size maximum size to write to stream
   */
  public IAsyncResult BeginWrite_U0(byte[] buffer, int offset, int size, AsyncCallback callback, Object state){
    IAsyncResult ar = null;

    ar = _socket.BeginSend_U0(buffer, offset, size, SocketFlags.None, callback, state);

    return ar;
  }

  /**
   * finish async write
   * 
   * @param asyncResult the related IAsyncResult async result
   */
  public void EndWrite(IAsyncResult asyncResult){
    _socket.EndSend(asyncResult);
  }

  /**
   * set stream length
   * 
   * @param value the length of the stream
   */
  public void SetLength(long value){
    throw new NotSupportedException();
  }

  
}
