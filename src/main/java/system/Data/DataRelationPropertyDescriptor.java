/*
 * Presents one relation as a property of row views, named after the relation. Its value is a
 * DataView of the child rows of the given row view, built by DataRowView.CreateChildView.
 * Resetting and setting do nothing, and the component and property types are looked up by name.
 */
package system.Data;

import system.Attribute;
import system.Type;
import system.ComponentModel.PropertyDescriptor;

/**
 * The relation of a data-bound list as a property whose value is a view of its rows.
 */
public class DataRelationPropertyDescriptor extends PropertyDescriptor
{
	public static final String AN_iNET = "system.data";

	private DataRelation relation;

	public DataRelationPropertyDescriptor(DataRelation relation)
	{
		// The name is read once here, so renaming the relation later does not rename the property.
		super(relation.get_RelationName(), (Attribute[]) null);
		this.relation = relation;
	}

	public DataRelation get_Relation()
	{
		return relation;
	}

	public boolean CanResetValue(Object component)
	{
		return false;
	}

	public Object GetValue(Object component)
	{
		// The component must be a DataRowView; anything else fails the cast.
		return ((DataRowView) component).CreateChildView(relation);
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
		return Type.GetType("System.Data.DataRowView", "system.data");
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
