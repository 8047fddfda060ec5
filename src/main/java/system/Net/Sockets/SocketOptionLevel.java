/*
 * Wraps the four option levels as system.Enum instances; IP, Socket and Tcp carry the same numbers
 * as the int level constants in SocketOption.
 */
package system.Net.Sockets;

public class SocketOptionLevel extends system.Enum
{
    public static final String AN_iNET = "system";
    public static final SocketOptionLevel IP = new SocketOptionLevel(0);
    public static final SocketOptionLevel Socket = new SocketOptionLevel(65535);
	public static final SocketOptionLevel Tcp = new SocketOptionLevel(6);
	public static final SocketOptionLevel Udp = new SocketOptionLevel(17);
	
    /**
     * Each constructor sets the inherited type field to 3.
     */
    public SocketOptionLevel(){
    	super();
    	this.type = 3;
    }
    
    public SocketOptionLevel(long lgValue){
    	super (lgValue);
    	this.type = 3;
    }
   
}
