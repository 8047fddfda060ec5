/*
 * Checks pooling of Odbc connections by casting their dbcon field to PooledConnection, which gives
 * access to the underlying JDBC connection. Both tests cap the pool at one connection. The second
 * open must therefore either reuse the first physical connection or wait and be refused.
 */
package system.Data.Pool;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import org.junit.Test;

import system.InvalidOperationException;
import system.Data.TestContextFactory;
import system.Data.Odbc.OdbcConnection;

/**
 * With pooling on, a closed Odbc connection goes back to the pool and the next open gets
 * the same physical connection. Skipped when the server does not answer.
 */
public class PoolTest
{
	@Test
	public void secondOpenReusesPooledConnection()
	{
		assumeTrue(TestContextFactory.serverReachable());
		OdbcConnection first = new OdbcConnection("Database=inet;Pooling=true;Max Pool Size=1");
		first.Open();
		// The cast relies on Pooling=true making dbcon a PooledConnection.
		java.sql.Connection physical = ((PooledConnection) first.dbcon).getPhysicalConnection();
		first.Close();
		OdbcConnection second = new OdbcConnection("Database=inet;Pooling=true;Max Pool Size=1");
		second.Open();
		// assertSame checks identity, so the pool must hand out the very same JDBC object again.
		assertSame(physical, ((PooledConnection) second.dbcon).getPhysicalConnection());
		second.Close();
	}

	@Test
	public void fullPoolRefusesAfterTheWait()
	{
		assumeTrue(TestContextFactory.serverReachable());
		// Connect Timeout bounds how long the second open waits for a free slot before giving up.
		String connection = "Database=inet;Pooling=true;Max Pool Size=1;Connect Timeout=1";
		OdbcConnection first = new OdbcConnection(connection);
		first.Open();
		try
		{
			// The first connection still holds the only slot, so this Open must throw
			// InvalidOperationException.
			new OdbcConnection(connection).Open();
			fail("second connection lent from a full pool");
		}
		catch (InvalidOperationException e)
		{
		}
		finally
		{
			// Closing returns the slot to the pool for later tests.
			first.Close();
		}
	}
}
