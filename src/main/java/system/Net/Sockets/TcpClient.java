/*
 * Wraps a stream socket for TCP client use: constructors create the socket, optionally binding a
 * local end point or connecting at once, and the get/set pairs forward buffer, timeout, delay and
 * linger settings straight to it. Connect overloads narrow from host string to IPAddress to
 * IPEndPoint, and only the last touches the socket and sets Active. GetStream builds one
 * NetworkStream over the connected socket and caches it in _DataStream. Close and Dispose clear
 * client, after which GetStream throws ObjectDisposedException and the forwarding properties have
 * no socket to use.
 */
package system.Net.Sockets;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.IDisposable;
import system.InvalidOperationException;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.ObjectDisposedException;
import system.Objectpeer;

/**
 * Summary:
 *     Provides client connections for TCP network services.
 */
public class TcpClient extends Objectpeer implements IDisposable
{
    /**
     * Set true by Connect(IPEndPoint) once the socket connect returns; Close and Dispose do not
     * change it.
     */
    protected boolean Active = false;
    /**
     * Null after Close or Dispose; set_Client replaces it, which is how TcpListener hands over an
     * accepted socket.
     */
    protected socket client;
    /**
     * Cached by GetStream so repeated calls return the same stream; Close does not clear it.
     */
    protected NetworkStream _DataStream;
    public static final String AN_iNET = "system";
    
    protected boolean get_Active(){
        return Active;
    }
    
    protected void set_Active(boolean value){
        Active = value;
    }

    public socket get_Client()
    {
        return client;
    }

    public void set_Client(socket sock)
    {
        client = sock;
    }
  
  
    /**
     * Turns a negative linger time into a disabled option with time 0, e.g. LingerTime -1 comes
     * back as Enabled false, LingerTime 0; the change is made on the object the socket returned.
     */
    public LingerOption get_LingerState(){
        LingerOption lo = client.get_LingerState();
        if (lo.get_LingerTime()<0)
        {
            lo.set_Enabled(false);
            lo.set_LingerTime(0);
        }            
        return lo;
    }
    
     public void set_LingerState(LingerOption value){
       this.client.set_LingerState(value);     
    }
    
    public boolean get_NoDelay()
    {
        return client.get_NoDelay();
    }

    public void set_NoDelay(boolean value)
    {
        client.set_NoDelay(value);
    }
        
    public int get_ReceiveBufferSize()
    {
        return client.get_ReceiveBufferSize();
    }

    public void set_ReceiveBufferSize(int value)
    {
        client.set_ReceiveBufferSize(value);
    }

    public int get_ReceiveTimeout()
    {
        return client.get_ReceiveTimeout();
    }

    public void set_ReceiveTimeout(int value)
    {
        client.set_ReceiveTimeout(value);
    }
   
   public int get_SendBufferSize()
    {
        return client.get_SendBufferSize();
    }

    public void set_SendBufferSize(int value)
    {
        client.set_SendBufferSize(value);
    }

    public int get_SendTimeout()
    {
        return client.get_SendTimeout();
    }

    public void set_SendTimeout(int value)
    {
        client.set_SendTimeOut(value);
    }
    
    
    
    /**
     * Creates an unbound, unconnected IPv4 TCP socket; Connect must succeed before GetStream will
     * return a stream.
     */
    public TcpClient()
    {
        client =  new socket(AddressFamily.InterNetwork,SocketType.Stream,ProtocolType.Tcp);
    }
    
    /**
     * Rejects null before creating the socket, then binds it to localEP without connecting.
     */
    public TcpClient(IPEndPoint localEP)
    {
    	if (localEP == null)
    		throw new ArgumentNullException("The localEP parameter is a null reference.");
    	
    	client = new socket(AddressFamily.InterNetwork, SocketType.Stream, ProtocolType.Tcp);
    	client.Bind(localEP);
    }
  
    /**
     * Both checks run before any socket exists; an empty hostname throws ArgumentNullException
     * like null, and port must lie in 0 to 65535, so 65536 throws ArgumentOutOfRangeException.
     */
    public TcpClient(String hostname, int port)
    {
    	if ((hostname == null) || (hostname.length() == 0))
    		throw new ArgumentNullException();
    	if ((port < 0) || (port > 65535))
    		throw new ArgumentOutOfRangeException();
    	client = new socket(AddressFamily.InterNetwork, SocketType.Stream, ProtocolType.Tcp);
    	this.Connect(hostname, port);
    }
    
    /**
     * Only InterNetwork and InterNetworkV6 are accepted, matched by value__ rather than identity;
     * any other family throws ArgumentException and leaves client null.
     */
    public TcpClient(final AddressFamily family) {
    	
    	if (family.value__ == AddressFamily.InterNetwork.value__)
          {
              client = new socket(family, SocketType.Stream, ProtocolType.IP);
          }
          else if (family.value__ == AddressFamily.InterNetworkV6.value__)
          {
              client = new socket(family, SocketType.Stream, ProtocolType.IPv6);
          }
          else
          {
              throw new ArgumentException("Wrong AddressFamily protocol.");
          }
    }
public void Connect(String hostname, int port)
{
    if( (hostname == null) || (hostname.length() == 0))
        throw new ArgumentNullException();
    if ( (port <0 ) || (port >65535))
        throw new ArgumentOutOfRangeException();
        
    // The hostname is handed to IPAddress.Parse, so it must be a string Parse accepts; this method
    // does no other lookup.
    Connect(IPAddress.Parse(hostname),port);
}

public void Connect(IPAddress address, int port)
{
    if(address == null)
        throw new ArgumentNullException();
    if( (port < 0) || (port > 65535))
        throw new ArgumentOutOfRangeException();        
    Connect(new IPEndPoint(address,port));
}

/**
 * Active is set only after client.Connect returns, so a connect that throws leaves it unchanged.
 */
public void Connect(IPEndPoint remoteEP)
    {
        client.Connect(remoteEP);
        this.Active = true;
}



 /**
  * A second call finds client null and does nothing.
  */
 public void Close( )
 {
        if (client != null)
            client.Close();
        client = null;
 }

public void Dispose_IDisposable() 
{
    Close();
}
 
/**
 * Only clears the reference; the socket is not closed here and disposing is not read.
 */
public void  Dispose(boolean disposing)
{
    client = null;
}



    /**
     * Returns the stream for the connected socket, creating it on first use.
     */
    public NetworkStream GetStream()
    {
        // Checks run in order: no socket, closed socket, not connected; only then is a stream
        // created.
        if(client == null)
            throw new ObjectDisposedException("System.Net.Sockets.TcpClient");
        if(client._isClosed)
            throw new ObjectDisposedException("System.Net.Sockets.TcpClient");
        if(!client._isConnected)
            throw new InvalidOperationException("Operation not allowed on non-connected sockets.");
        // The first successful call creates the stream, passing true to NetworkStream, and later
        // calls return that same instance.
        if (_DataStream == null) 
           _DataStream = new NetworkStream(client, true);        
        return _DataStream;       
    }

public String ToString()
{
     return "System.Net.Sockets.TcpClient";         
}   
  
}
