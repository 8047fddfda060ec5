package system.ComponentModel;

import java.lang.reflect.Method;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.Comparer;
import system.Collections.IComparer;
import system.Globalization.CultureInfo;
import system.IConvertible;
import system.Int32;
import system.Int64;
import system.Type;
import system.array;
import system.exception;
import system.string;

//summary Provides a type converter to convert Enum objects to and from various other representations.
public class EnumConverter extends TypeConverter
{

  public static final String AN_iNET = "system";
  
  
    // --------────────────── CLASS FIELDS ──────────────────────────── 
    private Type type;
    /**
     * This is filled on the first GetStandardValues call and kept afterwards. set_Values replaces
     * it directly.
     */
    private TypeConverter.StandardValuesCollection values;

    // --------─────────────── CONSTRUCTOR ───────────────────────── 
    
    public EnumConverter() 
    {
    	
    }
    
	/**
	 * Every conversion, validity check and standard-value lookup reads type, so the no-argument
	 * constructor leaves it null for all of them.
	 */
	public EnumConverter(Type t) 
	{
		type = t;
	}

	public Type get_EnumType()
	{
		return type;
	}

	public TypeConverter.StandardValuesCollection get_Values()
	{
		return values;
	}
	/**
   	   * Sets the collection of standard values for the data type this validator is 
   	   * designed for.
   	   *  
   	   * @param value
   	   * The collection of legal values
   	   */
	public void set_Values(TypeConverter.StandardValuesCollection value)
	{
		values = value;
		
	}

	
	/**
   	   * Determines if, given the current context, we can convert from the source type
   	   * to the destination type.
   	   *  
   	   * @param context An <see cref="System.ComponentModel.ITypeDescriptorContext"/> that 
   	   * provides a format context.
   	   * @param sourceType A <see cref="System.Type"/> that determines if we can
   	   * convert from this type.
   	   */
	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
        // Only string sources are accepted, matched by full name under either the .NET or the Java
        // spelling. A null type gives false rather than throwing.
        return sourceType != null ? sourceType.get_FullName().trim().equals("System.String") || sourceType.get_FullName().trim().equals("java.lang.String") : false;
	}

	 /**
   	   * Determines if we can convert from the current type to a destination type.
   	   *  
   	   * @param context An <see cref="System.ComponentModel.ITypeDescriptorContext"/> that 
   	   * provides a format context.
   	   * @param destinationType A <see cref="System.Type"/> that represents the type 
   	   * that is desired for a conversion.
   	   */
	public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
	{
		// Only string destinations are accepted, under either naming. A null type gives false.
		return destinationType != null ? destinationType.get_FullName().trim().equals("java.lang.String") || destinationType.get_FullName().trim().equals("System.String") : false;
	}

	public IComparer get_Comparer()
	{
		return Comparer.Default;
	}

	/**
   	   * Converts from a given source type to the enum type.
   	   *  
   	   * the value as the enum type.
   	   */
	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
	{
		String trimStr;
		if(value instanceof String)
		{
		    try
		    {
		    trimStr = (String)value;
	
			// Input containing a comma is parsed part by part, and the parts are combined as flags.
			if(trimStr.indexOf(',') != -1) 
			{	
					long bits = 0;
					String[] parts = trimStr.split(",");
					for (int k = 0; k < parts.length; k++)
						bits |= ((system.Enum) system.Enum.Parse(type, parts[k].trim(), true)).value__;
					Object enumint = system.Enum.ToObject(type, bits);
					return enumint;
			}
			
				// The final true makes the name match case-insensitive.
				return system.Enum.Parse(type, trimStr, true);
		    }
		    catch (exception e)
		    {
			    // Every failure from ToObject or Parse is reported as this single
			    // ArgumentException, and the original cause is dropped.
			    throw new ArgumentException("Type provided must be an Enum");
		    }
		}
	
		// Non-string values are left to the base converter.
		return super.ConvertFrom(context, culture, value);
	}
	
	/**
	   * Converts the enum to a destination type.  When converting to a string,
	   * this throws an exception if the value is not defined in a non-flags enum.
	   *  
	   * the value as the destination type.
	   */
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
	{
		   if (destinationType == null) {
			   throw new ArgumentNullException("destinationType");
		      }
		   
		   String undStr =  null;
		   // A null value, or a non-string destination, goes to the base converter.
		   if((destinationType.get_FullName().trim().equals("System.String") || (destinationType.get_FullName().trim().equals("java.lang.String"))) && value != null)
			{
				Type underlyingValueType = system.Enum.GetUnderlyingType(type);
				String UnderlyingTypeFullname = underlyingValueType.get_FullName().trim();
				
				if(value instanceof String)
				{ 
				    // A Java String is wrapped in the system string type before the IConvertible
				    // check.
				    value = new string((String) value);
				} 				
				if(value instanceof IConvertible)
				{
					// A Java class name is compared with the .NET full name of the underlying
					// type. On a mismatch, the numeric value is reboxed as Int32 or Int64, and any
					// other underlying type converts it to that type. Exceptions in the Int32 and
					// Int64 cases are swallowed and leave value unchanged.
					if(!(value.getClass().getName().trim()).equals(UnderlyingTypeFullname))
					{
						if(UnderlyingTypeFullname.equals("System.Int32"))
						{
							try
							{
								Int32 i = new Int32(0);
								i = (Int32) i.MemberwiseClone();
								i.value = (int)((system.Enum) value).value__;
								value = i;
							}
							catch (Exception e)
								{
								}
							
						} 
						else  
							{
								if(UnderlyingTypeFullname.equals("System.Int64"))
								{
									try
									{
										Int64 i = new Int64(0L);
										i = (Int64) i.MemberwiseClone();	
										i.value = ((system.Enum) value).value__;
										value = i;
									}
									catch (Exception e)
									{
									}
								} 
							
								else value = system.Convert.ChangeType(value, underlyingValueType);
							} 	
							
						}
				} 
		
						
						
						
						// A non-flags enum formats only defined values and throws for anything
						// else. A flags enum formats any value with "G".
						if(!type.IsDefined(Type.GetType("System.FlagsAttribute,mscorlib",null),false))
						{
				    	 if(system.Enum.IsDefined(type,value))
				    		 return system.Enum.Format(type, value, "G");
					
				    	 Class cls = (Class)value.getClass();
							try
							{
								Class[] types = new Class[0]; 
								Object[] values = new Object[0];
								
								
								// The message prefers the value's own ToString. If that method is
								// missing or throws, Java toString is used instead.
								Method method = cls.getMethod("ToString", types);						
								Object str1 = method.invoke(value,types);
								undStr = str1.toString();
							}
							catch(Exception e)
							{
								undStr = value.toString();
							}
							String sss = type.get_Name();
							throw new ArgumentException(String.valueOf(String.valueOf((new StringBuffer("The value '")).append(undStr).append("' is not a valid ").append("value for the enum '").append(sss).append("'."))));
						}
						else
						{
							return system.Enum.Format(type, value, "G");
						}
			}
			else
			{
				return super.ConvertTo(context, culture, value, destinationType);
			}
		
	}
		
	
	/**
	   * Retrieves a collection containing a set of standard values
	   * for the data type this validator is designed for.
	   *  
	   * a collection that holds a standard set of valid values.
	   */
	public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context)
	{
		      if (values == null) {
		          // The comparer is not applied; values keep the order returned by Enum.GetValues.
		          array arr = system.Enum.GetValues(type);
		          IComparer comparer = Comparer.Default;
		          
		          values = new TypeConverter.StandardValuesCollection(arr);
		        }
		        return values;
	}
		  /**
		   * Determines if the list of standard values
		   * returned from GetStandardValues is an
		   * exclusive list.  If the list
		   * is exclusive, then no other values
		   * are valid, such as in an enum data type. If false is returned, 
		   * then the collection returned from GetStandardValues is a 
		   * suggested list of values.
		   */
		  public boolean GetStandardValuesExclusive(ITypeDescriptorContext context)
		  {
		        // The list is exclusive only for non-flags enums, because flag combinations are
		        // valid without appearing in it.
		        return !type.IsDefined(Type.GetType("System.FlagsAttribute,mscorlib",null),false);
		  }

		  
		  
		  /**
		   * Determines if this object supports a standard
		   * set of values that can be picked from a list.
		   */
		  public boolean GetStandardValuesSupported(ITypeDescriptorContext context)
		  {
		        return true;
		  }

		  public boolean IsValid(ITypeDescriptorContext context, Object value)
		  {
		        // The value is checked as given, without first converting it to the underlying
		        // type.
		        return system.Enum.IsDefined(type,value);
		  }

		  // OVERRIDE
		  /**
		   * Returns a string representation of this EnumConverter.
		   */
		  public String ToString()
		  {
		    return "System.ComponentModel.EnumConverter";
		  }
	
  }
