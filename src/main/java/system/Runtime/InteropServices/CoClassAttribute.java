/*
 * Attribute storing one Type given at construction and returning it unchanged from get_CoClass.
 */
package system.Runtime.InteropServices;

import system.Attribute;
import system.Type;

public class CoClassAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public Type _CoClass;

	public CoClassAttribute(Type coClass)
	{
		_CoClass = coClass;
		return;
	}

	public Type get_CoClass()
	{
		return _CoClass;
	}

}
