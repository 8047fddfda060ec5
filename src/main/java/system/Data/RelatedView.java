/*
 * A data view that keeps only rows whose values in a fixed set of columns equal a stored list of
 * values, optionally narrowed further by the base view's own filter. The constructor takes the
 * table from the first column, sets the key and the values, then rebuilds the index; each setter
 * resets the view. The view is its own filter: GetFilter returns this, and Invoke does the
 * comparison. Rows created through AddNew get the stored values written into their key columns.
 */
package system.Data;

public class RelatedView extends DataView implements IFilter
{
	public DataKey key;
	public Object[] values;
	
	public static final String AN_iNET = "system.data";

	public RelatedView(DataColumn[] columns, Object[] values)
	{
		// The column array must be non-null and have at least one entry, or this line throws
		// before the null check on values runs.
		super(columns[0].get_Table());
		if (values == null)
			{
				throw ExceptionBuilder.ArgumentNull("values");
			}
		set_Columns(columns);
		set_Values(values);
		super.UpdateIndex();
		super.Reset();
	}

	// Determines if a row passes the filter.
	public final boolean Invoke(DataRow row, DataRowVersion version)
	{
		Object[] values = null;
		boolean include = false;
		int i;
		IFilter filter = null;

		// Extract the row's values for the filter columns and compare with our record value.
		values = row.GetKeyValues(this.key, new DataRowVersion(version.value__));

		// Compare our values with this new row's values.
		include = true;
		// If the row yields a different number of key values than are stored, the row is excluded
		// without comparing any of them.
		if (values.length == this.values.length)
			{
				for (i = 0; i < values.length; i++)
					{
						if (!column_Equals(values[i], this.values[i]))
							{
								include = false;
								break;
							}
					}
			}
		else
			{
				include = false;
			}

		// And with any filter that may be applied.
		filter = super.GetFilter();
		if (filter == null)
			{
				return include;
			}
		// Both tests must pass. Because & does not short-circuit, the base filter is still called
		// when the key comparison has already failed.
		include = include & filter.Invoke_IFilter(row, version);
		return include;
	}

	public final boolean Invoke_IFilter(DataRow row, DataRowVersion version)
	{
		return Invoke(row, version);
	}

	public DataColumn[] get_Columns()
	{
		return this.key.get_Columns();
	}

	public void set_Columns(DataColumn[] value)
	{
		this.key = new DataKey(value);
		super.Reset();
	}

	public Object[] get_Values()
	{
		return this.values;
	}

	public void set_Values(Object[] value)
	{
		this.values = value;
		super.Reset();
	}

	public IFilter GetFilter()
	{
		return this;
	}

	public DataRowView AddNew()
	{
		DataRowView addNew = null;
		addNew = super.AddNew();
		addNewRow.SetKeyValues(this.key, this.values);
		return addNew;
	}

	public void SetIndex(String sort, DataViewRowState recordStates, DataFilter rowFilter)
	{
		super.SetIndex(sort, new DataViewRowState(recordStates.value__), rowFilter);
		super.Reset();
	}

	public void UpdateIndex(boolean force)
	{
		// Nothing to index until the key is set.
		if (this.key == null)
			{
				return;
			}
		super.UpdateIndex(force);
	}

	public RelatedView()
	{
	}

	private static boolean column_Equals(Object source, Object target)
	{
		// Two nulls count as equal and a single null never does; otherwise the first object's
		// equals decides.
		if (source == null && target == null)
			{
				return true;
			}
		if (source != null && target != null)
			{
				try
					{
						return source.equals(target);
					}
				catch (Exception e)
					{
						return source.equals(target);
					}
			}
		return false;
	}
}
