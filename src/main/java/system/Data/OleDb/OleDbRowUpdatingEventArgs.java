/*
 * Row-updating event arguments whose state lives in RowUpdatingEventArgs. The typed getter casts
 * the stored command to OleDbCommand and throws ClassCastException for any other IDbCommand type.
 */
package system.Data.OleDb;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatingEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;

public final class OleDbRowUpdatingEventArgs extends RowUpdatingEventArgs {

	

	public final static String AN_iNET = "system.data";

	
	public OleDbRowUpdatingEventArgs() {
	}
	
	public OleDbRowUpdatingEventArgs(DataRow row, IDbCommand command,
			StatementType statementType, DataTableMapping tableMapping) {
		super(row, command, statementType, tableMapping);

	}

	public IDbCommand get_Command() {
		return super.get_Command();
	}

	public OleDbCommand get_Command_OleDbRowUpdatingEventArgs() {
		return (OleDbCommand) this.get_Command();
	}

	public void set_Command(IDbCommand value) {
		super.set_Command(value);
	}

	public void set_Command(OleDbCommand value) {
		// The upcast makes this call resolve to the IDbCommand overload; without it, the call
		// would pick this same method again and recurse without end.
		this.set_Command((IDbCommand) value);
	}
}
