/*
 * Marker attribute with no fields of its own and nothing in its constructor.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ComRegisterFunctionAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";

	public ComRegisterFunctionAttribute()
	{
	}

}
