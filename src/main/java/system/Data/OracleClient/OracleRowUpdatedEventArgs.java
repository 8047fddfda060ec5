package system.Data.OracleClient;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatedEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;

/**
 * Provides data for the RowUpdated event.
 */
public class OracleRowUpdatedEventArgs extends RowUpdatedEventArgs {
    public final static String  AN_iNET = "system.data.oracleclient";
    
	/**
	 * <summary>
	 * Creates an instance of the
	 * <see cref='System.Data.OracleClient.OracleRowUpdatedEventArgs'/> class.
	 * </summary>
	 */

	public OracleRowUpdatedEventArgs( 
			DataRow row, 
			IDbCommand command, 
			StatementType statementType,
			DataTableMapping tableMapping) {
		super(row, command, statementType, tableMapping);
    }
    /**
     * <summary>
     * Return the command executed when <see cref='System.Data.Common.DataAdapter.Update(System.Data.DataSet)'/>  called.
     * </summary>
     */
     public OracleCommand get_Command_OracleRowUpdatedEventArgs () {
        // Throws ClassCastException if the base class holds a command of another type. A null
        // command is returned as null.
        return (OracleCommand) super.get_Command();
    }

    public OracleRowUpdatedEventArgs( )
    {
        super();
    }

}
