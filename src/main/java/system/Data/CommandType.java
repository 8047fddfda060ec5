/*
 * Names three command kinds as Enum instances, with values 1, 4 and 512.
 */
package system.Data;

public class CommandType
extends system.Enum 
{
	
	public static CommandType Text = new CommandType( 1 );
    public static CommandType StoredProcedure = new CommandType( 4 );
    public static CommandType TableDirect = new CommandType( 512 );
    public static final String AN_iNET = "system.data";
    
	public CommandType () {
	}

	public CommandType( long val ){
		super( val );
	}

}
