/*
 * Presents a connected socket as a non-seekable Stream. Synchronous Read_U0 and Write_U0 pass
 * straight to the socket's Receive_U0 and Send_U0 with SocketFlags.None, while BeginRead_U0 and
 * BeginWrite_U0 look up Read_inet or Write_inet by reflection and run them through DelegateHelper,
 * whose results EndRead and EndWrite collect. Readable and writable flags come from the FileAccess
 * given at construction, and Close closes the socket only when the stream was told it owns it.
 */
package system.Net.Sockets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.IO.FileAccess;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.IO.iOException;
import system.NotSupportedException;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class NetworkStream extends Stream {
	public static final String AN_iNET= "system";
	
	private boolean m_CleanedUp;

	/**
	 * False unless a constructor taking ownsSocket sets it, so streams from the other constructors
	 * leave the socket open on Close.
	 */
	protected boolean m_OwnsSocket;

	private boolean m_Readable;

	private boolean m_Writeable;

	protected socket m_StreamSocket;
	
	// Property: CanRead
	public  boolean get_CanRead() {
		return m_Readable;
	}
	
	// Property: CanSeek
	public  boolean get_CanSeek() {
		return false;
	}
	
	// Property: CanWrite
	public boolean get_CanWrite() {
		return m_Writeable;
	}
	
	// Property: DataAvailable
	public  boolean get_DataAvailable()	{
		if (m_StreamSocket.get_Available() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	// Property: Length
	public  long get_Length() {
		// Length, Position, Seek and SetLength all throw NotSupportedException, matching
		// get_CanSeek returning false.
		throw new NotSupportedException("This stream does not support seek operations");
	}
	
	// Property: Position
	public  long get_Position() {
		throw new NotSupportedException("This stream does not support seek operations");
	}
	public  void set_Position(long value) {
		throw new NotSupportedException("This stream does not support seek operations");
	}
	
	// Property: Readable
	protected boolean get_Readable() {
		return m_Readable;
	}
	protected void set_Readable(boolean value) {
		m_Readable = value;
	}
	
	// Property: Socket
	protected socket get_Socket() {
		return m_StreamSocket;
	}
	
	// Property: Writeable
	protected boolean get_Writeable() {
		return m_Writeable;
	}
	protected void set_Writeable( boolean value) {
		m_Writeable = value;
	}
	
	public boolean get_ownsHandle() {
		return true;
	}
	
	public NetworkStream() {}
	public NetworkStream(TransparentProxy tp) { super(tp); }
	
	public NetworkStream( socket s ) {
	    // call another constructor to do the work
	    this( s, FileAccess.ReadWrite );
	}

    public NetworkStream( socket s, boolean ownsSocket ) {
	    // call another constructor to do the work
	    this( s, FileAccess.ReadWrite );
	    // Set after the delegated constructor returns, since this(...) must be the first statement
	    // of a Java constructor.
	    m_OwnsSocket = ownsSocket;
	}

    public NetworkStream( socket s, FileAccess access ) {
	    // validate the arguments before doing anything else
	    if( s == null )	{
	        throw new ArgumentNullException();
	    }
	
	    // socket must be in connected stat before we construct the stream
	    if( !s.get_Connected() )
	    {
	        throw new iOException("Value does not fall within the expected range.");
	    }

	    m_CleanedUp = false;
	    m_StreamSocket = s;

	    // check and set access permissions according to 'access' parameter
	    if( access.value__ == FileAccess.Read.value__ )
	    {
	        m_Readable = true;
	        m_Writeable = false;
	    }
	    else if( access.value__ == FileAccess.Write.value__ )
	    {
	        m_Readable = false;
	        m_Writeable = true;
	    }
	    else if(  access.value__ == FileAccess.ReadWrite.value__ )
	    {
	        m_Readable = true;
	        m_Writeable = true;
	    }
	    else
	    {
	            throw new iOException();
	    }
	}

    public NetworkStream( socket s, FileAccess access, boolean ownsSocket ) {
	    // call another constructor to do the work
	    this( s, access );
	    m_OwnsSocket = ownsSocket;

	
	}
 
    public IAsyncResult BeginRead_U0(byte[] readBuffer, int index, int size, AsyncCallback callback, Object state) {
    	
    	java.lang.Object[] param = {readBuffer, index, size, callback, state};
    	java.lang.Class[] paramType = {};
    	
    	if (readBuffer == null) {
			throw new ArgumentNullException();
		}
		
		// index may equal readBuffer.length, and size must fit the rest: with a 10-byte buffer and
		// index 4, size may be 0 to 6, and index 10 allows only size 0.
		if ((index > readBuffer.length) || (index < 0)) {
			throw new ArgumentOutOfRangeException();
		}
		
		if ((size < 0) || (size > (readBuffer.length - index))) {
			throw new ArgumentOutOfRangeException();
		}
		
		try {
			// This IOException, a missing public Read_inet(byte[], int, int) on the runtime class,
			// and any error from BeginInvoke all become ArgumentException through the catch below.
			if (get_Socket()._isClosed) {
				// The socket is closed, so nothing can be read
				throw new IOException();
			}
			
			paramType = new java.lang.Class[] { new byte[] {}.getClass(), Integer.TYPE, Integer.TYPE };
			
			java.lang.reflect.Method method = getClass().getMethod("Read_inet", paramType);
        	
			MethodInfo mi = new MethodInfo(method);
			
			return DelegateHelper.BeginInvoke(this, mi, param);
		}

		catch (java.lang.Exception e) {
			throw new ArgumentException();
		}
    }
    
    public IAsyncResult BeginWrite_U0(byte[] sendBuffer, int index, int size, AsyncCallback callback, Object state) {
    	
    	java.lang.Object[] param = {sendBuffer, index, size, callback, state};
    	java.lang.Class[] paramType = {};
    	
    	// Unlike BeginRead_U0, the arguments are not checked here; any lookup or invocation error
    	// becomes ArgumentException.
    	try {
			
			paramType = new java.lang.Class[] { new byte[] {}.getClass(), Integer.TYPE, Integer.TYPE };
			
			java.lang.reflect.Method method = getClass().getMethod("Write_inet", paramType);
        	
			MethodInfo mi = new MethodInfo(method);
			
			return DelegateHelper.BeginInvoke(this, mi, param);
		}

		catch (java.lang.Exception e) {
			throw new ArgumentException();
		}
    	
    }
 
    public int EndRead(IAsyncResult asyncResult) {
    	Object obj = DelegateHelper.EndInvoke(this, asyncResult);
    	// The asynchronous Read_inet result must come back as an Integer, which is unboxed to int.
    	return ((Integer) obj);
    }
    
    public void EndWrite(IAsyncResult asyncResult) {
    	DelegateHelper.EndInvoke(this, asyncResult);
   		return;
   		
    }
 
    /**
     * Nothing is buffered in this class: Write_U0 hands the data to the socket at once.
     */
    public void Flush() {
    }

    public int Read_U0(byte byteData[], int byteOffset,int count) {
    	
    	
    	return m_StreamSocket.Receive_U0(byteData, byteOffset, count, SocketFlags.None);
   		
    }
	

    public long Seek(long offset, SeekOrigin origin) {
    	//Since Seek isn't supported, just throw.
    	throw new NotSupportedException("This stream does not support seek operations");
    }
    
    public void SetLength(long value) {
    	//Since SetLength isn't supported, just throw.
    	throw new NotSupportedException("This stream does not support seek operations");
    }
 
    public void Write_U0( byte buffer[], int offset, int size ) {
    	
    	m_StreamSocket.Send_U0(buffer, offset, size, SocketFlags.None);
    }
 
    public void Close() {
    	if (m_OwnsSocket) {
    		m_StreamSocket.Close();
    	}
    }
	
    public InputStream getJavaInputStream() {
    	// Callers must handle null, which is returned whenever the socket has no tcpclient.
    	if (m_StreamSocket.tcpclient != null) {
			return m_StreamSocket.in;
		} else {
			return null;
		}
    	
    }
    
    public OutputStream getJavaOutputStream() {
    	if (m_StreamSocket.tcpclient != null) {
			return m_StreamSocket.out;
		} else {
			return null;
		}
    }
    
	public String ToString() {
		return "System.Net.Sockets.NetworkStream";
	}
	
}
