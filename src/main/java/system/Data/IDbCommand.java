/*
 * Declares a disposable command tied to a connection and optionally a transaction. Callers set its
 * text, type, timeout and parameters, and may Prepare or Cancel it. It runs through
 * ExecuteNonQuery for an int, ExecuteReader for a reader (with or without a CommandBehavior), or
 * ExecuteScalar for a single Object.
 */
package system.Data;

import system.IDisposable;

public interface IDbCommand extends IDisposable
{
	public static final String AN_iNET = "system.data";

    int get_CommandTimeout_IDbCommand();
    void set_CommandTimeout_IDbCommand(int value);

    CommandType get_CommandType_IDbCommand();
    void set_CommandType_IDbCommand(CommandType value);

    IDbConnection get_Connection_IDbCommand();
    void set_Connection_IDbCommand(IDbConnection value);

    String get_CommandText_IDbCommand();
    void   set_CommandText_IDbCommand(String value);

    IDataParameterCollection get_Parameters_IDbCommand();
    void Prepare_IDbCommand();

    IDbTransaction get_Transaction_IDbCommand();
    void set_Transaction_IDbCommand(IDbTransaction value);

    UpdateRowSource get_UpdatedRowSource_IDbCommand();
    void set_UpdatedRowSource_IDbCommand(UpdateRowSource value);

    void Cancel_IDbCommand();

    /**
     * Returns IDbDataParameter, which adds precision, scale and size to IDataParameter.
     */
    IDbDataParameter CreateParameter_IDbCommand();

                 int ExecuteNonQuery_IDbCommand();
    IDataReader ExecuteReader_IDbCommand();
    IDataReader ExecuteReader_IDbCommand(CommandBehavior behavior);

    Object ExecuteScalar_IDbCommand();
}
