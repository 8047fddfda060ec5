/*
 * setUp runs before every test and builds a Shop DataSet. Categories and Products are keyed on Id
 * and joined by the CategoryProducts relation; Total computes Price * Qty, and Value sums its
 * child rows' Totals. AcceptChanges marks every seeded row Unchanged, so each test sees only its
 * own edits. The tests cover Select expressions, DataView, change tracking, key and foreign-key
 * constraints, Merge, ImportRow, aggregates over UInt64 and Int64 values, and overflow.
 */
package system.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import system.Convert;
import system.Type;

/**
 * An in-memory DataSet with a primary key, a relation and computed columns; Select, a
 * DataView, AcceptChanges/RejectChanges and the unique constraint.
 */
public class DataSetTest
{
	private DataSet ds;
	private DataTable categories;
	private DataTable products;

	/**
	 * Types are resolved by their CLR names in the "mscorlib" assembly.
	 */
	private static Type type(String name)
	{
		return Type.GetType(name, "mscorlib");
	}

	@Before
	public void setUp()
	{
		ds = new DataSet("Shop");
		categories = ds.get_Tables().Add("Categories");
		categories.get_Columns().Add("Id", type("System.Int32"));
		categories.get_Columns().Add("Name", type("System.String"));
		categories.set_PrimaryKey(new DataColumn[] {categories.get_Columns().get_Item("Id")});
		products = ds.get_Tables().Add("Products");
		products.get_Columns().Add("Id", type("System.Int32"));
		products.get_Columns().Add("CategoryId", type("System.Int32"));
		products.get_Columns().Add("Name", type("System.String"));
		products.get_Columns().Add("Price", type("System.Double"));
		products.get_Columns().Add("Qty", type("System.Int32"));
		products.get_Columns().Add("Total", type("System.Double"), "Price * Qty");
		products.set_PrimaryKey(new DataColumn[] {products.get_Columns().get_Item("Id")});
		ds.get_Relations().Add("CategoryProducts", categories.get_Columns().get_Item("Id"), products.get_Columns().get_Item("CategoryId"));
		// Sum(Child.Total) reaches Total through the child relation, which was added before this
		// column.
		categories.get_Columns().Add("Value", type("System.Double"), "Sum(Child.Total)");
		// Row arrays give values only for the stored columns; Total and Value are computed.
		categories.get_Rows().Add(new Object[] {1, "Tools"});
		categories.get_Rows().Add(new Object[] {2, "Food"});
		products.get_Rows().Add(new Object[] {1, 1, "Hammer", 12.5, 2});
		products.get_Rows().Add(new Object[] {2, 1, "Saw", 30.0, 1});
		products.get_Rows().Add(new Object[] {3, 2, "Apple", 0.5, 10});
		products.get_Rows().Add(new Object[] {4, 2, "Cheese", 11.0, 1});
		// With every row Unchanged, HasChanges and GetChanges in later tests report only what the
		// test itself changed.
		ds.AcceptChanges();
	}

	private static String names(DataRow[] rows)
	{
		StringBuilder text = new StringBuilder();
		for (DataRow row : rows)
			text.append(text.length() == 0 ? "" : ",").append(row.get_Item("Name"));
		return text.toString();
	}

	@Test
	public void selectFiltersAndSorts()
	{
		// Price > 10 keeps Hammer (12.5), Saw (30) and Cheese (11), and the descending name sort
		// orders them Saw, Hammer, Cheese.
		assertEquals("Saw,Hammer,Cheese", names(products.Select("Price > 10", "Name DESC")));
		assertEquals("Apple", names(products.Select("Name LIKE 'A%' AND Qty >= 10")));
		// No category 3 exists, so IN (1, 3) matches only category 1, sorted by Id.
		assertEquals("Hammer,Saw", names(products.Select("CategoryId IN (1, 3)", "Id")));
	}

	@Test
	public void computedColumnsFollowTheirInputs()
	{
		DataRow hammer = products.get_Rows().Find(1);
		// Hammer's Total is 12.5 * 2 = 25, and Tools' Value is 25 + 30 * 1 = 55.
		assertEquals(25.0, Convert.ToDouble(hammer.get_Item("Total")), 1e-9);
		assertEquals(55.0, Convert.ToDouble(categories.get_Rows().Find(1).get_Item("Value")), 1e-9);
		hammer.set_Item("Qty", 4);
		// Setting Qty to 4 makes Total 50 and Tools' Value 50 + 30 = 80, so both computed columns
		// follow the edit.
		assertEquals(50.0, Convert.ToDouble(hammer.get_Item("Total")), 1e-9);
		assertEquals(80.0, Convert.ToDouble(categories.get_Rows().Find(1).get_Item("Value")), 1e-9);
	}

	@Test
	public void relationLinksRows()
	{
		DataRow food = categories.get_Rows().Find(2);
		assertEquals("Apple,Cheese", names(food.GetChildRows("CategoryProducts")));
		assertEquals("Tools", products.get_Rows().Find(2).GetParentRow("CategoryProducts").get_Item("Name"));
	}

	@Test
	public void dataViewFiltersAndSorts()
	{
		DataView view = new DataView(products);
		view.set_RowFilter("Price < 20");
		view.set_Sort("Price DESC");
		// Price < 20 keeps Hammer 12.5, Cheese 11 and Apple 0.5; sorted descending, Hammer is
		// first and Apple third.
		assertEquals(3, view.get_Count());
		assertEquals("Hammer", view.get_Item(0).get_Item("Name"));
		assertEquals("Apple", view.get_Item(2).get_Item("Name"));
	}

	@Test
	public void acceptAndRejectChanges()
	{
		DataRow saw = products.get_Rows().Find(2);
		saw.set_Item("Price", 35.0);
		products.get_Rows().Add(new Object[] {5, 2, "Bread", 2.0, 3});
		products.get_Rows().Find(3).Delete();
		assertTrue(ds.HasChanges());
		// The three changed rows are the modified Saw, the added Bread and the deleted Apple.
		assertEquals(3, ds.GetChanges().get_Tables().get_Item("Products").get_Rows().get_Count());
		assertEquals(30.0, Convert.ToDouble(saw.get_Item("Price", DataRowVersion.Original)), 1e-9);
		ds.RejectChanges();
		assertFalse(ds.HasChanges());
		assertEquals(30.0, Convert.ToDouble(saw.get_Item("Price")), 1e-9);
		// RejectChanges drops the added Bread and restores the deleted Apple, so the count is back
		// to 4.
		assertNull(products.get_Rows().Find(5));
		assertEquals(4, products.get_Rows().get_Count());
		saw.set_Item("Price", 35.0);
		ds.AcceptChanges();
		assertEquals(DataRowState.Unchanged.value__, saw.get_RowState().value__);
		// After AcceptChanges the Original version takes the accepted 35.
		assertEquals(35.0, Convert.ToDouble(saw.get_Item("Price", DataRowVersion.Original)), 1e-9);
	}

	@Test
	public void duplicateKeyIsRefused()
	{
		try
		{
			// Id 1 already exists, so the ConstraintException leaves the row count unchanged.
			products.get_Rows().Add(new Object[] {1, 1, "Again", 1.0, 1});
			fail("duplicate key accepted");
		}
		catch (ConstraintException e)
		{
			assertEquals(4, products.get_Rows().get_Count());
		}
	}

	@Test
	public void childWithoutParentIsRefused()
	{
		try
		{
			// CategoryId 7 has no parent category, so the foreign key refuses the row.
			products.get_Rows().Add(new Object[] {9, 7, "Orphan", 1.0, 1});
			fail("orphan accepted");
		}
		catch (DataException e)
		{
			assertEquals(4, products.get_Rows().get_Count());
		}
	}

	@Test
	public void deletingParentCascadesToChildren()
	{
		categories.get_Rows().Find(2).Delete();
		// Deleting Food removes Apple and Cheese with it, and Select() with no filter returns only
		// the two Tools products.
		assertEquals(2, products.Select().length);
	}

	@Test
	public void expressionNullsFunctionsAndSyntaxErrors()
	{
		products.get_Rows().Add(new Object[] {5, 2, "Mystery", null, 1});
		assertEquals("Mystery", names(products.Select("Price IS NULL")));
		// Mystery's null Price is neither > 0 nor <= 0, so 4 of the 5 rows match.
		assertEquals(4, products.Select("Price > 0 OR Price <= 0").length);
		// ISNULL turns the null into -1, so only Mystery yields 'x'.
		assertEquals("Mystery", names(products.Select("IIF(ISNULL(Price, -1) < 0, 'x', 'y') = 'x'")));
		// Hammer and Cheese both have six letters; SUBSTRING starts at position 1, so its first
		// two characters 'Ch' leave only Cheese.
		assertEquals("Cheese", names(products.Select("Len(Name) = 6 AND SUBSTRING(Name, 1, 2) = 'Ch'")));
		// Every priced row makes the inner AND true, and Mystery's null keeps NOT from selecting
		// it, so no rows match.
		assertEquals(0, products.Select("NOT (Price > 0 AND Qty > 0)").length);
		try
		{
			// An incomplete comparison fails as a SyntaxErrorException from Select.
			products.Select("Price >");
			fail("syntax error accepted");
		}
		catch (SyntaxErrorException e)
		{
		}
		try
		{
			// A well-formed filter on a column that does not exist fails as an EvaluateException
			// instead.
			products.Select("Weight > 1");
			fail("unknown column accepted");
		}
		catch (EvaluateException e)
		{
		}
	}

	@Test
	public void mergeMatchesRowsByKey()
	{
		// Copy carries both the schema and the rows.
		DataSet other = ds.Copy();
		other.get_Tables().get_Item("Products").get_Rows().Find(1).set_Item("Name", "Mallet");
		other.get_Tables().get_Item("Products").get_Rows().Add(new Object[] {6, 1, "Drill", 80.0, 1});
		ds.Merge(other);
		// Merge matches row 1 by key and takes the name Mallet, adds row 6 for 5 rows in all, and
		// row 6 stays in the Added state.
		assertEquals(5, products.get_Rows().get_Count());
		assertEquals("Mallet", products.get_Rows().Find(1).get_Item("Name"));
		assertEquals(DataRowState.Added.value__, products.get_Rows().Find(6).get_RowState().value__);
	}

	@Test
	public void rowsTakenFromOtherTables()
	{
		// Clone copies only the schema, and ImportRow then copies the Cheese row into it.
		DataTable copy = products.Clone();
		copy.ImportRow(products.get_Rows().Find(4));
		assertEquals("Cheese", copy.get_Rows().get_Item(0).get_Item("Name"));
		DataRow saw = products.get_Rows().Find(2);
		// Clearing the parent through the relation changes the row's CategoryId, so the row
		// becomes Modified.
		saw.SetParentRow(null, ds.get_Relations().get_Item("CategoryProducts"));
		assertEquals(DataRowState.Modified.value__, saw.get_RowState().value__);
		DataSet other = ds.Copy();
		other.get_Tables().get_Item("Products").get_Rows().Find(3).Delete();
		ds.Merge(other);
		assertEquals(4, products.get_Rows().get_Count());
		// The merged deletion hides row 3 from Find while Rows still counts 4 entries.
		assertNull(products.get_Rows().Find(3));
		DataSet extra = new DataSet();
		extra.get_Tables().Add("Stock");
		try
		{
			// With MissingSchemaAction.Error, a table that exists only in the source is refused,
			// and EnforceConstraints is true again after the failure.
			ds.Merge(extra, false, MissingSchemaAction.Error);
			fail("missing table accepted");
		}
		catch (DataException e)
		{
			assertTrue(ds.get_EnforceConstraints());
		}
	}

	@Test
	public void aggregatesOfLargeValues()
	{
		DataTable stock = ds.get_Tables().Add("Stock");
		stock.get_Columns().Add("CategoryId", type("System.Int32"));
		stock.get_Columns().Add("Units", type("System.UInt64"));
		stock.get_Columns().Add("Bytes", type("System.Int64"));
		ds.get_Relations().Add("CategoryStock", categories.get_Columns().get_Item("Id"), stock.get_Columns().get_Item("CategoryId"));
		categories.get_Columns().Add("Units", type("System.UInt64"), "Sum(Child(CategoryStock).Units)");
		categories.get_Columns().Add("MaxUnits", type("System.UInt64"), "Max(Child(CategoryStock).Units)");
		categories.get_Columns().Add("Bytes", type("System.Int64"), "Sum(Child(CategoryStock).Bytes)");
		stock.get_Rows().Add(new Object[] {1, new system.UInt64(3000000000L), 1L});
		stock.get_Rows().Add(new Object[] {1, new system.UInt64(5000000000L), 1L});
		DataRow tools = categories.get_Rows().Find(1);
		// 3000000000 + 5000000000 = 8000000000, beyond the Int32 range, so the UInt64 sum and max
		// must keep the full value.
		assertEquals("8000000000", Convert.ToString(tools.get_Item("Units")));
		assertEquals("5000000000", Convert.ToString(tools.get_Item("MaxUnits")));
		try
		{
			// Bytes would sum to 1 + 1 + Long.MAX_VALUE, which exceeds Int64, so the insert itself
			// throws OverflowException.
			stock.get_Rows().Add(new Object[] {1, new system.UInt64(1), Long.MAX_VALUE});
			fail("Int64 sum overflow accepted");
		}
		catch (system.OverflowException e)
		{
		}
	}
}
