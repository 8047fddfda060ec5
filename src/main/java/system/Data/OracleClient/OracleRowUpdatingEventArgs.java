/*
 * Event data for the row-updating event that narrows the base command to OracleCommand: the getter
 * casts what the base class holds, and the setter accepts only an OracleCommand before storing it
 * in the base.
 */
package system.Data.OracleClient;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatingEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;

/**
 * Provides data for the RowUpdating event.
 */
public class OracleRowUpdatingEventArgs extends RowUpdatingEventArgs {
       public final static String  AN_iNET = "system.data.oracleclient";
       
       /**
	 * Constructor
	 */
    public OracleRowUpdatingEventArgs( 
        DataRow row, 
        IDbCommand command, 
        StatementType statementType,
        DataTableMapping tableMapping) 
                {
        super(row, command, statementType, tableMapping);
    }
    
    /**
	 * Returns the command as an OracleCommand.
	 */
    public OracleCommand get_Command_OracleRowUpdatingEventArgs () {
        // If a different IDbCommand type was stored through the base class, this cast throws
        // ClassCastException.
        return (OracleCommand)super.get_Command();
    }

    /**
	 * Set function
	 */    
    public  void set_Command (OracleCommand value) {

       super.set_Command(value);
    }
    /**
	 * Default constructor
	 */    
    public  OracleRowUpdatingEventArgs() {
        super();
    }
}
