/*
 * Marker attribute with no fields of its own and nothing in its constructor.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ComUnregisterFunctionAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";

	public ComUnregisterFunctionAttribute()
	{
	}

}
