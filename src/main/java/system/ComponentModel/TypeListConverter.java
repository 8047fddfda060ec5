package system.ComponentModel;

import system.ArgumentNullException;
import system.Globalization.CultureInfo;
import system.InvalidCastException;
import system.OverflowException;
import system.Type;
import system.array;
import system.string;

/**
 *  Provides a type converter that converts between a fixed list of types
 *  and their full type names.
 * 
 * @see 
 *   System.ComponentModel.TypeConverter
 */

public abstract class TypeListConverter extends TypeConverter
{
	public static final String AN_iNET = "system";

	public TypeListConverter()
	{
	}

	private Type[] types;
	private TypeConverter.StandardValuesCollection values;

	/**
	 * The array is kept by reference: ConvertFrom sees later changes to it, but GetStandardValues
	 * does not once its collection is cached.
	 */
	protected TypeListConverter(Type[] objTypes)
	{
		types = objTypes;
	}

	/**
	 * Accepts String source types under either full name; a null source yields false, and anything
	 * else falls back to the base, which accepts nothing.
	 */
	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		if (sourceType == null) 
        {
			return false;
		}
        String name = sourceType.get_FullName().trim();

        if (name.equals("java.lang.String") ||
            name.equals("System.String"	) )
			return true;

		return super.CanConvertFrom(context, sourceType);
		
	}

	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
	{
		if (destinationType == null) 
        {
			return false;
		}
		return super.CanConvertTo(context, destinationType);
	}

	/**
	 * A string value is matched exactly against each type's full name and the first match is
	 * returned. A non-matching string or any other value goes to the base, which throws
	 * NotSupportedException. A string value requires the type list to be set.
	 */
	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{

		if ((value instanceof String) ||
            (value instanceof string))
		{
            for (int i = 0, length = types.length; i < length; i++) 
            {
                Type oType = types[i];

                if (value.equals(oType.get_FullName())) 
                {
                    return  oType;
                }
            }
		}
        return super.ConvertFrom(context, culture, value);
	}

	/**
	 * For String destinations a null value becomes "<null>", unlike the base converter's empty
	 * string, and a value that is not a Type raises InvalidCastException.
	 */
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		if (destinationType == null) 
        {
			throw new ArgumentNullException("destinationType");
		}

			String name = destinationType.get_FullName().trim();

		if (name.equals("java.lang.String") ||
			name.equals("System.String"	) )
		{
			if (value == null)
			{
				return "<null>";
			}
			try 
            {
				return ((Type) value).get_FullName();
			}
			catch(Exception e)
			{
				throw new InvalidCastException();
			}
		}

		return super.ConvertTo(context, culture, value, destinationType);

	}

	/**
	 * Built on the first call and cached; later calls return the same collection even if the type
	 * array has changed.
	 */
	public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context)
	{

		Object[] objArray = null;
        if(values == null)
        {
            if(types != null)
            {
                try
                {
					objArray = new Object[types.length];
				}
                catch(OverflowException oflow)
                {
				}

				for(int i=0; i<types.length; i++)
					objArray[i] =  types[i];
			}

			values = new StandardValuesCollection(new array(objArray));
		}

        return values;
            
	}

	/**	
	 *  @note   
	 *		Gets a value indicating whether the collection of standard values 
	 * returned from GetStandardValues is an exclusive list.
	 *
	 * @param context  An ITypeDescriptorContext that provides a format context.
	 * @return   true, the standard values are always an exclusive list.
	 */
	public boolean GetStandardValuesExclusive(ITypeDescriptorContext context)
	{
		return true;
	}


	/**
	 *  Gets a value indicating whether this object supports a standard set of values that
	 *  can be picked from a list.
	 *
	 * @param  context  An ITypeDescriptorContext that provides a format context.
	 * @return  true if GetStandardValues should be called to find a common set of values the object supports; otherwise, false.
	 */
	public boolean GetStandardValuesSupported(ITypeDescriptorContext context)
	{
		return true;
	}

	public String ToString()
	{
		return "System.ComponentModel.TypeListConverter";
	}


}
