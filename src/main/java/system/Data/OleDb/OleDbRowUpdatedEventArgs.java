/*
 * Row-updated event arguments that hand all of their state to RowUpdatedEventArgs. The typed
 * getter casts the stored command to OleDbCommand and throws ClassCastException when it holds
 * another IDbCommand type.
 */
package system.Data.OleDb;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatedEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;

public final class OleDbRowUpdatedEventArgs extends RowUpdatedEventArgs {

	public final static String AN_iNET = "system.data";

	public OleDbRowUpdatedEventArgs() {
	}
	
	public OleDbRowUpdatedEventArgs(DataRow row, IDbCommand command,
			StatementType statementType, DataTableMapping tableMapping) {
		super(row, command, statementType, tableMapping);

	}

	public IDbCommand get_Command() {
		return super.get_Command();
	}

	public OleDbCommand get_Command_OleDbRowUpdatedEventArgs() {	
		return (OleDbCommand) this.get_Command();
	}

}
