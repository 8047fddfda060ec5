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
		assumeTrue(TestContextFactory.serverReachable());
	}

	@Test
	public void commandsReaderAdapterAndTransaction()
	{
		OdbcConnection conn = new OdbcConnection("Database=inet;Pooling=false");
		conn.Open();
		try
		{
			new OdbcCommand("drop table if exists j33", conn).ExecuteNonQuery();
			new OdbcCommand("create table j33 (id int primary key, name varchar(20))", conn).ExecuteNonQuery();
			OdbcCommand insert = new OdbcCommand("insert into j33 (id, name) values (@id, @name)", conn);
			insert.get_Parameters().Add("@id", OdbcType.Int).set_Value(new system.Int32(1));
			insert.get_Parameters().Add("@name", OdbcType.VarChar).set_Value("a");
			assertEquals(1, insert.ExecuteNonQuery());
			assertEquals(42, Convert.ToInt32(new OdbcCommand("select 41 + 1", conn).ExecuteScalar()));

			OdbcDataReader reader = new OdbcCommand("select id, name from j33", conn).ExecuteReader();
			assertTrue(reader.Read());
			assertEquals("a", reader.GetString(1));
			assertFalse(reader.Read());
			reader.Close();

			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, name from j33", conn);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "j33");
			DataTable table = ds.get_Tables().get_Item("j33");
			table.get_Rows().get_Item(0).set_Item("name", "b");
			OdbcCommand update = new OdbcCommand("update j33 set name = @name where id = @id", conn);
			update.get_Parameters().Add("@name", OdbcType.VarChar, 20, "name");
			update.get_Parameters().Add("@id", OdbcType.Int, 4, "id");
			adapter.set_UpdateCommand(update);
			adapter.Update(table.Select());
			if (conn.get_State().value__ != ConnectionState.Open.value__)
				conn.Open();
			assertEquals("b", Convert.ToString(new OdbcCommand("select name from j33", conn).ExecuteScalar()));

			OdbcTransaction tx = conn.BeginTransaction();
			new OdbcCommand("insert into j33 (id, name) values (2, 'c')", conn, tx).ExecuteNonQuery();
			tx.Rollback();
			assertEquals(1, Convert.ToInt32(new OdbcCommand("select count(*) from j33", conn).ExecuteScalar()));
		}
		finally
		{
			conn.Close();
		}
	}

	private static int count(OdbcConnection conn)
	{
		if (conn.get_State().value__ != ConnectionState.Open.value__)
			conn.Open();
		return Convert.ToInt32(new OdbcCommand("select count(*) from j33", conn).ExecuteScalar());
	}

	@Test
	public void updateOfDataSetTableWritesItsRows()
	{
		OdbcConnection conn = new OdbcConnection("Database=inet;Pooling=false");
		conn.Open();
		try
		{
			new OdbcCommand("drop table if exists j33", conn).ExecuteNonQuery();
			new OdbcCommand("create table j33 (id int primary key, name varchar(20))", conn).ExecuteNonQuery();
			new OdbcCommand("insert into j33 (id, name) values (1, 'a')", conn).ExecuteNonQuery();
			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, name from j33", conn);
			OdbcCommand insert = new OdbcCommand("insert into j33 (id, name) values (@id, @name)", conn);
			insert.get_Parameters().Add("@id", OdbcType.Int, 4, "id");
			insert.get_Parameters().Add("@name", OdbcType.VarChar, 20, "name");
			adapter.set_InsertCommand(insert);
			OdbcCommand delete = new OdbcCommand("delete from j33 where id = @id", conn);
			delete.get_Parameters().Add("@id", OdbcType.Int, 4, "id").set_SourceVersion(system.Data.DataRowVersion.Original);
			adapter.set_DeleteCommand(delete);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "j33");
			DataTable table = ds.get_Tables().get_Item("j33");
			table.get_Rows().get_Item(0).Delete();
			table.get_Rows().Add(new Object[] {new system.Int32(2), "b"});
			assertEquals(2, adapter.Update(ds, "j33"));
			assertFalse(ds.HasChanges());
			assertEquals(1, count(conn));

			OdbcTransaction tx = conn.BeginTransaction();
			new OdbcCommand("insert into j33 (id, name) values (3, 'c')", conn, tx).ExecuteNonQuery();
			tx.Rollback();
			new OdbcCommand("insert into j33 (id, name) values (4, 'd')", conn).ExecuteNonQuery();
		}
		finally
		{
			conn.Close();
		}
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
			new OdbcCommand("drop table if exists j33", conn).ExecuteNonQuery();
			new OdbcCommand("create table j33 (id int primary key, name varchar(20), qty bigint)", conn).ExecuteNonQuery();
			new OdbcCommand("insert into j33 (id, name, qty) values (1, 'a', 5)", conn).ExecuteNonQuery();
			new OdbcCommand("insert into j33 (id, name) values (2, null)", conn).ExecuteNonQuery();
			new OdbcCommand("insert into j33 (id, name, qty) values (3, 'c', 6)", conn).ExecuteNonQuery();
			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, name, qty from j33", conn);
			new OdbcCommandBuilder(adapter);
			DataSet ds = new DataSet();
			adapter.Fill(ds, "j33");
			DataTable table = ds.get_Tables().get_Item("j33");
			table.get_Rows().get_Item(0).Delete();
			// the row's original NULLs are matched through the "is null" flags of the WHERE clause
			table.get_Rows().get_Item(1).set_Item("name", "b");
			table.get_Rows().Add(new Object[] {new system.Int32(4), "d", new system.Int64(7)});
			assertEquals(3, adapter.Update(ds, "j33"));
			assertFalse(ds.HasChanges());
			if (conn.get_State().value__ != ConnectionState.Open.value__)
				conn.Open();
			assertEquals("b", Convert.ToString(new OdbcCommand("select name from j33 where id = 2", conn).ExecuteScalar()));
			assertEquals(7, Convert.ToInt32(new OdbcCommand("select qty from j33 where id = 4", conn).ExecuteScalar()));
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
			new OdbcCommand("drop table if exists j33d", conn).ExecuteNonQuery();
			new OdbcCommand("create table j33d (d timestamp)", conn).ExecuteNonQuery();
			OdbcCommand insert = new OdbcCommand("insert into j33d (d) values (@d)", conn);
			insert.get_Parameters().Add("@d", OdbcType.DateTime).set_Value(new system.DateTime(2021, 3, 4, 5, 6, 7));
			assertEquals(1, insert.ExecuteNonQuery());
			assertEquals("2021-03-04 05:06:07", Convert.ToString(new OdbcCommand("select to_char(d, 'YYYY-MM-DD HH24:MI:SS') from j33d", conn).ExecuteScalar()));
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
			new OdbcCommand("drop table if exists j33k", conn).ExecuteNonQuery();
			new OdbcCommand("create table j33k (id int, part int, primary key (id, part))", conn).ExecuteNonQuery();
			new OdbcCommand("insert into j33k (id, part) values (1, 1), (1, 2)", conn).ExecuteNonQuery();
			OdbcDataAdapter adapter = new OdbcDataAdapter("select id, part from j33k", conn);
			adapter.set_MissingSchemaAction(system.Data.MissingSchemaAction.AddWithKey);
			DataSet ds = new DataSet();
			assertEquals(2, adapter.Fill(ds, "j33k"));
			assertEquals(2, ds.get_Tables().get_Item("j33k").get_PrimaryKey().length);
		}
		finally
		{
			conn.Close();
		}
	}

	@Test(expected = system.InvalidOperationException.class)
	public void databaseMissingFromConfigIsRefused()
	{
		new OdbcConnection("Database=nosuchdb;Pooling=false").Open();
	}
}
