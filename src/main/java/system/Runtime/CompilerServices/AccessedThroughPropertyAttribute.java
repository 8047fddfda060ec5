/*
 * Attribute that keeps the property name handed to its constructor and returns it unchanged from
 * get_PropertyName.
 */
package system.Runtime.CompilerServices;

import system.Attribute;

public final class AccessedThroughPropertyAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	String name;

	public AccessedThroughPropertyAttribute(String propertyName)
	{
		name = propertyName;
	}

	public String get_PropertyName()
	{
		return name;
	}
}
