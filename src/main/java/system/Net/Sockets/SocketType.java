/*
 * Wraps socket types as system.Enum instances; TcpClient and TcpListener create Stream sockets and
 * UdpClient creates Dgram sockets.
 */
package system.Net.Sockets;

public class SocketType extends system.Enum
{
    public static final String AN_iNET = "system";
    public static final SocketType Dgram = new SocketType(2);
    public static final SocketType Rdm = new SocketType(4);
	public static final SocketType Raw = new SocketType(3);
	public static final SocketType Seqpacket = new SocketType(5);
	public static final SocketType Stream = new SocketType(1);	
	public static final SocketType Unknown = new SocketType(-1);	
	
	
	
    public SocketType(){
    	super();
    	this.type = 3;
    }
    
    /**
     * Unlike the sibling enums, this constructor runs the implicit no-argument superclass
     * constructor and then assigns the inherited value__ field directly.
     */
    public SocketType(long lgValue){
    	value__ = lgValue;
    	this.type = 3;
    }
   
}
