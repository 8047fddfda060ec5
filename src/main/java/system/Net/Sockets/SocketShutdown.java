/*
 * Wraps the three shutdown directions as system.Enum instances: Receive is 0, Send 1 and Both 2.
 */
package system.Net.Sockets;

public class SocketShutdown extends system.Enum
{
    public static final String AN_iNET = "system";
    public static final SocketShutdown Both = new SocketShutdown(2);
    public static final SocketShutdown Receive = new SocketShutdown(0);					  
    public static final SocketShutdown Send = new SocketShutdown(1);
	
    /**
     * Constructors set the inherited type field to 3.
     */
    public SocketShutdown(){
    	super();
    	this.type = 3;
    }
    
    public SocketShutdown(long lgValue){
    	super (lgValue);
    	this.type = 3;
    }
    
}
