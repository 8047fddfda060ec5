/*
 * Wraps a datagram socket for UDP: every constructor creates an IPv4 UDP socket and binds it, to a
 * given end point, to the local host address at a port, or to IPAddress.None with port 0, and the
 * hostname form also connects. Connect overloads narrow from host string to IPAddress to
 * IPEndPoint before the socket connect and set Active. Multicast join and leave pass a
 * MulticastOption at SocketOptionLevel.IP. Receive copies one datagram out of a 10000-byte buffer,
 * and the Send_U0 overloads forward to the socket's send calls, with or without an explicit end
 * point.
 */
package system.Net.Sockets;

import java.net.InetAddress;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.IDisposable;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.Net.OSSOCK;
import system.Objectpeer;

import utils.ByrefPtr;

/**
 * Summary:
 *     Provides User Datagram Protocol (UDP) network services.
 */
public class UdpClient extends Objectpeer implements IDisposable
{

    /**
     * Public and replaceable through set_Client; every operation goes through it, so each needs a
     * non-null socket.
     */
    public socket client;
    /**
     * Set true by Connect(IPEndPoint) and reset by Close.
     */
    protected boolean Active = false;
    
    public static final String AN_iNET = "system";
    
    protected boolean get_Active(){
        return Active;
    }
    
    protected void set_Active(boolean value){
        Active = value;
    }
    //
    // Constructors
    //

    public UdpClient()
    {
        // Binds at once to IPAddress.None with port 0; under the sockets convention port 0 lets
        // the system choose the local port.
        client = new socket(AddressFamily.InterNetwork,SocketType.Dgram,ProtocolType.Udp);
        client.Bind(new IPEndPoint(IPAddress.None, 0));
    }

    /**
     * The range check runs outside the try, so a bad port still throws
     * ArgumentOutOfRangeException; any later failure in creating, resolving or binding becomes a
     * plain socketException without the original exception attached.
     */
    public UdpClient(final int port)
    {
    	
    	if((port < 0) || (port > 65535))
    		throw new ArgumentOutOfRangeException();
    	
    	
    	try{
	    	client = new socket(AddressFamily.InterNetwork, SocketType.Dgram, ProtocolType.Udp);
	    	// The bound address is whatever InetAddress.getLocalHost reports, converted with the
	    	// port by OSSOCK into an IPEndPoint.
	    	InetAddress localaddr = InetAddress.getLocalHost();
    		IPEndPoint ipep = OSSOCK.InetAddressToIPEndPoint(localaddr, port);
    		client.Bind(ipep); 
    	}catch(Exception e){
    		throw new socketException();
    	}
    }


    public UdpClient(IPEndPoint localEP)
    {
        // Null is rejected before a socket is created.
        if(localEP == null) {
           throw new ArgumentNullException();
        }
    	client = new socket(AddressFamily.InterNetwork, SocketType.Dgram, ProtocolType.Udp);
    	client.Bind(localEP);
    }
   
    /**
     * Binds the same way as the no-argument constructor, then goes through Connect(String, int),
     * which repeats the argument checks.
     */
    public UdpClient(String hostname, int port)
    {
    	if((hostname == null) || (hostname.length() == 0))
    		throw new ArgumentNullException();
    	if((port < 0 ) || (port >65535))
    		throw new ArgumentOutOfRangeException();
    	client = new socket(AddressFamily.InterNetwork, SocketType.Dgram, ProtocolType.Udp);
    	client.Bind(new IPEndPoint(IPAddress.None, 0));
    	Connect(hostname, port);
    }

    /**
     * Summary:
     *     Closes the UDP connection.
     */
    public void Close( )
    {
        // Requires client to be set; the socket stays referenced after closing, and Active goes
        // false only if the socket's Close returns normally.
        client.Close();
        Active = false;
    }

    public void Connect(String hostname, int port)
    {
    	if((hostname == null) || (hostname.length() == 0))
    		throw new ArgumentNullException();
    	if((port < 0 ) || (port >65535))
    		throw new ArgumentOutOfRangeException();
    	// hostname is passed to IPAddress.Parse, so it must be a string Parse accepts.
    	Connect(IPAddress.Parse(hostname),port);   	
    }

    public void Connect(IPAddress addr, int port)
    {
    	if(addr == null)
    		throw new ArgumentNullException();
    	if( (port < 0) || (port > 65535) )
    		throw new ArgumentOutOfRangeException();
    	Connect(new IPEndPoint(addr,port));
    }

    public void Connect(IPEndPoint endPoint)
    {
		// Active becomes true only if this connect returns without throwing.
		this.client.Connect(endPoint);
		Active = true;
    }

/**
 * Summary:
 *     Leaves a multicast group.
 * Parameters:
 *   multicastAddr:
 *     The system.Net.IPAddress of the multicast group to leave.
 *     
 * multicastAddr is a null reference (Nothing in Visual Basic).
 */
    public void DropMulticastGroup(IPAddress multicastAddr)
    {
        if(multicastAddr == null)
            throw new ArgumentNullException();        
        // Removes membership with DropMembership at the IP level, the reverse of the AddMembership
        // call in JoinMulticastGroup.
        MulticastOption mul = new MulticastOption(multicastAddr);
        client.SetSocketOption(SocketOptionLevel.IP, SocketOptionName.DropMembership, mul);        
    }

    public void Dispose_IDisposable(){
        Close();
    }

public void JoinMulticastGroup(IPAddress multicastAddr)
{
	if(multicastAddr == null)
        throw new ArgumentNullException();
    MulticastOption mul = new MulticastOption(multicastAddr);
    client.SetSocketOption(SocketOptionLevel.IP,SocketOptionName.AddMembership,mul);
}

/**
 * Joins as the one-argument form does, then sets the TTL through the socket's udpclient field;
 * timeToLive is cast to byte, so 300 becomes 44 and 200 becomes -56.
 */
public void JoinMulticastGroup(IPAddress multicastAddr, int timeToLive) {

	if(multicastAddr == null)
        throw new ArgumentNullException();

	// The null check stays outside the try so it keeps its ArgumentNullException; any failure
	// inside becomes a plain socketException.
	try
    {
        MulticastOption mul = new MulticastOption(multicastAddr);
        client.SetSocketOption(SocketOptionLevel.IP,SocketOptionName.AddMembership,mul);
        client.udpclient.setTTL((byte)timeToLive);
    
    }
    catch(Exception e)
    {
        throw new socketException();
    }
}

/**
 * Receives one datagram into a fixed-size buffer and returns the received bytes.
 */
public byte[] Receive(IPEndPoint remoteEP, ByrefPtr remoteRef)
{
	
	// A single call can hold at most 10000 bytes, since only this buffer is passed to
	// ReceiveFrom_U0.
	int leng=10000;
byte[] buf = new byte[leng];
	
	
     // index is the count of bytes received, and the returned array is trimmed to it, e.g. a
     // 12-byte datagram yields a 12-byte array; remoteEP and remoteRef go to ReceiveFrom_U0
     // unchanged.
     int index = client.ReceiveFrom_U0(buf, remoteEP, remoteRef);
     byte[] data = new byte[index];
     System.arraycopy(buf, 0, data, 0, index);
     
     byte[] bs = new byte[data.length];
		
		for(int i=0; i<bs.length;i++) 
			bs[i]=buf[i];
		return data;
     
}

public int Send_U0(byte[] dgram, int bytes) {

	// Forwards to the socket's Send_U0 without an end point, passing null as its last argument.
	return client.Send_U0(dgram,bytes,null);
}

/**
 * Validates like Connect, parses hostname with IPAddress.Parse and delegates to the end-point
 * overload, so this form needs no earlier Connect.
 */
public int Send_U0(byte[] dgram, int bytes, String hostname, int port)
{

	if((hostname == null) || (hostname.length() == 0))
		throw new ArgumentNullException();
	if((port < 0 ) || (port >65535))
		throw new ArgumentOutOfRangeException();
	
    IPEndPoint ipep = new IPEndPoint(IPAddress.Parse(hostname), port);	
    return Send_U0(dgram,bytes, ipep);    
}

public int Send_U0(byte[] dgram, int bytes, IPEndPoint endPoint)
{   
    // Sends bytes bytes of dgram starting at offset 0 to endPoint, passing null through to
    // SendTo_U0.
    return client.SendTo_U0(dgram,0,bytes,null,endPoint);
}
    
    public String ToString(){
    	return "System.Net.Sockets.UdpClient";
    }


public socket get_Client(){
    return client;
}

public void set_Client(socket sock){
    client = sock;
}



}
