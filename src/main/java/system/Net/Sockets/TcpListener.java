package system.Net.Sockets;

import java.net.InetAddress;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.InvalidOperationException;
import system.Net.EndPoint;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.Net.OSSOCK;
import system.Objectpeer;

/**
 *      Listens for connections from TCP network clients.
 */
public class TcpListener extends Objectpeer
{

    private socket server;
    
    public static final String AN_iNET = "system";
    
    /**
     * Set by AcceptSocket and AcceptTcpClient, cleared by Stop. It records that an accept was
     * issued, not that a connection is waiting.
     */
    private boolean isPending = false;
    
    protected boolean Active = false;

    public boolean get_Active(){
        return Active;
    }


    /**
     * server is null after the no-argument constructor, so this method, Start and Stop need one of
     * the other constructors.
     */
    public EndPoint get_LocalEndpoint(){
        return server.get_LocalEndPoint();
    }

    //
    // Public Constructors
    //

    /**
     *Creates a new instance of the System.Net.Sockets.TcpListener class without
     *a server socket.
     */
    public TcpListener(){
    	
    }

    /**
     *Creates a new instance of the System.Net.Sockets.TcpListener class with the
     *specified local port number.
     */
    public TcpListener(final int port){
    	
    	// Accepts 0 through 65535 inclusive.
    	if((port < 0) || (port > 65535))
    		throw new ArgumentOutOfRangeException("The port parameter is not " +
                    "between MinPort and MaxPort.");

    	try{
    		
    		// Binds to the single address getLocalHost returns, not to every interface.
    		InetAddress localaddr = InetAddress.getLocalHost();
    		IPEndPoint ipep = OSSOCK.InetAddressToIPEndPoint(localaddr, port);
    		init(ipep);
    		
    	}catch(final Exception e){
    		// Every failure, including the ArgumentNullException or bind failure from init,
    		// becomes a plain socketException, and the cause is not attached.
    		throw new socketException();
    	}
    }

    /**
     *Creates a new instance of the System.Net.Sockets.TcpListener class with the
     *specified local IP address and port number.
     */
    public TcpListener(final IPAddress localaddr, final int port){
    	
    	if((port < 0) || (port > 65535))
    		throw new ArgumentOutOfRangeException("The port parameter is not " +
                    "between MinPort and MaxPort.");
    	
    	IPEndPoint ipep = new IPEndPoint(localaddr, port);
    	init(ipep);
    
    }

    /**
     *Creates a new instance of the System.Net.Sockets.TcpListener class with the
     *specified local end point.
     */
    public TcpListener(final IPEndPoint localEP){
    	// The null check for localEP happens inside init.
    	init(localEP);
    }

    
    private void init(final IPEndPoint localEP){	     	
	   
        if(localEP == null) {
           throw new ArgumentNullException();
        }
        
        // Always IPv4, so localEP must carry an IPv4 address.
        server = new socket(AddressFamily.InterNetwork, SocketType.Stream, ProtocolType.Tcp);
        
        // A nonzero Bind result means failure.
        int bind = server.Bind(localEP);
        if(bind != 0)
        	throw new socketException("bind fail.");
        
    }

    //
    // Public Instance Methods
    //

    /**
     *Accepts a pending connection request.
     * 
     * @return An instance of the System.Net.Sockets.socket used to send and receive
     *         data.
     * @throws InvalidOperationException The listener has not been started with a call to Start.
     */
    public socket AcceptSocket(){
    	// Refuses to accept on a socket that Start has not put into listening.
    	if(!Active)
        	throw new InvalidOperationException("The listener has not been started with a call to Start.");
    	// Set before Accept, so it stays true even if Accept throws.
    	isPending = true;    	
    	return server.Accept();
    }

    /**
     *Accepts a pending connection request.
     * 
     * @return A TcpClient used to send and receive data.
     * @throws InvalidOperationException The listener has not been started with a call to Start.
     */
    public TcpClient AcceptTcpClient(){

    	socket s = null;

    	s = AcceptSocket();

		TcpClient tcpc = new TcpClient();
		// The TcpClient() constructor already created its own socket. set_Client replaces it with
		// the accepted one, and the new client's Active stays false.
		tcpc.set_Client(s);
		
		isPending = true;
		
    	return tcpc;
    }

    /**
     *Tells whether an accept has been issued since the listener was started.
     * 
     * @return true once AcceptSocket or AcceptTcpClient has been called, otherwise false.
     * @throws InvalidOperationException Not started listening with the Start method.
     */
    public boolean Pending(){
        if(!Active)
        	throw new InvalidOperationException("Not listening. Please call the Start() method.");
    	return isPending;
    }

    /**
     *Starts listening for incoming connection requests.
     * 
     * @throws socketException An error occurred while Starting the listener or accessing the socket.
     */
    public void Start(){
    	
		try {
			// Active becomes true only if Listen returns without throwing.
			server.Listen(0);
			Active = true;
		}
		catch(final Exception e) {
			e.printStackTrace();
			throw new socketException("An error occurs while opening the network socket.");
		}
    }

     /**
     *Closes the listener.
     * 
     * @throws socketException An error occurred while stopping the listener or accessing the socket.
     */
    public void Stop(){
        try 
        {
            // Active and isPending are reset only after Close returns. If Close throws, they keep
            // their old values.
            server.Close();
            Active = false;
            isPending =  false;
        }
        catch(final Exception e) {
        	throw new socketException("An error occurs while opening the network socket.");
        }
    }

   

    /**
     * Null when the no-argument constructor was used.
     */
    public socket get_Server(){
        return server;
    }

  
}
