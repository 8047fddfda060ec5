/*
 * Integration tests of the OleDb classes against a local PostgreSQL server, covering parameterized
 * commands, a data reader, a data adapter with a command builder, transactions and column type
 * mapping. Each test drops and recreates the table oledb_test, so the tests share that table and
 * must not run concurrently. The class setup skips every test when the server does not answer, and
 * it installs the connection string before any connection is opened.
 */
package system.Data.OleDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import system.Convert;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.TestContextFactory;

/**
 * OleDb against PostgreSQL; the connection string itself is the JNDI name of the data
 * source. Skipped when the server does not answer.
 */
public class OleDbTest
{
	private static final String CONNECTION = "Provider=PostgreSQL;Data Source=127.0.0.1;Initial Catalog=inet";

	@BeforeClass
	public static void bind()
	{
		// assumeTrue makes JUnit skip the class rather than fail it, and it must run before
		// install.
		assumeTrue(TestContextFactory.serverReachable());
		TestContextFactory.install(CONNECTION);
	}

	private static int count(OleDbConnection conn)
	{
		// ExecuteScalar returns the count as an object, which Convert turns into an int.
		return Convert.ToInt32(new OleDbCommand("select count(*) from oledb_test", conn).ExecuteScalar());
	}

	@Test
	public void commandsReaderAdapterAndTransaction()
	{
		OleDbConnection conn = new OleDbConnection(CONNECTION);
		conn.Open();
		try
		{
			new OleDbCommand("drop table if exists oledb_test", conn).ExecuteNonQuery();
			new OleDbCommand("create table oledb_test (id int primary key, name varchar(20))", conn).ExecuteNonQuery();
			// The two ? markers are filled from the parameters in the order they are added.
			OleDbCommand insert = new OleDbCommand("insert into oledb_test (id, name) values (?, ?)", conn);
			insert.get_Parameters().Add("id", new system.Int32(1));
			insert.get_Parameters().Add("name", "a");
			assertEquals(1, insert.ExecuteNonQuery());

			OleDbDataReader reader = new OleDbCommand("select id, name from oledb_test", conn).ExecuteReader();
			assertTrue(reader.get_HasRows());
			assertTrue(reader.Read());
			assertEquals("a", reader.GetString(1));
			assertFalse(reader.Read());
			reader.Close();

			OleDbDataAdapter adapter = new OleDbDataAdapter("select id, name from oledb_test", conn);
			// Building the builder attaches it to the adapter so that Update can generate the
			// UPDATE statement; the object itself is not kept.
			new OleDbCommandBuilder(adapter);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "oledb_test");
			DataTable table = ds.get_Tables().get_Item("oledb_test");
			table.get_Rows().get_Item(0).set_Item("name", "b");
			adapter.Update(ds, "oledb_test");
			// The state is checked because the next command needs an open connection after Update.
			if (conn.get_State().value__ != system.Data.ConnectionState.Open.value__)
				conn.Open();
			assertEquals("b", Convert.ToString(new OleDbCommand("select name from oledb_test", conn).ExecuteScalar()));

			OleDbTransaction tx = conn.BeginTransaction();
			OleDbCommand second = new OleDbCommand("insert into oledb_test (id, name) values (2, 'c')", conn, tx);
			second.ExecuteNonQuery();
			// Rolling back discards row 2, so only the row from the first insert remains and the
			// count is 1.
			tx.Rollback();
			assertEquals(1, count(conn));
		}
		finally
		{
			conn.Close();
		}
	}

	@Test
	public void keyFillAndSchemaOnlyReaderKeepLaterWork()
	{
		OleDbConnection conn = new OleDbConnection(CONNECTION);
		// A second connection only sees committed rows, so it shows whether conn's later insert
		// was committed.
		OleDbConnection other = new OleDbConnection(CONNECTION);
		conn.Open();
		other.Open();
		try
		{
			new OleDbCommand("drop table if exists oledb_test", conn).ExecuteNonQuery();
			new OleDbCommand("create table oledb_test (id int, part int, name varchar(20), primary key (id, part))", conn).ExecuteNonQuery();
			OleDbDataAdapter adapter = new OleDbDataAdapter("select id, part, name from oledb_test", conn);
			// With AddWithKey, Fill also reads the primary key, and both columns of the composite
			// key appear, so its length is 2.
			adapter.set_MissingSchemaAction(system.Data.MissingSchemaAction.AddWithKey);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "oledb_test");
			assertEquals(2, ds.get_Tables().get_Item("oledb_test").get_PrimaryKey().length);

			// After a schema-only reader is closed, the following insert must still be committed,
			// since other counts it.
			new OleDbCommand("select id from oledb_test", conn).ExecuteReader(system.Data.CommandBehavior.SchemaOnly).Close();
			new OleDbCommand("insert into oledb_test (id, part) values (1, 1)", conn).ExecuteNonQuery();
			assertEquals(1, count(other));
		}
		finally
		{
			conn.Close();
			other.Close();
		}
	}

	@Test
	public void updateAcceptsAddedRowAndLeavesConnectionOpen()
	{
		OleDbConnection conn = new OleDbConnection(CONNECTION);
		conn.Open();
		try
		{
			new OleDbCommand("drop table if exists oledb_test", conn).ExecuteNonQuery();
			new OleDbCommand("create table oledb_test (id int primary key, name varchar(20))", conn).ExecuteNonQuery();
			OleDbDataAdapter adapter = new OleDbDataAdapter("select id, name from oledb_test", conn);
			new OleDbCommandBuilder(adapter);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "oledb_test");
			DataTable table = ds.get_Tables().get_Item("oledb_test");
			table.get_Rows().Add(new Object[] {new system.Int32(1), "a"});
			// Update inserts the added row and then accepts it, so HasChanges is false; the
			// connection was opened by the caller and stays open.
			adapter.Update(ds, "oledb_test");
			assertFalse(ds.HasChanges());
			assertEquals(system.Data.ConnectionState.Open.value__, conn.get_State().value__);
			assertEquals(1, count(conn));

			OleDbTransaction tx = conn.BeginTransaction();
			new OleDbCommand("insert into oledb_test (id, name) values (2, 'b')", conn, tx).ExecuteNonQuery();
			tx.Commit();
			// One row was committed in a transaction and one was inserted without a transaction;
			// after Close, a new connection must count all three.
			new OleDbCommand("insert into oledb_test (id, name) values (3, 'c')", conn).ExecuteNonQuery();
		}
		finally
		{
			conn.Close();
		}
		OleDbConnection other = new OleDbConnection(CONNECTION);
		other.Open();
		try
		{
			assertEquals(3, count(other));
		}
		finally
		{
			other.Close();
		}
	}

	@Test
	public void bigintColumnTypeIsInt64()
	{
		// bigint maps to Int64 whether the column's Java class name is given or is an empty
		// string.
		assertEquals("system.Int64", system.Data.TypeConversion.TypeConvertByClassName("java.lang.Long", "bigint"));
		// OleDbDataReader passes no class name
		assertEquals("system.Int64", system.Data.TypeConversion.TypeConvertByClassName("", "bigint"));
	}
}
