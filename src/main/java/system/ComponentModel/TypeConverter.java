/*
 * Supplies the default behaviour of a type converter. Values can be turned into strings, while
 * other conversions throw and instance creation, property listing and standard-value queries
 * return null or false. Short overloads such as CanConvertFrom(Type) and ConvertTo(Object, Type)
 * pass a null context, and where they take one a null culture, on to the full overloads, so
 * overriding a full overload changes its short forms too. Failed conversions end in a
 * NotSupportedException built by GetConvertFromException or GetConvertToException. The nested
 * StandardValuesCollection holds lists of standard values, and SimplePropertyDescriptor is a base
 * for descriptors whose component and property types are fixed when they are built.
 */
package system.ComponentModel;

import java.util.Vector;

import system.ArgumentNullException;
import system.Attribute;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Drawing.color;
import system.Globalization.CultureInfo;
import system.NotSupportedException;
import system.Objectpeer;
import system.Type;
import system.array;
import system.exception;
import system.object;

//
// Base class used for converting from one type to another
// in a generic context,
// rather than using a specific technique such as a cast.
//
public class TypeConverter extends Objectpeer  
{
	public static final String AN_iNET = "system";

	public TypeConverter()
	{
		super();
	}

	/**
	 * Property descriptor whose component and property types are set at construction and never
	 * change. Read-only status and reset behaviour are both decided by the attribute array handed
	 * to the base constructor.
	 */
	public abstract static class SimplePropertyDescriptor extends PropertyDescriptor
	{
		public static final String AN_iNET = "system";

		private Type componentType;
		private Type propertyType;

		public SimplePropertyDescriptor()
		{
		}

		public SimplePropertyDescriptor(Type componentType,String name,Type propertyType)
		{
			// Passes an empty attribute array rather than null to the full constructor.
			this(componentType, name, propertyType, new Attribute[0]);
		}
		public SimplePropertyDescriptor(Type compType,String name,Type propType,Attribute[] Attributes)
		{
			super(name, Attributes);
			componentType = compType;
			propertyType = propType;
		}

		public Type get_ComponentType()
		{
			return componentType;
		}
		public boolean get_IsReadOnly()
		{
			// The property is read-only only when the attribute collection holds an entry that
			// Contains matches against ReadOnlyAttribute.Yes; otherwise it is writable.
			return get_Attributes().Contains(ReadOnlyAttribute.Yes);
		}
		public Type get_PropertyType()
		{
			return propertyType;
		}
		public boolean CanResetValue(Object component)   
		{
			// The DefaultValueAttribute is looked up by type in the attribute collection; a null
			// result means the property declares no default.
			DefaultValueAttribute dvAtt = (DefaultValueAttribute)
				get_Attributes().get_Item( Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));

			if (dvAtt == null)
				return false;

			// True only when the current value read through GetValue equals the declared default,
			// compared through object.Equals on the default value.
			return ((object)dvAtt.get_Value()).Equals(GetValue(component));
		}

		public void ResetValue(Object component)       
		{
			DefaultValueAttribute dvAtt = (DefaultValueAttribute)
				get_Attributes().get_Item( Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));

			// Without a DefaultValueAttribute the call does nothing; otherwise the declared
			// default is written back through SetValue.
			if (dvAtt != null)
				SetValue(component,dvAtt.get_Value());		
		}

		public boolean ShouldSerializeValue(Object component)
		{
			// Serialization is never requested, whatever value the component holds.
			return false;
		}
	}

	/**
	 * Read-only list of standard values. The constructor copies the source collection's items into
	 * a Vector once. Count, get_Item and CopyTo read that copy, while enumeration goes through the
	 * stored source collection.
	 */
	public static class StandardValuesCollection extends Objectpeer implements ICollection,IEnumerable
	{
		public static final String AN_iNET = "system";
		private ICollection values;

		private array valueArray;
		private Vector vect = new Vector();
		/**
		 * Enumerator used only while the constructor fills vect; it stays null when no collection
		 * is given.
		 */
		private IEnumerator ie = null;

		public StandardValuesCollection()
		{
			this(null);
		}
		/**
		 * A null collection gives an empty snapshot with Count 0, and an empty enumeration.
		 */
		public StandardValuesCollection(ICollection vals)
		{
			if (vals != null) 
			{
				ie = vals.GetEnumerator_IEnumerable();

				// Walks the source to its end, so the snapshot keeps the source's order and any
				// duplicate entries.
				while (ie.MoveNext_IEnumerator() == true)
					vect.addElement(ie.get_Current_IEnumerator());
			}

			// A null source is replaced by an empty array so that GetEnumerator always has a
			// collection to enumerate.
			values = vals == null ? new array(new Object[0]) : vals;
		}
		public int get_Count()
		{
			return vect.size();
		}

		/**
		 * @property
		 */
		public int get_Count_ICollection()
		{
			return get_Count();
		}
		public Object get_Item(int index)
		{
			// The index is checked by Vector.elementAt, which throws
			// ArrayIndexOutOfBoundsException outside 0 to Count - 1.
			return vect.elementAt(index);
		}

		public void CopyTo(array target,int index)
		{
			// Element i goes to target position index + i. With three values and index 2, slots 2,
			// 3 and 4 are written. Bounds are left to target.SetValue.
			for(int i =0; i< vect.size(); i++)
				target.SetValue(vect.elementAt(i), index + i); 
		}
		public void CopyTo_ICollection(array target,int index)
		{
			CopyTo(target, index);
		}
		public IEnumerator GetEnumerator()
		{
			return values.GetEnumerator_IEnumerable();
		}
		public IEnumerator GetEnumerator_IEnumerable()
		{
			return GetEnumerator();
		}

		/**
		 * @property
		 */
		public final boolean get_IsSynchronized_ICollection()
		{
			// The collection gives no synchronization guarantee and offers no sync root object.
			return false;
		}

		/**
		 * @property
		 */
		public final Object get_SyncRoot_ICollection()
		{
			return null;
		}
	}

    public boolean CanConvertFrom(Type sourceType)
    {
        // Forwards with a null context, so overriding the two-argument overload also changes this
        // one.
        return CanConvertFrom(null, sourceType);
    }

    public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
    {
        // The base converter accepts no source type.
        return false;
    }

    public boolean CanConvertTo(Type destinationType)
    {
        return CanConvertTo(null, destinationType);
    }

    //
    // Check if the supplied type can be converted to the destination type.
    //
    public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
    {

            // A null destination gives false rather than an exception. Both the Java and the .NET
            // spellings of the string type count as a match.
            if (destinationType != null) 
            {
				String name =  destinationType.get_FullName();  

                if (name.equals("java.lang.String")  
					|| name.equals("System.String") )
                {
                    return true;
                }
            }
            return false;
    }

    public Object ConvertFrom(Object value)
    {
        return ConvertFrom(null, null, value);
    }

    public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
    {
        // GetConvertFromException throws its NotSupportedException itself, so this method never
        // returns normally.
        throw GetConvertFromException(value);
    }

    public Object ConvertFromInvariantString(String text)
    {
        // All ConvertFromString and ConvertFromInvariantString overloads end in the three-argument
        // ConvertFrom, with the text as the value and a null culture where none is given.
        return ConvertFromString(null, null, text);
    }

    public Object ConvertFromInvariantString(ITypeDescriptorContext context, String text)
    {
        return ConvertFromString(context, null, text);
    }

    public Object ConvertFromString(String text)
    {
        return ConvertFrom(null, null, text);
    }

    public Object ConvertFromString(ITypeDescriptorContext context, String text)
    {
        return ConvertFrom(context, null, text);
    }

    public Object ConvertFromString(ITypeDescriptorContext context, CultureInfo culture, String text)
    {
        return ConvertFrom(context, culture, text);
    }

    public Object ConvertTo(Object value, Type destinationType)
    {
        return ConvertTo(null, null, value, destinationType);
    }
    
    public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
    {
        // Checked before the name is read, so a null destination fails with ArgumentNullException
        // rather than a null dereference.
        if (destinationType == null) 
        {
            throw new ArgumentNullException("destinationType");
        }

		String name = destinationType.get_FullName().trim();

        if (name.equals("java.lang.String") ||  name.equals("System.String"))
        {
            // A null value converts to the empty string rather than failing.
            if (value == null)
                return "";


            // Objectpeer values use their .NET-style ToString. Unlike ConvertToString, color text
            // is not cut here.
            if (value instanceof Objectpeer)
                return ((Objectpeer)value).ToString();

            // Values that are not Objectpeer instances use Java toString, matching ConvertToString.
            return value.toString();
        }

        // Any destination other than string reaches GetConvertToException, which throws.
        throw GetConvertToException(value, destinationType);
    }
    
    public String ConvertToInvariantString(Object value)
    {
        // Both invariant overloads use the three-argument ConvertToString with a null culture.
        return ConvertToString(null, null, value);
    }

    public String ConvertToInvariantString(ITypeDescriptorContext context, Object value)
    {
        return ConvertToString(context, null, value);
    }

    public String ConvertToString(Object value)
    {
			// Repeats the three-argument logic instead of delegating to it, so overriding
			// ConvertToString(context, culture, value) does not change this overload.
			if (value == null)
				return "";

			if (value instanceof Objectpeer)
			{
				if (value instanceof color)
				{
					// Strip the surrounding type prefix and trailing bracket from the color text
					String colorText = ((Objectpeer)value).ToString();
					return colorText.substring(7,  colorText.length() - 1);
				}
				return ((Objectpeer)value).ToString();
			}

			return value.toString();
    }

    public String ConvertToString(ITypeDescriptorContext context, Object value)
    {
        return ConvertToString(context, null, value);
    }

    public String ConvertToString(ITypeDescriptorContext context, CultureInfo culture, Object value)
    {
        if (value == null)
            return "";


        if (value instanceof Objectpeer)
        {
            if (value instanceof color)
            {
				String colorText = ((Objectpeer)value).ToString();
                // This is the same cut as in the one-argument overload. The first seven characters
                // and the last one are removed, so the text must be at least eight characters
                // long.
                return colorText.substring(7,  colorText.length() - 1);
            }


            return ((Objectpeer)value).ToString();
        }

        return value.toString();
    }

    public Object CreateInstance(IDictionary propertyValues)
    {
        return CreateInstance(null, propertyValues);
    }

    public Object CreateInstance(ITypeDescriptorContext context, IDictionary propertyValues)
    {
        // The base converter creates no instances, and GetCreateInstanceSupported reports false to
        // match.
        return null;
    }

    public exception GetConvertFromException(Object value)
    {
        // The exception is thrown here, not returned. Java class names are reported, except that
        // java.lang.Object and java.lang.String appear as System.Object and System.String. For
        // example, an Integer value gives 'TypeConverter cannot convert from java.lang.Integer.'
        if (value == null)
        {
            throw new NotSupportedException("TypeConverter cannot convert from <null>.");
        }
        
        String name =  value.getClass().getName();  
        
		if (name.trim().equals("java.lang.Object"))
			name = "System.Object";
		
		if ((name.equals("java.lang.String")))
		 name = "System.String";
		
        throw new NotSupportedException("TypeConverter cannot convert from "  + name + ".");
    }


    public exception GetConvertToException(Object value, Type destinationType)
    {
        
        // Every branch throws a NotSupportedException whose message starts with the simple name of
        // the runtime converter class, so subclasses name themselves. Array destinations are
        // reported as System.Array, string values as System.String, java.lang.Object as
        // System.Object, and other values by Java class name. For a converter class X, an Integer
        // value and a destination Foo, the message reads 'X' is unable to convert
        // 'java.lang.Integer' to 'Foo'.
        if (value == null)
        {
        	if(destinationType.getClass().isArray()==true)
        		throw new NotSupportedException("'" + Type.GetType(getClass()).get_Name() + "' is unable to convert '<null>" + "' to 'System.Array' ");
        	else
        		throw new NotSupportedException("'" + Type.GetType(getClass()).get_Name() + "' is unable to convert '<null>" + "' to '" + destinationType.get_FullName()); 
        }
        else if (destinationType.get_Class().isArray() == true)
        {
        	// Here the value is printed with its own toString, not with its class name.
        	throw new NotSupportedException("'" + Type.GetType(getClass()).get_Name() + "' is unable to convert '" + value + "' to 'System.Array' ");
        }
        
        if(value.getClass().getName().equals("java.lang.String"))
        {
        	throw new NotSupportedException("'" + Type.GetType(getClass()).get_Name() + "'" + " is unable to convert 'System.String' to '" + destinationType.get_FullName() + "'");
        }
        else 
        {
	        String name =  value.getClass().getName();
			if (name.equals("java.lang.Object"))
				name = "System.Object";

        	throw new NotSupportedException("'" + Type.GetType(getClass()).get_Name() + "'" + " is unable to convert '" + name + "' to '" + destinationType.get_FullName() + "'");
        }
    }

    public boolean GetCreateInstanceSupported()
    {
        return GetCreateInstanceSupported(null);
    }

    public boolean GetCreateInstanceSupported(ITypeDescriptorContext context)
    {
        return false;
    }

    public PropertyDescriptorCollection GetProperties(Object value)
    {
        return GetProperties(null, value);
    }

    public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value)
    {
        // The default attribute filter is a single BrowsableAttribute.Yes.
        Attribute[] attrArray = new Attribute[1];
        attrArray[0] = BrowsableAttribute.Yes;
        return GetProperties(context, value, attrArray);
    }

    public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes)
    {
        // The base converter lists no properties and returns null; GetPropertiesSupported reports
        // false to match.
        return null;
    }

    public boolean GetPropertiesSupported()
    {
        return GetPropertiesSupported(null);
    }

    public boolean GetPropertiesSupported(ITypeDescriptorContext context)
    {
        return false;
    }

    public ICollection GetStandardValues()
    {
        // Returns the context overload's result typed as ICollection; in the base class that
        // result is null.
        return GetStandardValues(null);
    }


    public StandardValuesCollection GetStandardValues(ITypeDescriptorContext context)
    {
        return null;
    }

    public boolean GetStandardValuesExclusive()
    {
        // The parameterless standard-value queries return false directly instead of delegating. A
        // subclass that overrides only the context overloads still answers false here.
        return false;
    }

    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context)
    {
        return false;
    }

    public boolean GetStandardValuesSupported()
    {
        return false;
    }

    public boolean GetStandardValuesSupported(ITypeDescriptorContext context)
    {
        return false;
    }

    public boolean IsValid(Object value)
    {
        // Every value, null included, is reported valid.
        return true;
    }

    public boolean IsValid(ITypeDescriptorContext context, Object value)
    {
        return true;
    }

    public PropertyDescriptorCollection SortProperties(PropertyDescriptorCollection props, String[] names)
    {
        // Sorts the given collection in place by the supplied name order and returns the same
        // instance. A null props fails with NullPointerException.
        props.Sort( names);
        return props;
    }



}
