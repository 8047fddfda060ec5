/*
 * Carries the state of one row before its update command runs, with the row, statement type and
 * table mapping fixed at construction. Unlike RowUpdatedEventArgs it lets handlers replace the
 * command through set_Command, as well as set errors and status. Status starts as
 * UpdateStatus.Continue through its field initializer, which neither constructor overrides.
 */
package system.Data.Common;

import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;
import system.Data.UpdateStatus;
import system.EventArgs;

public abstract class RowUpdatingEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";
    protected IDbCommand command;
    /**
     * Holds a java.lang.Exception, whereas RowUpdatedEventArgs stores a system.exception.
     */
    private Exception errors;
    private DataRow row;
    private StatementType statementType;
    private UpdateStatus status = UpdateStatus.Continue;
    private DataTableMapping tableMapping;

    public RowUpdatingEventArgs()
    {
    }

    public RowUpdatingEventArgs(DataRow dataRow, IDbCommand command, StatementType statementType, DataTableMapping tableMapping)
    {
        row = dataRow;
        this.command = command;
        this.statementType = statementType;
        this.tableMapping = tableMapping;
    }

    public IDbCommand get_Command()
    {
        return command;
    }

    public void set_Command(IDbCommand cmd)
    {
        command = cmd;
    }

    public Exception get_Errors()
    {
        return errors;
    }

    public void set_Errors(Exception error)
    {
        errors = error;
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
