package system.ComponentModel;

import java.lang.reflect.Array;

import system.ArgumentNullException;
import system.Attribute;
import system.EventArgs;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Type;
import system.array;

/**
 * This is a type converter for the standard arrays in the framework.  It
 * exposes the array elements as properties.
*/
public  class ArrayConverter  extends   CollectionConverter {

	public static final String AN_iNET = "system";
 
	/**
	 * Converts this object to another type.
	 */
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType) {
		if (destinationType == null) {
			throw new ArgumentNullException("destinationType");
		}  
              
		// Only an array going to System.String gets the type name followed by " Array"; everything
		// else goes to CollectionConverter.
		if (value != null  && destinationType.Equals(Type.GetType("System.String,mscorlib", null))
				&& Type.IsArray(value)) {
			return Objectpeer.GetType(value).get_Name()+ " Array";
		}
		return super.ConvertTo(context, culture, value, destinationType);
	}
	/**
	 * Gets a collection of properties for the type of array specified by the value
	 * parameter.
	 */
	public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context,
			Object value, Attribute[] Attributes)
{

		PropertyDescriptor[] propDes = null;
		// A null value throws NullPointerException from getClass. A non-array value leaves propDes
		// null for the collection.
		if ( value.getClass().isArray() || value instanceof array) {
			int len = value.getClass().isArray() ? Array.getLength(value) : ((array)value).GetLength(0);

			propDes = new PropertyDescriptor[len];
			Type arrayType = Objectpeer.GetType(value);
			Type     elementType = arrayType.GetElementType();
			for (int i = 0;i < len;i++) {
				propDes[i] = new ArrayPropertyDescriptor(arrayType, elementType, i);
			}
		}
		return new PropertyDescriptorCollection(propDes);
	}

	/**
	 * Determines if this object supports properties.  For arrays this
	 * is always true.
	 */
	public boolean GetPropertiesSupported(ITypeDescriptorContext context) 
	{
		return true;
	}     
	/**
	 * ArrayPropertyDescriptor is a custom property descriptor for arrays.  
	 */
	public static class ArrayPropertyDescriptor  extends TypeConverter.SimplePropertyDescriptor {

		private int index;
		public static final String AN_iNET = "system";

		/**
		 * Creates a new ArrayPropertyDescriptor.
		 */
		public ArrayPropertyDescriptor(Type arrayType, 
				Type elementType, int index) {
			// The property name is the bracketed index, e.g. "[2]" for index 2.
			super(arrayType, "["+index+"]", elementType, null);
			this.index = index;
		}

		/**
		 * Retrieves the value for the array element this
		 * PropertyDescriptorCollection points to.
		 */
		public Object GetValue(Object instance) {
			if (instance == null) {
				return null;
			} else if ( instance.getClass().isArray()) {
				// A descriptor built for a longer array reads null from a shorter one instead of
				// throwing.
				if (Array.getLength(instance) <= index) {
					return null;
				}
				return Array.get(instance, index);
			} else if (instance instanceof array) {
				if (((array)instance).GetLength(0) <= index) {
					return null;
				}
				return ((array)instance).GetValue(index);
			} else {
				return null;
			}
		}

		/**
		 * Sets the value for the array element this
		 * PropertyDescriptorCollection points to.
		 */
		public void SetValue(Object instance, Object value) {
			if (instance == null) {
				return;
			} else if ( instance.getClass().isArray()) {

				// Out-of-range writes are skipped silently.
				if (Array.getLength(instance) > index) {
					Array.set(instance, index, value);
				}
			} else if (instance instanceof array) {

				if (((array)instance).GetLength(0) > index) {
					((array)instance).SetValue(value,index);
				} 
			}
			// OnValueChanged fires for every non-null instance, even when nothing was written or
			// the instance is neither kind of array.
			OnValueChanged(instance, EventArgs.Empty);
		}


	}

}
