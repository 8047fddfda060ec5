/*
 * Names connection states as Enum instances: Closed is 0, and the others are distinct powers of
 * two from 1 to 16, each in its own bit.
 */
package system.Data;

/**
** Represents the state of Connection
**/
public class ConnectionState
extends system.Enum 
{
	
	
	
    /**
    ** Closed
    **/
    public static ConnectionState Closed = new ConnectionState(0);
    
    /**
    ** Open
    **/
    public static ConnectionState Open = new ConnectionState(1);
    
    /**
    ** Connecting
    **/
    public static ConnectionState Connecting = new ConnectionState(2);
    
    /**
    ** Executing
    **/
    public static ConnectionState Executing = new ConnectionState(4);
    
    /**
    ** Fetching
    **/
    public static ConnectionState Fetching = new ConnectionState(8);
    
    /**
    ** Broken
    **/
    public static ConnectionState Broken = new ConnectionState(16);

    public static final String AN_iNET = "system.data";
    
	public ConnectionState () {
	}
	
	/**
	 * Stores the given numeric state in the Enum base.
	 */
	public ConnectionState( long value ){
		super ( value );
	}  
};
