/*
 * Each test starts from a fresh table with two rows, inserted through @id and @name parameters on
 * a newly opened connection, and closes that connection afterwards. The tests read rows with a
 * data reader, count rows through a scalar query, fill a DataSet and write its edits back through
 * a command builder, raise info messages on the connection, and roll back an insert. Class setup
 * binds the JNDI name that the connection looks up, but only once the server has answered.
 */
package system.Data.SqlClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import system.Convert;
import system.Data.DataRow;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.TestContextFactory;

/**
 * SqlClient against PostgreSQL through the JNDI name "BizAgiJava": commands with @name
 * parameters, a data reader, Fill and Update through a SqlCommandBuilder, and a rolled back
 * transaction. Skipped when the server does not answer.
 */
public class SqlClientTest
{
	/**
	 * Opened again before each test and closed after it; count() and every test run their commands
	 * on it.
	 */
	private SqlConnection conn;

	@BeforeClass
	public static void bind()
	{
		// A failed assumption in class setup marks every test skipped instead of failed, and it
		// stops install from running.
		assumeTrue(TestContextFactory.serverReachable());
		TestContextFactory.install("BizAgiJava");
	}

	@Before
	public void open()
	{
		// The connection string holds no driver; unboundNameGivesItsMessage shows that Open fails
		// when the JNDI binding is gone.
		conn = new SqlConnection("Data Source=127.0.0.1;Initial Catalog=inet;User ID=inet;Password=inet");
		conn.Open();
		// Dropping the table first means rows left by an earlier run or test never reach this one.
		new SqlCommand("drop table if exists sqlclient_test", conn).ExecuteNonQuery();
		new SqlCommand("create table sqlclient_test (id int primary key, name varchar(20))", conn).ExecuteNonQuery();
		// Inserts id 1 with name "n1" and id 2 with "n2"; every test depends on exactly these two
		// rows.
		for (int id = 1; id <= 2; id++)
		{
			SqlCommand insert = new SqlCommand("insert into sqlclient_test (id, name) values (@id, @name)", conn);
			insert.get_Parameters().Add("@id", new system.Int32(id));
			insert.get_Parameters().Add("@name", "n" + id);
			// ExecuteNonQuery returns the number of affected rows, so 1 shows that both
			// placeholders were bound.
			assertEquals(1, insert.ExecuteNonQuery());
		}
	}

	@After
	public void close()
	{
		// If the constructor in open() threw, conn was never assigned and stays null.
		if (conn != null)
			conn.Close();
	}

	private int count()
	{
		// PostgreSQL returns count(*) as a bigint, so the scalar is converted to an int, not cast.
		return Convert.ToInt32(new SqlCommand("select count(*) from sqlclient_test", conn).ExecuteScalar());
	}

	@Test
	public void readerReturnsInsertedRows()
	{
		SqlDataReader reader = new SqlCommand("select id, name from sqlclient_test order by id", conn).ExecuteReader();
		// The reader starts before the first row, so Read must come before any GetInt32 or
		// GetString.
		assertTrue(reader.Read());
		assertEquals(1, reader.GetInt32(0));
		assertEquals("n1", reader.GetString(1));
		assertTrue(reader.Read());
		assertEquals("n2", reader.GetString(1));
		// A third Read that returns false proves the table holds only the two rows.
		assertFalse(reader.Read());
		reader.Close();
	}

	/**
	 * Stays -1 unless the RowUpdated handler runs; adapterFillsAndWritesBack expects 1.
	 */
	private int updatedCount = -1;

	/**
	 * Looked up by name and parameter types through MethodInfo.GetMethodInfo to build the event
	 * handler.
	 */
	public void onRowUpdated(Object sender, SqlRowUpdatedEventArgs e)
	{
		updatedCount = e.get_RecordsAffected();
	}

	@Test
	public void adapterFillsAndWritesBack()
	{
		SqlDataAdapter adapter = new SqlDataAdapter("select id, name from sqlclient_test", conn);
		// Constructing the builder on the adapter is enough for Update to get its write commands;
		// the reference is then dropped.
		new SqlCommandBuilder(adapter);
		adapter.add_RowUpdated(new SqlRowUpdatedEventHandler(this, system.Reflection.MethodInfo.GetMethodInfo(this, "onRowUpdated", new Class[] { Object.class, SqlRowUpdatedEventArgs.class })));
		DataSet ds = new DataSet();
		adapter.Fill(ds, "sqlclient_test");
		DataTable table = ds.get_Tables().get_Item("sqlclient_test");
		assertEquals(2, table.get_Rows().get_Count());
		// Select returns every matching row; [0] takes the only row with id 2.
		DataRow row = table.Select("id = 2")[0];
		row.set_Item("name", "changed");
		// Only row 2 has changed, so one update runs and RowUpdated reports 1 affected record.
		adapter.Update(ds, "sqlclient_test");
		SqlCommand check = new SqlCommand("select name from sqlclient_test where id = @id", conn);
		check.get_Parameters().Add("@id", new system.Int32(2));
		assertEquals("changed", Convert.ToString(check.ExecuteScalar()));
		assertEquals(1, updatedCount);
	}

	/**
	 * JUnit makes a new instance for each test, so the count starts at 0 in the info-message test.
	 */
	private int infoMessages = 0;

	public void onInfoMessage(Object sender, SqlInfoMessageEventArgs e)
	{
		infoMessages++;
	}

	@Test
	public void infoMessageReachesEachHandlerAndOneCanBeRemoved()
	{
		// One MethodInfo serves two separate handler objects that share the same target and
		// method.
		system.Reflection.MethodInfo method = system.Reflection.MethodInfo.GetMethodInfo(this, "onInfoMessage", new Class[] { Object.class, SqlInfoMessageEventArgs.class });
		SqlInfoMessageEventHandler first = new SqlInfoMessageEventHandler(this, method);
		conn.add_InfoMessage(first);
		conn.add_InfoMessage(new SqlInfoMessageEventHandler(this, method));
		// With both handlers subscribed, one raise takes the count from 0 to 2.
		conn.OnInfoMessage(new SqlInfoMessageEventArgs());
		assertEquals(2, infoMessages);
		// Removing by the reference to first leaves the second handler, so the next raise adds
		// only 1, giving 3.
		conn.remove_InfoMessage(first);
		conn.OnInfoMessage(new SqlInfoMessageEventArgs());
		assertEquals(3, infoMessages);
	}

	@Test
	public void updateWritesAddedAndDeletedRowsOnce()
	{
		SqlDataAdapter adapter = new SqlDataAdapter("select id, name from sqlclient_test order by id", conn);
		new SqlCommandBuilder(adapter);
		DataSet ds = new DataSet();
		adapter.Fill(ds, "sqlclient_test");
		DataTable table = ds.get_Tables().get_Item("sqlclient_test");
		// NewRow only builds a detached row with the table's columns; it becomes an insert only
		// after Rows.Add.
		DataRow row = table.NewRow();
		row.set_Item("id", new system.Int32(3));
		row.set_Item("name", "n3");
		table.get_Rows().Add(row);
		// The select orders by id, so row 0 is id 1; Delete marks it for a delete on the next
		// Update.
		table.get_Rows().get_Item(0).Delete();
		adapter.Update(ds, "sqlclient_test");
		assertFalse(ds.HasChanges());
		// Row 1 is put back behind the adapter's back. If the delete were still pending, the
		// second Update would remove it again, and a pending insert of id 3 would hit the primary
		// key, so a count of 3 proves both changes were written once.
		new SqlCommand("insert into sqlclient_test (id, name) values (1, 'back')", conn).ExecuteNonQuery();
		adapter.Update(ds, "sqlclient_test");
		assertEquals(3, count());
	}

	@Test
	public void keyFillReadsCompositeKey()
	{
		new SqlCommand("drop table if exists sqlclient_keys", conn).ExecuteNonQuery();
		new SqlCommand("create table sqlclient_keys (id int, part int, primary key (id, part))", conn).ExecuteNonQuery();
		SqlDataAdapter adapter = new SqlDataAdapter("select id, part from sqlclient_keys", conn);
		// AddWithKey makes Fill read key columns; without it PrimaryKey stays empty. The table has
		// no rows, yet Fill still builds the schema.
		adapter.set_MissingSchemaAction(system.Data.MissingSchemaAction.AddWithKey);
		DataSet ds = new DataSet();
		adapter.Fill(ds, "sqlclient_keys");
		// The composite key gives two key columns, id and part.
		assertEquals(2, ds.get_Tables().get_Item("sqlclient_keys").get_PrimaryKey().length);
	}

	@Test
	public void unboundNameGivesItsMessage()
	{
		// The binding is kept in source so it can be restored after Open finds nothing to look up.
		Object source = TestContextFactory.BINDINGS.remove("BizAgiJava");
		try
		{
			new SqlConnection("Data Source=127.0.0.1;Initial Catalog=inet").Open();
			fail("opened without a data source");
		}
		catch (SqlException e)
		{
			assertEquals("BizAgiJava", e.get_Message());
		}
		finally
		{
			// BINDINGS is accessed through the class and shared, so it is restored even when the
			// assertion fails.
			TestContextFactory.BINDINGS.put("BizAgiJava", source);
		}
	}

	@Test
	public void rolledBackTransactionLeavesNoRow()
	{
		SqlTransaction tx = conn.BeginTransaction();
		// Passing the transaction to the command runs the insert inside it.
		SqlCommand insert = new SqlCommand("insert into sqlclient_test (id, name) values (@id, @name)", conn, tx);
		insert.get_Parameters().Add("@id", new system.Int32(3));
		insert.get_Parameters().Add("@name", "n3");
		insert.ExecuteNonQuery();
		tx.Rollback();
		// count() runs on the same connection after Rollback, so only the two setup rows remain.
		assertEquals(2, count());
	}
}
