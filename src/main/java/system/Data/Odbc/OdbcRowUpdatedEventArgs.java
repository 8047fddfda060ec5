/*
 * Carries the row, command, statement type and table mapping of a row that has just been updated;
 * RowUpdatedEventArgs stores all four.
 */
package system.Data.Odbc;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatedEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;

//System.Object
//	System.EventArgs
//		System.Data.Common.RowUpdatedEventArgs
public class OdbcRowUpdatedEventArgs extends RowUpdatedEventArgs// System.Data.Common.RowUpdatedEventArgs
{
	
	public static final String AN_iNET = "system.data";
	
	public OdbcRowUpdatedEventArgs() {
		super();
	}
	
	public OdbcRowUpdatedEventArgs(DataRow row, IDbCommand command,
			StatementType statementType, DataTableMapping tableMapping) {
		super(row, command, statementType, tableMapping);
	}

	
	/**
	 * Casts the base command, so a non-ODBC command throws ClassCastException here, and a null
	 * command returns null.
	 */
	public OdbcCommand get_Command_OdbcRowUpdatedEventArgs() {
		return (OdbcCommand) (super.get_Command());
	}
}
