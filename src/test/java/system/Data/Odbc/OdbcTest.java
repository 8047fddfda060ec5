/*
 * Runs OdbcConnection, OdbcCommand, OdbcDataReader, OdbcDataAdapter, OdbcCommandBuilder and
 * OdbcTransaction against a live database named inet, chosen by the Database key of the connection
 * string. Each test drops and recreates its own table, so no test depends on another's rows,
 * though they share table names. Every connection is closed in a finally block. After Update the
 * tests reopen the connection if it is not open, and the count helper does the same.
 */
package system.Data.Odbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import system.Convert;
import system.Data.ConnectionState;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.TestContextFactory;

/**
 * Odbc against PostgreSQL, with driver, URL and credentials taken from
 * home/config/iado.config for the database "inet". Skipped when the server does not answer.
 */
public class OdbcTest
{
	@BeforeClass
	public static void server()
	{
		// assumeTrue marks every test in the class skipped, not failed, when the server cannot be
		// reached.
		assumeTrue(TestContextFactory.serverReachable());
	}

	@Test
	public void commandsReaderAdapterAndTransaction()
	{
		OdbcConnection conn = new OdbcConnection("Database=inet;Pooling=false");
		conn.Open();
		try
		{
			new OdbcCommand("drop table if exists odbc_test", conn).ExecuteNonQuery();
			new OdbcCommand("create table odbc_test (id int primary key, name varchar(20))", conn).ExecuteNonQuery();
			// Parameters are written with @ in the SQL and added under the same names.
			OdbcCommand insert = new OdbcCommand("insert into odbc_test (id, name) values (@id, @name)", conn);
			insert.get_Parameters().Add("@id", OdbcType.Int).set_Value(new system.Int32(1));
			insert.get_Parameters().Add("@name", OdbcType.VarChar).set_Value("a");
			// ExecuteNonQuery returns the number of affected rows, here the one inserted row.
			assertEquals(1, insert.ExecuteNonQuery());
			// ExecuteScalar returns the single value 42, converted to int.
			assertEquals(42, Convert.ToInt32(new OdbcCommand("select 41 + 1", conn).ExecuteScalar()));

			OdbcDataReader reader = new OdbcCommand("select id, name from odbc_test", conn).ExecuteReader();
			assertTrue(reader.get_HasRows());
			assertTrue(reader.Read());
			assertEquals("a", reader.GetString(1));
			// Read returns false after the only row, yet HasRows stays true for a reader that had
			// rows.
			assertFalse(reader.Read());
			assertTrue(reader.get_HasRows());
			reader.Close();
			reader = new OdbcCommand("select id from odbc_test where id < 0", conn).ExecuteReader();
			// A query matching no row gives HasRows false before any Read.
			assertFalse(reader.get_HasRows());
			reader.Close();

			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, name from odbc_test", conn);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "odbc_test");
			DataTable table = ds.get_Tables().get_Item("odbc_test");
			// Changing the name marks the filled row modified, which Update then sends.
			table.get_Rows().get_Item(0).set_Item("name", "b");
			OdbcCommand update = new OdbcCommand("update odbc_test set name = @name where id = @id", conn);
			// This Add overload takes a size and a source column, so each parameter reads its
			// value from that column of the row being updated.
			update.get_Parameters().Add("@name", OdbcType.VarChar, 20, "name");
			update.get_Parameters().Add("@id", OdbcType.Int, 4, "id");
			adapter.set_UpdateCommand(update);
			// Update is given the rows from table.Select() rather than the data set.
			adapter.Update(table.Select());
			if (conn.get_State().value__ != ConnectionState.Open.value__)
				conn.Open();
			assertEquals("b", Convert.ToString(new OdbcCommand("select name from odbc_test", conn).ExecuteScalar()));

			// The insert runs inside the transaction and Rollback undoes it, so the count stays 1.
			OdbcTransaction tx = conn.BeginTransaction();
			new OdbcCommand("insert into odbc_test (id, name) values (2, 'c')", conn, tx).ExecuteNonQuery();
			tx.Rollback();
			assertEquals(1, Convert.ToInt32(new OdbcCommand("select count(*) from odbc_test", conn).ExecuteScalar()));
		}
		finally
		{
			conn.Close();
		}
	}

	/**
	 * Returns the row count of odbc_test, opening conn first if it is not open, which also serves
	 * a connection that was never opened.
	 */
	private static int count(OdbcConnection conn)
	{
		if (conn.get_State().value__ != ConnectionState.Open.value__)
			conn.Open();
		return Convert.ToInt32(new OdbcCommand("select count(*) from odbc_test", conn).ExecuteScalar());
	}

	@Test
	public void updateOfDataSetTableWritesItsRows()
	{
		OdbcConnection conn = new OdbcConnection("Database=inet;Pooling=false");
		conn.Open();
		try
		{
			new OdbcCommand("drop table if exists odbc_test", conn).ExecuteNonQuery();
			new OdbcCommand("create table odbc_test (id int primary key, name varchar(20))", conn).ExecuteNonQuery();
			new OdbcCommand("insert into odbc_test (id, name) values (1, 'a')", conn).ExecuteNonQuery();
			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, name from odbc_test", conn);
			OdbcCommand insert = new OdbcCommand("insert into odbc_test (id, name) values (@id, @name)", conn);
			insert.get_Parameters().Add("@id", OdbcType.Int, 4, "id");
			insert.get_Parameters().Add("@name", OdbcType.VarChar, 20, "name");
			adapter.set_InsertCommand(insert);
			OdbcCommand delete = new OdbcCommand("delete from odbc_test where id = @id", conn);
			// The delete reads the row's Original id, the version a deleted row still has.
			delete.get_Parameters().Add("@id", OdbcType.Int, 4, "id").set_SourceVersion(system.Data.DataRowVersion.Original);
			adapter.set_DeleteCommand(delete);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "odbc_test");
			DataTable table = ds.get_Tables().get_Item("odbc_test");
			table.get_Rows().get_Item(0).Delete();
			table.get_Rows().Add(new Object[] {new system.Int32(2), "b"});
			// Update returns 2, one delete of id 1 and one insert of id 2; the changes are then
			// accepted, so HasChanges is false and the table holds one row.
			assertEquals(2, adapter.Update(ds, "odbc_test"));
			assertFalse(ds.HasChanges());
			assertEquals(1, count(conn));

			// Insert 3 is rolled back and insert 4 runs outside a transaction, so a fresh
			// connection counts 2 rows, ids 2 and 4.
			OdbcTransaction tx = conn.BeginTransaction();
			new OdbcCommand("insert into odbc_test (id, name) values (3, 'c')", conn, tx).ExecuteNonQuery();
			tx.Rollback();
			new OdbcCommand("insert into odbc_test (id, name) values (4, 'd')", conn).ExecuteNonQuery();
		}
		finally
		{
			conn.Close();
		}
		// other is never opened here; count opens it.
		OdbcConnection other = new OdbcConnection("Database=inet;Pooling=false");
		try
		{
			assertEquals(2, count(other));
		}
		finally
		{
			other.Close();
		}
	}

	@Test
	public void updateThroughCommandBuilderWritesItsRows()
	{
		OdbcConnection conn = new OdbcConnection("Database=inet;Pooling=false");
		conn.Open();
		try
		{
			new OdbcCommand("drop table if exists odbc_test", conn).ExecuteNonQuery();
			new OdbcCommand("create table odbc_test (id int primary key, name varchar(20), qty bigint)", conn).ExecuteNonQuery();
			new OdbcCommand("insert into odbc_test (id, name, qty) values (1, 'a', 5)", conn).ExecuteNonQuery();
			// qty is left out, so row 2 holds null in both name and qty.
			new OdbcCommand("insert into odbc_test (id, name) values (2, null)", conn).ExecuteNonQuery();
			new OdbcCommand("insert into odbc_test (id, name, qty) values (3, 'c', 6)", conn).ExecuteNonQuery();
			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, name, qty from odbc_test", conn);
			// Constructing the builder on the adapter is enough for Update to get its insert,
			// update and delete commands; none is set by hand.
			new OdbcCommandBuilder(adapter);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "odbc_test");
			DataTable table = ds.get_Tables().get_Item("odbc_test");
			table.get_Rows().get_Item(0).Delete();
			// the row's original NULLs are matched through the "is null" flags of the WHERE clause
			table.get_Rows().get_Item(1).set_Item("name", "b");
			table.get_Rows().Add(new Object[] {new system.Int32(4), "d", new system.Int64(7)});
			// Three changes are sent: delete of id 1, update of id 2 and insert of id 4.
			assertEquals(3, adapter.Update(ds, "odbc_test"));
			assertFalse(ds.HasChanges());
			if (conn.get_State().value__ != ConnectionState.Open.value__)
				conn.Open();
			assertEquals("b", Convert.ToString(new OdbcCommand("select name from odbc_test where id = 2", conn).ExecuteScalar()));
			assertEquals(7, Convert.ToInt32(new OdbcCommand("select qty from odbc_test where id = 4", conn).ExecuteScalar()));
			// Rows 2, 3 and 4 remain.
			assertEquals(3, count(conn));
		}
		finally
		{
			conn.Close();
		}
	}

	@Test
	public void dateTimeParameterKeepsDateAndTime()
	{
		OdbcConnection conn = new OdbcConnection("Database=inet;Pooling=false");
		conn.Open();
		try
		{
			new OdbcCommand("drop table if exists odbc_dates", conn).ExecuteNonQuery();
			new OdbcCommand("create table odbc_dates (d timestamp)", conn).ExecuteNonQuery();
			OdbcCommand insert = new OdbcCommand("insert into odbc_dates (d) values (@d)", conn);
			// The parameter must keep both date and time down to the second, checked by formatting
			// the column with to_char.
			insert.get_Parameters().Add("@d", OdbcType.DateTime).set_Value(new system.DateTime(2021, 3, 4, 5, 6, 7));
			assertEquals(1, insert.ExecuteNonQuery());
			assertEquals("2021-03-04 05:06:07", Convert.ToString(new OdbcCommand("select to_char(d, 'YYYY-MM-DD HH24:MI:SS') from odbc_dates", conn).ExecuteScalar()));
		}
		finally
		{
			conn.Close();
		}
	}

	@Test
	public void keyFillReadsCompositeKey()
	{
		OdbcConnection conn = new OdbcConnection("Database=inet;Pooling=false");
		conn.Open();
		try
		{
			new OdbcCommand("drop table if exists odbc_keys", conn).ExecuteNonQuery();
			new OdbcCommand("create table odbc_keys (id int, part int, primary key (id, part))", conn).ExecuteNonQuery();
			new OdbcCommand("insert into odbc_keys (id, part) values (1, 1), (1, 2)", conn).ExecuteNonQuery();
			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, part from odbc_keys", conn);
			// AddWithKey makes Fill also read the primary key, here both id and part.
			adapter.set_MissingSchemaAction(system.Data.MissingSchemaAction.AddWithKey);
			DataSet ds = new DataSet();
			// Fill returns the number of rows added, 2.
			assertEquals(2, adapter.Fill(ds, "odbc_keys"));
			assertEquals(2, ds.get_Tables().get_Item("odbc_keys").get_PrimaryKey().length);
		}
		finally
		{
			conn.Close();
		}
	}

	@Test(expected = system.InvalidOperationException.class)
	public void databaseMissingFromConfigIsRefused()
	{
		// Open must refuse nosuchdb with InvalidOperationException.
		new OdbcConnection("Database=nosuchdb;Pooling=false").Open();
	}
}
