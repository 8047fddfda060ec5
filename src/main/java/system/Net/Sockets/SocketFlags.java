/*
 * Defines the socket flag values as shared SocketFlags instances of system.Enum, each built
 * through the long constructor with a fixed number.
 */
package system.Net.Sockets;

public final class SocketFlags extends system.Enum
{
    public static final String AN_iNET = "system";
    public static final SocketFlags DontRoute = new SocketFlags(4);		
	public static final SocketFlags MaxIOVectorLength = new SocketFlags(16);				  
	public static final SocketFlags OutOfBand = new SocketFlags(1);	
	public static final SocketFlags Partial = new SocketFlags(32768); 
	public static final SocketFlags Peek = new SocketFlags(2);
	public static final SocketFlags None = new SocketFlags(0);
	
    /**
     * Both constructors set the inherited type field to 3 after the system.Enum constructor runs.
     */
    public SocketFlags(){
    	super();
    	this.type = 3;
    }
    
    public SocketFlags(long lgValue){
    	super (lgValue);
    	this.type = 3;
    }
   
  
}
