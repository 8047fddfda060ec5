/*
 * Declares a disposable transaction that reports its connection and isolation level and ends
 * through Commit or Rollback.
 */
package system.Data;

import system.IDisposable;

public interface IDbTransaction extends IDisposable
{
	public static final String AN_iNET = "system.data";

    IDbConnection get_Connection_IDbTransaction();
    IsolationLevel get_IsolationLevel_IDbTransaction();

    void Commit_IDbTransaction();
    void Rollback_IDbTransaction();
}
