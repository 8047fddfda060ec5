/*
 * Records a converter type name as a string. Two attributes are equal, and hash alike, when those
 * names match exactly. The string constructor stores the name unchanged, the Type constructor
 * builds an assembly-qualified name, and Default holds the empty name.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

/*
	Specifies the name of the type to use as a converter
	for the object this attribute is bound to.
*/

public final class TypeConverterAttribute extends Attribute 
{
	public static final TypeConverterAttribute Default = new TypeConverterAttribute();
	public static final String AN_iNET = "system";

	private String typeName;

	public TypeConverterAttribute(String tName)
	{
		tName.toUpperCase();
		typeName = tName;
	}

	public TypeConverterAttribute(Type type)
	{
		// The test searches anywhere in the lower-cased full name, so both System.Foo and
		// My.System.Foo receive the fixed framework suffix. Other types get their own assembly's
		// name appended.
		if (type.get_FullName().toLowerCase().indexOf("system.") != -1)
		{
    	typeName = 
		String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(type.get_FullName()))))
        .append(", System, ").append("Version=1.0.5000.0,").append(" Culture=neutral, PublicKeyToken=b77a5c561934e089")));
		}
		else
		{
			typeName = type.get_FullName() + ", " + type.get_Assembly().GetName();
		}

	}

	public TypeConverterAttribute() 
	{
		typeName = "";
	}


	public boolean Equals(Object obj) 
	{
		if (obj instanceof TypeConverterAttribute) 
		{
			TypeConverterAttribute attr = (TypeConverterAttribute) obj;
			if(attr!=null)
				return attr.get_ConverterTypeName().equals(typeName);
		}
		return false;
	}

	public int GetHashCode()
	{
 
		return typeName.hashCode();
	}

	public String get_ConverterTypeName()
	{
		return typeName;
	}



}
