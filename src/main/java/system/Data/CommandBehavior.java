/*
 * Defines command behavior options as named instances of system.Enum, each holding a numeric
 * value. Every value except Default (0) is a distinct power of two, from 1 up to 0x20, so each
 * option occupies its own bit.
 */
package system.Data;

/**
** Represents available options for the command behavior
**/
public class CommandBehavior
extends system.Enum 
{
	

    /**
    ** Default
    **/
    public static CommandBehavior Default = new CommandBehavior(0);

    /**
    ** SingleResult
    **/
    public static CommandBehavior SingleResult = new CommandBehavior(1);

    /**
    ** SchemaOnly
    **/
    public static CommandBehavior SchemaOnly = new CommandBehavior(2);

    /**
    ** KeyInfo
    **/
    public static CommandBehavior KeyInfo = new CommandBehavior(4);
    
    /**
    ** SingleRow
    **/
    public static CommandBehavior SingleRow = new CommandBehavior(8);
    
    /**
    ** SequentialAccess
    **/
    public static CommandBehavior SequentialAccess = new CommandBehavior(0x10);
    
    /**
    ** CloseConnection
    **/
    public static CommandBehavior CloseConnection = new CommandBehavior(0x20);

    public static final String AN_iNET = "system.data";
    
	public CommandBehavior () {
	}
	
	/**
	 * Passes the numeric option value to the Enum base.
	 */
	public CommandBehavior ( long value ){
		super ( value );
	}
    
};
