/*
 * Marker attribute whose constructor takes an int and does not keep it.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class DispIdAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";

	public DispIdAttribute(int i)
	{
	}

}
