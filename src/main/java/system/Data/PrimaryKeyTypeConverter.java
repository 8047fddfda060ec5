/*
 * Type converter for DataColumn[] values. It reports no properties and handles conversion to
 * String itself. Every other destination type is passed on to ReferenceConverter.
 */
package system.Data;

import system.ArgumentNullException;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.ReferenceConverter;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Type;
import system.array;

public class PrimaryKeyTypeConverter extends ReferenceConverter {
// Provides a type converter to convert DataColumn PrimaryKey type objects to and from various other representations.

    public static final String AN_iNET = "system.data";

    /**
     * The converted type is looked up by name in the system.data assembly.
     */
    public PrimaryKeyTypeConverter() { super(Type.GetType("System.Data.DataColumn[]", "system.data")); }

    @Override
	public boolean GetPropertiesSupported(ITypeDescriptorContext context) { return false; }
    @Override
	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
    {
        // Conversion to String is always allowed; other targets are answered by the base.
        if (!Objectpeer.op_Equals(destinationType, Type.GetType("System.String", "mscorlib"))) { return super.CanConvertTo(context, destinationType); }
        return true;
    }
    @Override
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
    {
        DataColumn[] dataCols = null;
        // A null destination type throws before any comparison.
        if (destinationType == null) { throw new ArgumentNullException("destinationType"); }
        if (!Objectpeer.op_Equals(destinationType, Type.GetType("System.String", "mscorlib"))) { return super.ConvertTo(context, culture, value, destinationType); }
        dataCols = new DataColumn[0];
        // Any value, including null, becomes the Name of the DataColumn[] array type, taken from
        // an empty array.
        return array.GetType(dataCols).get_Name();   
    }
}
