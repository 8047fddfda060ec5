/*
 * people() builds a Club DataSet with a People table keyed on Id and two accepted rows. Each test
 * writes the DataSet to a StringWriter with WriteXml and reads the text back with ReadXml into a
 * new or cloned DataSet. The checks cover the DataSet name, column types, keys, a relation with
 * its constraint, a table name containing a space, and the row states and original values carried
 * by a diffgram.
 */
package system.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.Convert;
import system.Type;
import system.IO.StringReader;
import system.IO.StringWriter;

/**
 * WriteXml with its schema and ReadXml into a new DataSet give the same tables, keys, rows
 * and values; a diffgram carries a modified row's original value.
 */
public class DataSetXmlTest
{
	private static DataSet people()
	{
		DataSet ds = new DataSet("Club");
		DataTable table = ds.get_Tables().Add("People");
		table.get_Columns().Add("Id", Type.GetType("System.Int32", "mscorlib"));
		table.get_Columns().Add("Name", Type.GetType("System.String", "mscorlib"));
		table.set_PrimaryKey(new DataColumn[] {table.get_Columns().get_Item("Id")});
		table.get_Rows().Add(new Object[] {1, "Ann"});
		table.get_Rows().Add(new Object[] {2, "Bob"});
		// AcceptChanges makes both rows Unchanged, so a later edit gives a diffgram with exactly
		// one modified row.
		ds.AcceptChanges();
		return ds;
	}

	@Test
	public void writeWithSchemaAndReadBack()
	{
		DataSet ds = people();
		StringWriter text = new StringWriter();
		// WriteSchema embeds the schema ahead of the data, which is what lets the copy get back
		// the Int32 type and the primary key checked below.
		ds.WriteXml(text, XmlWriteMode.WriteSchema);
		assertTrue(text.ToString().contains("<Name>Bob</Name>"));

		DataSet copy = new DataSet();
		copy.ReadXml(new StringReader(text.ToString()));
		assertEquals("Club", copy.get_DataSetName());
		DataTable table = copy.get_Tables().get_Item("People");
		assertEquals(2, table.get_Rows().get_Count());
		assertEquals("System.Int32", table.get_Columns().get_Item("Id").get_DataType().get_FullName());
		assertEquals(1, table.get_PrimaryKey().length);
		assertEquals("Bob", table.get_Rows().Find(2).get_Item("Name"));
	}

	@Test
	public void relationBetweenKeyedTablesReadsBack()
	{
		DataSet ds = people();
		DataTable orders = ds.get_Tables().Add("Orders");
		orders.get_Columns().Add("OrderId", Type.GetType("System.String", "mscorlib"));
		orders.get_Columns().Add("PersonId", Type.GetType("System.Int32", "mscorlib"));
		orders.set_PrimaryKey(new DataColumn[] {orders.get_Columns().get_Item("OrderId")});
		// Adding the relation also puts a foreign-key constraint on Orders, which must survive the
		// round trip.
		ds.get_Relations().Add("PersonOrders", ds.get_Tables().get_Item("People").get_Columns().get_Item("Id"), orders.get_Columns().get_Item("PersonId"));
		orders.get_Rows().Add(new Object[] {"A1", 2});
		StringWriter text = new StringWriter();
		ds.WriteXml(text, XmlWriteMode.WriteSchema);

		DataSet copy = new DataSet();
		copy.ReadXml(new StringReader(text.ToString()));
		DataRelation relation = copy.get_Relations().get_Item("PersonOrders");
		assertEquals("People", relation.get_ParentTable().get_TableName());
		// Orders' first constraint reads back under the name Constraint1.
		assertEquals("Constraint1", copy.get_Tables().get_Item("Orders").get_Constraints().get_Item(0).get_ConstraintName());
		assertEquals("A1", copy.get_Tables().get_Item("People").get_Rows().Find(2).GetChildRows(relation)[0].get_Item("OrderId"));
	}

	@Test
	public void encodedTableNameReadsBack()
	{
		DataSet ds = new DataSet("Club");
		// "Club Members" contains a space, so the table name has to be encoded on write and
		// decoded on read to be found again.
		DataTable table = ds.get_Tables().Add("Club Members");
		table.get_Columns().Add("Name", Type.GetType("System.String", "mscorlib"));
		table.get_Rows().Add(new Object[] {"Ann"});
		StringWriter text = new StringWriter();
		// No schema is written here, so ReadXml infers the table and column from the elements.
		ds.WriteXml(text);

		DataSet copy = new DataSet();
		copy.ReadXml(new StringReader(text.ToString()));
		assertEquals("Ann", copy.get_Tables().get_Item("Club Members").get_Rows().get_Item(0).get_Item("Name"));
	}

	@Test
	public void diffgramKeepsOriginalValue()
	{
		DataSet ds = people();
		ds.get_Tables().get_Item("People").get_Rows().Find(2).set_Item("Name", "Bea");
		StringWriter text = new StringWriter();
		ds.WriteXml(text, XmlWriteMode.DiffGram);

		// Clone gives the target DataSet the schema without the rows, and ReadXml in DiffGram mode
		// then fills in rows with their states.
		DataSet copy = ds.Clone();
		copy.ReadXml(new StringReader(text.ToString()), XmlReadMode.DiffGram);
		DataRow row = copy.get_Tables().get_Item("People").get_Rows().Find(2);
		assertEquals(DataRowState.Modified.value__, row.get_RowState().value__);
		assertEquals("Bea", row.get_Item("Name"));
		// The diffgram carries Bob as the original value next to the current value Bea.
		assertEquals("Bob", row.get_Item("Name", DataRowVersion.Original));
		assertEquals(DataRowState.Unchanged.value__, copy.get_Tables().get_Item("People").get_Rows().Find(1).get_RowState().value__);
		assertEquals(1, Convert.ToInt32(copy.get_Tables().get_Item("People").get_Rows().Find(1).get_Item("Id")));
	}
}
