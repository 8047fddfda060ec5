/*
 * Extends the adapter contract with four command slots (select, insert, update and delete), each
 * read and replaced through an IDbCommand getter and setter pair.
 */
package system.Data;

public interface IDbDataAdapter extends IDataAdapter
{
	public static final String AN_iNET = "system.data";
	

    IDbCommand get_SelectCommand_IDbDataAdapter();
    void set_SelectCommand_IDbDataAdapter(IDbCommand command);

    IDbCommand get_InsertCommand_IDbDataAdapter();
    void set_InsertCommand_IDbDataAdapter(IDbCommand command);

    IDbCommand get_UpdateCommand_IDbDataAdapter();
    void set_UpdateCommand_IDbDataAdapter(IDbCommand command);

    IDbCommand get_DeleteCommand_IDbDataAdapter();
    void set_DeleteCommand_IDbDataAdapter(IDbCommand command);
}
