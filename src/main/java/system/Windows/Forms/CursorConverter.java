/*
 * Converts cursors to and from names, byte arrays and instance descriptors. It uses the static
 * properties that reflection finds on the Cursors type as its table of named cursors. Strings are
 * matched to a property name, bytes are wrapped in a MemoryStream and passed to the cursor
 * constructor, and any other case falls back to TypeConverter. GetProperties is the lookup shared
 * by every named path, and GetStandardValues keeps its result in the values field.
 */
package system.Windows.Forms;

import system.ArgumentNullException;
import system.Collections.arrayList;
import system.ComponentModel.Design.Serialization.InstanceDescriptor;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.FormatException;
import system.Globalization.CultureInfo;
import system.IO.MemoryStream;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.PropertyInfo;
import system.Run;
import system.RuntimeTypeHandle;
import system.SR;
import system.Type;
import system.array;
import system.string;

public class CursorConverter extends TypeConverter {

	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Cache of the standard values, null until the first GetStandardValues call; it is public, so
	 * setting it back to null forces a rebuild.
	 */
	public StandardValuesCollection values;

	/**
	 * Only string and byte array sources are claimed here; every other type is left to the base
	 * converter.
	 */
	public boolean CanConvertFrom(ITypeDescriptorContext context,	Type sourceType) {
		if (Objectpeer.op_Equals(sourceType, Type.GetTypeFromHandle(new RuntimeTypeHandle("system.string"))) || Objectpeer.Equals(sourceType, Type.GetTypeFromHandle(new RuntimeTypeHandle("system.BYte[]")))) {
			return true;
		}
		return super.CanConvertFrom(context, sourceType);
	}

	/**
	 * InstanceDescriptor and byte array targets are claimed here; string and all other targets are
	 * answered by the base converter.
	 */
	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType) {
		if (!Objectpeer.op_Equals(destinationType, Type.GetTypeFromHandle(new RuntimeTypeHandle("system.ComponentModel.Design.Serialization.InstanceDescriptor"))) && !Objectpeer.Equals(destinationType, Type.GetTypeFromHandle(new RuntimeTypeHandle("system.BYte[]")))) {
			return super.CanConvertTo(context, destinationType);
		}
		return true;
	}

	/**
	 * A string is trimmed and compared to each property name, ignoring case, so " arrow " matches
	 * a property named Arrow and returns that property's shared instance. A string with no match
	 * falls through to the byte array test, fails it, and goes to the base converter.
	 */
	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value) {
		String str = "";
		PropertyInfo[] properties = null;
		int index = 0;
		PropertyInfo info = null;
		Object[] args = null;
		MemoryStream stream = null;
		Object valueAsString = value;
		if ((valueAsString instanceof String ? (String) valueAsString : null) != null) {
			str = string.Trim((String) value);
			properties = GetProperties();
			for (index = 0; index < properties.length; index++) {
				info = properties[index];
				if (string.Compare(info.get_Name(), str, true, CultureInfo.get_InvariantCulture()) == 0) {
					args = null;
					// The properties are static, so the target object is null.
					return info.GetValue(null, args);
				}
			}
		}
		Object valueAsBytes = value;
		// Reached by any non-string value and by a string that matched no name.
		if ((valueAsBytes instanceof byte[] ? (byte[]) valueAsBytes : null) == null) {
			return super.ConvertFrom(context, culture, value);
		}
		stream = new MemoryStream((byte[]) value);
		// Each call builds a fresh cursor, unlike the name path, which returns the shared
		// instance.
		return new cursor(stream);
	}

	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value,	Type destinationType) {
		PropertyInfo[] properties = null;
		PropertyInfo[] props = null;
		PropertyInfo[] loopProps = null;
		int matchIndex = 0;
		int i = 0;
		int j = 0;
		PropertyInfo property = null;
		PropertyInfo instanceProperty = null;
		Object[] args = null;
		cursor cursorValue = null;
		cursor cursorCopy = null;
		MemoryStream stream = null;
		Object descriptor = null;
		if (destinationType == null) {
			throw new ArgumentNullException("destinationType");
		}
		// A property holding this exact instance wins at once. Otherwise the last property whose
		// value is only equal is used, because matchIndex is overwritten on every equal match: if
		// indexes 2 and 5 are equal but neither is identical, index 5's name is returned. No match
		// at all throws FormatException. A null value skips this branch.
		if (Objectpeer.op_Equals( destinationType, Type.GetTypeFromHandle( new RuntimeTypeHandle( "system.string"))) && ( value != null)) {
			properties = GetProperties();
			matchIndex = -1;
			for (i = 0; i < properties.length; i++){
				property = properties[i];
				args = null;
				// Reading a property may create its cursor for the first time.
				cursorValue = (cursor)property.GetValue(null, args);
				if (cursor.op_Equality_Boolean(cursorValue, (cursor) value)) {
					if (Objectpeer.ReferenceEquals(cursorValue, value)) {
						return property.get_Name();
					}
					matchIndex = i;
				}
			}
			if (matchIndex != -1) {
				return properties[matchIndex].get_Name();
			}
			throw new FormatException(SR.GetString("CursorCannotCovertToString"));
		}
		// Returns a descriptor for the first property whose value equals the cursor; with no
		// match, control falls on to the byte array test and then to the base converter.
		if (Objectpeer.op_Equals(destinationType, Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor,system", null)) && ((value instanceof cursor ? (cursor) value : null) != null)) {
			props = GetProperties();
			loopProps = props;
			for (j = 0; j < loopProps.length; j++) {
				instanceProperty = loopProps[j];
				if (Objectpeer.op_Equals(instanceProperty.GetValue(null, null), value)) {
					descriptor = new InstanceDescriptor(instanceProperty, null);
					return descriptor;
				}
			}
		}
		// A null value yields an empty array, and so does a cursor whose icondata is null, because
		// nothing is written to the stream.
		if (Objectpeer.Equals(destinationType, Type.GetTypeFromHandle(new RuntimeTypeHandle("system.BYte[]")))) {
			if (value != null) {
				stream = new MemoryStream();
				cursorCopy = (cursor) value;            
				// A cursor built from a picture writes that picture; a built-in Java cursor has none.
				if (cursorCopy.icondata != null)
					cursorCopy.icondata.Save(stream);
				stream.Close();
				return stream.ToArray();
			}
			return new byte[0];
		}
		return super.ConvertTo(context, culture, value, destinationType);
	}

	/**
	 * Each call reflects again and returns a new array in the order reflection gives.
	 */
	public PropertyInfo[] GetProperties() {
		return Type.GetType( "System.Windows.Forms.Cursors,system.windows.forms,"+"system.windows.forms", null).GetProperties(new BindingFlags(24L));
	}

	/**
	 * Only the first call reads every property, which creates all of their cursors; later calls
	 * return the cached collection, so anything added afterwards is never seen.
	 */
	public StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
		arrayList list = null;
		PropertyInfo[] properties = null;
		int index = 0;
		PropertyInfo info = null;
		Object[] args = null;
		if (values != null) {
			return values;
		}
		list = new arrayList();
		properties = GetProperties();
		for (index = 0; index < properties.length; index++){
			info = properties[index];
			args = null;
			Run.run( list.Add(info.GetValue(null, args)));
		}
		values = new StandardValuesCollection(new array(list.ToArray()));
		return values;
	}

	/**
	 * Tells callers that GetStandardValues offers a list of choices.
	 */
	public boolean GetStandardValuesSupported(ITypeDescriptorContext context)	{
		return true;
	}
}
