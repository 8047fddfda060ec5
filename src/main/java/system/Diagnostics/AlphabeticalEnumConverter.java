/*
 * Supplies an enum's standard values in the order of their string text rather than declaration
 * order. The list is built on the first request and cached in the base converter's Values, so
 * later calls return the same collection.
 */
package system.Diagnostics;

import system.Collections.Comparer;
import system.ComponentModel.EnumConverter;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.Type;
import system.array;

public class AlphabeticalEnumConverter extends EnumConverter {
	public static final String AN_iNET = "system";

	public AlphabeticalEnumConverter(Type type) {
		super(type);
	}

	@Override
	public StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
		if (super.get_Values() == null) {
			array arr = system.Enum.GetValues(super.get_EnumType());
			Object[] values = (Object[])arr.value;
			Object[] vals = new Object[values.length];
			for (int i=0; i < values.length; i++) {
				vals[i] = ConvertTo(context, null, values[i], Type.GetType("System.String,mscorlib", null));
			}
			/* sort the values by their string form */
			array.Sort(vals, values, 0, values.length, Comparer.Default);
			super.set_Values(new TypeConverter.StandardValuesCollection(arr));
		}
		return super.get_Values();
	}

	public AlphabeticalEnumConverter() {}
}
