/*
 * Converts a Constraint into an InstanceDescriptor, a constructor plus argument values that can
 * recreate it from names rather than object references. CanConvertTo reports support for that
 * target type, and ConvertTo builds the descriptor: unique constraints map to a three-argument
 * constructor, and every other Constraint is treated as a foreign key with a seven-argument one.
 * Other target types, non-constraint values and failed constructor lookups fall back to the base
 * converter.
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

public class ConstraintConverter extends ExpandableObjectConverter {
	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType) 
	{
		if (!Objectpeer.Equals(destinationType, Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor,system", null))) 
		{
			return super.CanConvertTo(context, destinationType);
		}
		return true;
	}

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) 
	{
		UniqueConstraint uniqueCon = null;
		Type[] tpArr = null;
		Object[] arguments = null;
		// A null target type throws before any comparison is made.
		if (destinationType == null) 
		{
			throw new ArgumentNullException("destinationType");
		}
		if (Objectpeer.Equals(destinationType, Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor,system", null)) && (value instanceof Constraint ? (Constraint)value : null) != null) 
		{
			// Unique constraints are described by name, column names and the primary-key flag.
			if ((value instanceof UniqueConstraint ? (UniqueConstraint)value : null) != null) 
			{
				uniqueCon = (UniqueConstraint)value;
				tpArr = new Type[3];
				tpArr[0] = Type.GetType("System.String", "mscorlib");
				tpArr[1] =  Type.GetType("System.String[]", "mscorlib");
				tpArr[2] =  Type.GetType("System.Boolean", "mscorlib");
				ConstructorInfo constructor = Type.GetType("System.Data.UniqueConstraint", "system.data").GetConstructor(tpArr);
				// If the type has no constructor with these parameter types, the base conversion
				// is used instead.
				if (constructor == null) 
				{
					return super.ConvertTo(context, culture, value, destinationType);
				}
				arguments = new Object[3];
				arguments[0] = uniqueCon.get_ConstraintName();
				arguments[1] = uniqueCon.get_ColumnNames();
				arguments[2] = new BOolean(uniqueCon.get_IsPrimaryKey());
				return new InstanceDescriptor(constructor, new array(arguments));
			}
			else
			{
				// Any constraint that is not unique is cast to a foreign key here.
				ForeignKeyConstraint foreignConstraint = (ForeignKeyConstraint)value;
				tpArr = new Type[7];
				tpArr[0] =  Type.GetType("System.String", "mscorlib");
				tpArr[1] =  Type.GetType("System.String", "mscorlib");
				tpArr[2] =  Type.GetType("System.String[]", "mscorlib");
				tpArr[3] =  Type.GetType("System.String[]", "mscorlib");
				tpArr[4] =  Type.GetType("System.Data.AcceptRejectRule", "system.data");
				tpArr[5] =  Type.GetType("System.Data.Rule", "system.data");
				tpArr[6] =  Type.GetType("System.Data.Rule", "system.data");
			
				ConstructorInfo foreignStructor = Type.GetType("System.Data.ForeignKeyConstraint", "system.data").GetConstructor(tpArr);
				if (foreignStructor == null) 
				{
					return super.ConvertTo(context, culture, value, destinationType);
				}
				arguments = new Object[7];
				arguments[0] = foreignConstraint.get_ConstraintName();
				// The parent table is referenced by its table name, and both key sides by column
				// names.
				arguments[1] = foreignConstraint.get_ParentKey().get_Table().get_TableName();
				arguments[2] = foreignConstraint.get_ParentColumnNames();
				arguments[3] = foreignConstraint.get_ChildColumnNames();
				// The rules are passed as new instances built from their underlying values.
				arguments[4] = new AcceptRejectRule(foreignConstraint.get_AcceptRejectRule().value__);
				arguments[5] = new Rule(foreignConstraint.get_DeleteRule().value__);
				arguments[6] = new Rule(foreignConstraint.get_UpdateRule().value__);
				return new InstanceDescriptor(foreignStructor, new array(arguments));
			}
		}
		return super.ConvertTo(context, culture, value, destinationType);
	}
	public static final String AN_iNET = "system.data";
}
