/*
 * Declares a disposable connection configured by a connection string. It reports its state,
 * timeout and database, and opens, closes or switches database. It creates commands and starts
 * transactions with either a default or a given isolation level.
 */
package system.Data;

import system.IDisposable;

public interface IDbConnection extends IDisposable
{
	public static final String AN_iNET = "system.data";


    String get_ConnectionString_IDbConnection();
    void   set_ConnectionString_IDbConnection(String value);

    int get_ConnectionTimeout_IDbConnection();

    String get_Database_IDbConnection();

    ConnectionState get_State_IDbConnection();

    IDbTransaction	   BeginTransaction_IDbConnection();
    IDbTransaction     BeginTransaction_IDbConnection(IsolationLevel il);
    void               Close_IDbConnection();
    void               ChangeDatabase_IDbConnection(String databaseName);
    IDbCommand         CreateCommand_IDbConnection();
    void               Open_IDbConnection();
}
