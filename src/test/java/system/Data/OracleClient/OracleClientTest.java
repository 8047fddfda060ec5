/*
 * Tests the Oracle value types without a database, then runs OracleCommand, OracleTransaction and
 * OracleDataAdapter over SQL that also runs on the bound PostgreSQL data source. openWithNewTable
 * is the shared entry for every database test: it skips when the server is down, binds the data
 * source, opens a connection and recreates oracle_test without a key, and the caller must close
 * the connection. Parameters are written :name in the SQL and added by name without the colon.
 */
package system.Data.OracleClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import org.junit.Test;

import system.Convert;
import system.Data.TestContextFactory;

/**
 * The Oracle value types, and an OracleCommand with parameters run against the
 * PostgreSQL data source bound as "BizAgiJava" (its SQL is portable; no Oracle server runs
 * here).
 */
public class OracleClientTest
{
	@Test
	public void numberArithmeticAndComparison()
	{
		// Results print without trailing zeros: 2+3 gives 5, 5/2 gives 2.5 and the square root of
		// 9 gives 3.
		assertEquals("5", OracleNumber.Add(new OracleNumber(2), new OracleNumber(3)).ToString());
		assertEquals("2.5", OracleNumber.Divide(new OracleNumber(5), new OracleNumber(2)).ToString());
		assertEquals("3", OracleNumber.Sqrt(new OracleNumber(9)).ToString());
		assertTrue(OracleNumber.LessThan(new OracleNumber(-1), new OracleNumber(1)).get_IsTrue());
		// A Null operand makes the sum Null.
		assertTrue(OracleNumber.Add(OracleNumber.Null, new OracleNumber(1)).get_IsNull());
		// -1/7 prints with 39 significant digits in exponent form.
		assertEquals("-1.42857142857142857142857142857142857142E-1", OracleNumber.Divide(new OracleNumber(-1), new OracleNumber(7)).ToString());
		// Equal values hash alike however they were computed.
		assertEquals(new OracleNumber(2).GetHashCode(), OracleNumber.Add(new OracleNumber(1), new OracleNumber(1)).GetHashCode());
	}

	@Test
	public void dateTimeAndStringComparison()
	{
		OracleDateTime early = new OracleDateTime(2020, 1, 31);
		OracleDateTime late = new OracleDateTime(2021, 6, 1);
		assertTrue(OracleDateTime.LessThan(early, late).get_IsTrue());
		assertEquals(2021, late.get_Year());
		assertTrue(OracleString.LessThan(new OracleString("abc"), new OracleString("abd")).get_IsTrue());
		// Comparing with OracleString.Null gives a Null result rather than false.
		assertTrue(OracleString.Equals(new OracleString("x"), OracleString.Null).get_IsNull());
	}

	@Test
	public void commandWithParametersOnPortableSql()
	{
		OracleConnection conn = openWithNewTable();
		try
		{
			OracleCommand insert = new OracleCommand("insert into oracle_test (id, name) values (:id, :name)", conn);
			insert.get_Parameters().Add("id", new system.Int32(7));
			insert.get_Parameters().Add("name", "seven");
			assertEquals(1, insert.ExecuteNonQuery());
			assertEquals("seven", Convert.ToString(new OracleCommand("select name from oracle_test where id = 7", conn).ExecuteScalar()));
		}
		finally
		{
			conn.Close();
		}
	}

	@Test
	public void commitEndsTransactionAndSelectBindsNamedParameter()
	{
		OracleConnection conn = openWithNewTable();
		try
		{
			OracleTransaction tx = conn.BeginTransaction();
			new OracleCommand("insert into oracle_test (id, name) values (1, 'one')", conn, tx).ExecuteNonQuery();
			tx.Commit();
			new OracleCommand("insert into oracle_test (id, name) values (2, 'two')", conn).ExecuteNonQuery();
			OracleCommand select = new OracleCommand("select name from oracle_test where id = :id", conn);
			select.get_Parameters().Add("id", new system.Int32(2));
			assertEquals("two", Convert.ToString(select.ExecuteScalar()));
		}
		finally
		{
			conn.Close();
		}
	}

	/** A commit that the database refuses throws; a Rollback then ends the transaction. */
	@Test
	public void aRefusedCommitThrowsAndRollbackEndsTheTransaction()
	{
		OracleConnection conn = openWithNewTable();
		try
		{
			// A deferred unique constraint is checked only at commit, so both inserts of id 1
			// succeed and Commit is the step that fails.
			new OracleCommand("alter table oracle_test add unique (id) deferrable initially deferred", conn).ExecuteNonQuery();
			OracleTransaction tx = conn.BeginTransaction();
			new OracleCommand("insert into oracle_test (id, name) values (1, 'one')", conn, tx).ExecuteNonQuery();
			new OracleCommand("insert into oracle_test (id, name) values (1, 'uno')", conn, tx).ExecuteNonQuery();
			try
			{
				tx.Commit();
				fail("the commit was refused");
			}
			catch (OracleException e)
			{
				// After the failed commit, Rollback still ends the transaction, so the next insert
				// runs outside it and only row 2 is counted.
				tx.Rollback();
			}
			assertEquals(1, new OracleCommand("insert into oracle_test (id, name) values (2, 'two')", conn).ExecuteNonQuery());
			assertEquals("1", Convert.ToString(new OracleCommand("select count(*) from oracle_test", conn).ExecuteScalar()));
		}
		finally
		{
			conn.Close();
		}
	}

	/** A transaction begun through IDbConnection holds its statements until it ends. */
	@Test
	public void rollbackOfATransactionBegunThroughIDbConnectionUndoesItsInsert()
	{
		OracleConnection conn = openWithNewTable();
		try
		{
			// The interface method returns an IDbTransaction, cast back to OracleTransaction for
			// the command.
			system.Data.IDbTransaction tx = conn.BeginTransaction_IDbConnection();
			new OracleCommand("insert into oracle_test (id, name) values (1, 'one')", conn, (OracleTransaction) tx).ExecuteNonQuery();
			tx.Rollback_IDbTransaction();
			assertEquals("0", Convert.ToString(new OracleCommand("select count(*) from oracle_test", conn).ExecuteScalar()));
		}
		finally
		{
			conn.Close();
		}
	}

	@Test
	public void fillFromStartRecordReadsTheSelectedRows()
	{
		OracleConnection conn = openWithNewTable();
		try
		{
			new OracleCommand("insert into oracle_test (id, name) values (1, 'one')", conn).ExecuteNonQuery();
			new OracleCommand("insert into oracle_test (id, name) values (2, 'two')", conn).ExecuteNonQuery();
			system.Data.DataSet ds = new system.Data.DataSet();
			// Fill from start record 0 with a maximum of 0 reads every row, and returns the 2 rows
			// added.
			assertEquals(2, new OracleDataAdapter("select id, name from oracle_test", conn).Fill(ds, 0, 0, "oracle_test"));
			assertEquals(2, ds.get_Tables().get_Item("oracle_test").get_Rows().get_Count());
		}
		finally
		{
			conn.Close();
		}
	}
	@Test
	public void updateWithParameterizedInsertLeavesRowsWithoutErrors()
	{
		OracleConnection conn = openWithNewTable();
		try
		{
			system.Data.DataSet ds = new system.Data.DataSet();
			// The table is built by hand with columns matching the select, so both rows are new
			// and Update runs the insert for each.
			system.Data.DataTable table = ds.get_Tables().Add("oracle_test");
			table.get_Columns().Add("id", system.Type.GetType("System.Int32", "mscorlib"));
			table.get_Columns().Add("name", system.Type.GetType("System.String", "mscorlib"));
			table.get_Rows().Add(new Object[] {new system.Int32(1), "one"});
			table.get_Rows().Add(new Object[] {new system.Int32(2), "two"});
			OracleDataAdapter adapter = new OracleDataAdapter("select id, name from oracle_test", conn);
			OracleCommand insert = new OracleCommand("insert into oracle_test (id, name) values (:id, :name)", conn);
			// Each parameter takes its value from the named column, id or name, of the row being
			// inserted.
			insert.get_Parameters().Add(new OracleParameter("id", OracleType.Int32, 4, "id"));
			insert.get_Parameters().Add(new OracleParameter("name", OracleType.VarChar, 20, "name"));
			adapter.set_InsertCommand(insert);
			assertEquals(2, adapter.Update(ds, "oracle_test"));
			// No row was given an error by the update.
			assertFalse(table.get_HasErrors());
		}
		finally
		{
			conn.Close();
		}
	}

	private static OracleConnection openWithNewTable()
	{
		assumeTrue(TestContextFactory.serverReachable());
		TestContextFactory.install("BizAgiJava");
		OracleConnection conn = new OracleConnection("Data Source=inet;User Id=inet;Password=inet");
		conn.Open();
		new OracleCommand("drop table if exists oracle_test", conn).ExecuteNonQuery();
		// The table has no primary key, so the refused-commit test adds its own constraint.
		new OracleCommand("create table oracle_test (id int, name varchar(20))", conn).ExecuteNonQuery();
		return conn;
	}
}
