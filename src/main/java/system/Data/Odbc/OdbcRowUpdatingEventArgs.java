/*
 * Carries the row, command, statement type and table mapping for a row about to be updated, and
 * lets the command be read and replaced as an OdbcCommand.
 */
package system.Data.Odbc;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatingEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;

//System.Object
//	System.EventArgs
//		System.Data.Common.RowUpdatingEventArgs
public class OdbcRowUpdatingEventArgs extends RowUpdatingEventArgs// System.Data.Common.RowUpdatingEventArgs
{
	public static final String AN_iNET = "system.data";
	
	
	public OdbcRowUpdatingEventArgs() {
		super();
	}
	
	public OdbcRowUpdatingEventArgs(DataRow row, IDbCommand command,
			StatementType statementType, DataTableMapping tableMapping) {

		super(row, command, statementType, tableMapping);
	}
	
	/**
	 * A command that is not an OdbcCommand throws ClassCastException at this cast.
	 */
	public OdbcCommand get_Command_OdbcRowUpdatingEventArgs() {
		OdbcCommand cmd = (OdbcCommand)super.get_Command();
		return  cmd;
	}
	
	/**
	 * Because this setter accepts only an OdbcCommand, the cast in
	 * get_Command_OdbcRowUpdatingEventArgs holds for commands set here.
	 */
	public void set_Command(OdbcCommand value) {
		super.set_Command(value);
	}
}
