package system.Data;

import system.ArgumentNullException;
import system.ComponentModel.Design.Serialization.InstanceDescriptor;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Type;
import system.array;
import system.string;

/// <summary>
///     Provides a type converter to convert <see cref='System.Data.DataColumn'/>
///     type objects to and from other representations.
/// </summary>
/// <internalonly/>
public class ColumnTypeConverter
extends TypeConverter {

    /// <summary>
    ///     This array contains a list of supported types for DataColumnPropertyDescriptor
    ///     These types are expected to create by using Type.GetType instead of using DataType.GetType("TypeName");
    /// </summary>
    public static Type[] types = {
    														 Type.GetType("System.Boolean", "mscorlib"),
															 Type.GetType("System.Byte", "mscorlib"),
															 Type.GetType("System.Byte[]", "mscorlib"),
															 Type.GetType("System.Char", "mscorlib"),
															 Type.GetType("System.DateTime", "mscorlib"),
															 Type.GetType("System.Decimal", "mscorlib"),
															 Type.GetType("System.Double", "mscorlib"),
															 Type.GetType("System.Guid", "mscorlib"),
															 Type.GetType("System.Int16", "mscorlib"),
															 Type.GetType("System.Int32", "mscorlib"),
															 Type.GetType("System.Int64", "mscorlib"),
															 Type.GetType("System.Object", "mscorlib"),
															 Type.GetType("System.SByte", "mscorlib"),
															 Type.GetType("System.Single", "mscorlib"),
															 Type.GetType("System.String", "mscorlib"),
															 Type.GetType("System.TimeSpan", "mscorlib"),
															 Type.GetType("System.UInt16", "mscorlib"),
															 Type.GetType("System.UInt32", "mscorlib"),
															 Type.GetType("System.UInt64", "mscorlib")
    														 };

    public static final String AN_iNET = "system.data";


    /// <summary>
    ///     Gets a value indicating whether this converter can convert an object
    ///     to the given destination type.
    /// </summary>
    public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType) {
        // InstanceDescriptor is the only destination added to what the base converter supports.
        if (!Objectpeer.Equals(destinationType, Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor", "system"))) {
            return super.CanConvertTo(context, destinationType);
        }
        return true;
    }


    /// <summary>
    ///     Converts the given object to another type.  The most common types to convert are
    ///     to and from a string object.  The default implementation will make a call to ToString
    ///     on the object if the object is valid and if the destination type is string.  If this
    ///     cannot convert to the desitnation type, this will throw a NotSupportedException.
    /// </summary>
    public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {

        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }

        if (Objectpeer.Equals(destinationType, Type.GetType("System.String", "mscorlib"))) {
            if (value == null) {
                // A null value converts to the empty string.
                return new string("");
            }
            else {
                Objectpeer.ToString(value);
            }
        }

        if (value != null && Objectpeer.Equals(destinationType, Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor", "system"))) {
            Object realValue = value;
            // If the source value is a string then find whether it is a type or other type
            if (value instanceof String) {
                // A string that equals one of the listed types' names, for example System.Int32,
                // is replaced by that Type.
                for (int index = 0; index < ColumnTypeConverter.types.length; index++) {
                    if (string.Equals(ColumnTypeConverter.types[index].ToString(), value)) {
                        realValue = ColumnTypeConverter.types[index];
                    }
                }
            }
            
            if (realValue instanceof Type)
            {
            	Type[] tmpArgType={ Type.GetType("System.String", "mscorlib") };
            	
            	// The descriptor records a call to Type.GetType(String) with the
            	// assembly-qualified name, so the type can be recreated from it.
            	MethodInfo methodInfo = Type.GetType("System.Type", "mscorlib").GetMethod("GetType",tmpArgType);
	
	            // If the method is not found, the base conversion is used.
	            if (methodInfo != null) {
	            	Object[] tmpArgValue={ ((Type)realValue).get_AssemblyQualifiedName() };
	                return new InstanceDescriptor(methodInfo, new array(tmpArgValue));
	            }
            }
            	
            // Here, we couldnt find a constructor with string argument
            return super.ConvertTo(context, culture, value, destinationType);
        }
         
        // Here, we couldnt find InstanceDescriptor Type hence revert to base class implementation
        return super.ConvertTo(context, culture, value, destinationType);
    }


    /// <summary>
    ///     Gets a value indicating whether this converter can convert an object in the given source
    ///     type to the native type of the converter.
    /// </summary>
    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType) {
        // Strings are accepted as a source in addition to what the base converter supports.
        if (!Objectpeer.Equals(sourceType, Type.GetType("System.String", "mscorlib"))) {
            return super.CanConvertFrom(context, sourceType);
        }
        return true;
    }


    /// <summary>
    ///     Converts the given object to the converter's native type.
    /// </summary>
    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {

        if (value != null && Objectpeer.Equals(Objectpeer.GetType(value), Type.GetType("System.String", "mscorlib"))) {
            for (int index = 0; index < ColumnTypeConverter.types.length; index++) {
                if (string.Equals(ColumnTypeConverter.types[index].ToString(), value)) {
                    return ColumnTypeConverter.types[index];
                }
            }
            
            // An unrecognised name yields the String type instead of failing. So Foo converts to
            // String.
            return Type.GetType("System.String", "mscorlib");
        }        
        
        return super.ConvertFrom(context, culture, value);
    }


    /// <summary>
    ///     Retrieves a collection containing a set of standard values
    ///     for the data type this validator is designed for.  This
    ///     will return null if the data type does not support a
    ///     standard set of values.
    /// </summary>
    public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
        // The collection is built once and cached. Later changes to types do not reach it.
        if (values != null)
            return values;

        Object[] objarr = null;
        //copy the type array to an object array, so that it can be converted to StandardValuesCollection
		if (types != null){
        	objarr = new Object[types.length];
			// Copies the Type[] into an Object[] because the collection takes an array of objects.
			System.arraycopy ( types, 0, objarr, 0, types.length);
		}
        else
			objarr = null;    
        
        values = new TypeConverter.StandardValuesCollection(new array( objarr ));

        return values;
    }


    /// <summary>
    ///     Gets a value indicating whether the list of standard values returned from
    ///     GetStandardValues is an exclusive list.  If the list
    ///     is exclusive, then no other values are valid, such as
    ///     in an enum data type.  If the list is not exclusive,
    ///     then there are other valid values besides the list of
    ///     standard values GetStandardValues provides.
    /// </summary>
    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context) {
        // Only the listed types are offered as choices.
        return true;
    }


    /// <summary>
    ///     Gets a value indicating whether this object supports a standard
    ///     set of values that can be picked from a list.
    /// </summary>
    public boolean GetStandardValuesSupported(ITypeDescriptorContext context) {
        return true;
    }

    /**
     * Cache for GetStandardValues; null until its first call.
     */
    public TypeConverter.StandardValuesCollection values;
}
