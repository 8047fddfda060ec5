/*
 * Type converter that lets a DataRelation be expressed as an InstanceDescriptor. It reports
 * InstanceDescriptor as a supported target and, for that target, describes the relation with a
 * six-argument DataRelation constructor plus argument values read from the relation. Other
 * targets, values that are not relations, or a constructor that cannot be found all fall back to
 * the base expandable-object converter.
 */
package system.Data;

import system.ArgumentNullException;
import system.BOolean;
import system.ComponentModel.Design.Serialization.InstanceDescriptor;
import system.ComponentModel.ExpandableObjectConverter;
import system.ComponentModel.ITypeDescriptorContext;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Type;
import system.array;

public class RelationshipConverter extends ExpandableObjectConverter
{
	public static final String AN_iNET = "system.data";

	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
	{
		if (!Objectpeer.op_Equals(destinationType, 
				Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor", 
				"system")))
			{
				return super.CanConvertTo(context, destinationType);
			}
		return true;
	}

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, 
			Object value, Type destinationType)
	{
		ConstructorInfo ctor = null;
		DataRelation ds = null;
		// A null target type throws here, before any type lookup or base-class call.
		if (destinationType == null)
			{
				throw new ArgumentNullException("destinationType");
			}
		ctor = null;
		if (Objectpeer.op_Equals(destinationType,
				Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor", 
				"system")) && ((ds = (value instanceof DataRelation ? 
				(DataRelation)value : null)) != null))
			{
				
				// The parameter order is relation name, parent table name, child table name,
				// parent column names, child column names and nested flag; objArray below must
				// follow the same order.
				Type[] ctorParams = new Type[]
					{
						Type.GetType("System.String", "mscorlib"), 
						Type.GetType("System.String", "mscorlib"), 
						Type.GetType("System.String", "mscorlib"), 
						Type.GetType("System.String[]", "mscorlib"), 
						Type.GetType("System.String[]", "mscorlib"), 
						Type.GetType("System.Boolean", "mscorlib")};
				ctor = Type.GetType("System.Data.DataRelation", "system.data").
						GetConstructor(ctorParams);
				// If reflection finds no constructor with exactly this signature, the base
				// converter handles the value.
				if (ctor == null)
					{
						return super.ConvertTo(context, culture, value, destinationType);
					}
				Object[] objArray = new Object[]{ds.get_RelationName(), 
						ds.get_ParentKey().get_Table().get_TableName(), ds.get_ChildKey().
								get_Table().get_TableName(), ds.get_ParentColumnNames(), 
						ds.get_ChildColumnNames(), new BOolean(ds.get_Nested())
					};
				return new InstanceDescriptor(ctor, new array(objArray));
			}
		return super.ConvertTo(context, culture, value, destinationType);
	}
}
