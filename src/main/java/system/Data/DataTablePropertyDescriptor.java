/*
 * Presents one DataTable to data binding as a property of a DataViewManager. The property takes
 * the table's name when the descriptor is built, and reading it always yields a new DataView over
 * the whole table. Resetting and setting do nothing, and the component and property types are
 * looked up by name through Type.GetType.
 */
package system.Data;

import system.Attribute;
import system.Type;
import system.ComponentModel.PropertyDescriptor;

/**
 * The table of a data-bound list as a property whose value is a view of its rows.
 */
public class DataTablePropertyDescriptor extends PropertyDescriptor
{
	public static final String AN_iNET = "system.data";

	private DataTable table;

	public DataTablePropertyDescriptor(DataTable table)
	{
		// The name is taken once at construction, so renaming the table later does not rename the
		// property.
		super(table.get_TableName(), (Attribute[]) null);
		this.table = table;
	}

	public DataTable get_Table()
	{
		return table;
	}

	public boolean CanResetValue(Object component)
	{
		return false;
	}

	public Object GetValue(Object component)
	{
		// The component is ignored, and each read builds a separate view, so callers never share
		// sort or filter state.
		return new DataView(table);
	}

	public void ResetValue(Object component)
	{
	}

	public void SetValue(Object component, Object value)
	{
	}

	public boolean ShouldSerializeValue(Object component)
	{
		return false;
	}

	public Type get_ComponentType()
	{
		return Type.GetType("System.Data.DataViewManager", "system.data");
	}

	public boolean get_IsReadOnly()
	{
		return false;
	}

	public Type get_PropertyType()
	{
		return Type.GetType("System.Data.DataView", "system.data");
	}
}
