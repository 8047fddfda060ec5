/*
 * Carries the state of one row after its update command has run. The row, command, statement type
 * and table mapping are fixed at construction, while errors, the affected-record count and status
 * stay writable for whoever handles the event. Status starts as UpdateStatus.Continue in both
 * constructors, so an unhandled event leaves it there. Subclasses supply the concrete type and
 * reach the command through its protected field.
 */
package system.Data.Common;

import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;
import system.Data.UpdateStatus;
import system.EventArgs;
import system.exception;

public abstract class RowUpdatedEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";
	/**
	 * No setter exists here, so after construction this changes only through subclass code.
	 */
	protected IDbCommand command;
    private exception errors;
    private int recordsAffected;
    private DataRow row;
    private StatementType statementType;
    private UpdateStatus status;
    private DataTableMapping tableMapping;

    public RowUpdatedEventArgs()
    {
        status = UpdateStatus.Continue;
    }

    public RowUpdatedEventArgs(DataRow dataRow, IDbCommand command, StatementType statementType, DataTableMapping tableMapping)
    {
        status = UpdateStatus.Continue;
        row = dataRow;
        this.command = command;
        this.statementType = statementType;
        this.tableMapping = tableMapping;
    }

    public IDbCommand get_Command()
    {
        return command;
    }

    public exception get_Errors()
    {
        return errors;
    }

    public void set_Errors(exception error)
    {
        errors = error;
    }

    public int get_RecordsAffected()
    {
        return recordsAffected;
    }

    public void set_RecordsAffected(int recordsAffected1)
    {
        recordsAffected = recordsAffected1;
    }

    public DataRow get_Row()
    {
        return row;
    }
    
    public StatementType get_StatementType()
    {
        return statementType;
    }

    public UpdateStatus get_Status()
    {
        return status;
    }

    public void set_Status(UpdateStatus status1)
    {
        status = status1;
    }

    public DataTableMapping get_TableMapping()
    {
        return tableMapping;
    }
}
