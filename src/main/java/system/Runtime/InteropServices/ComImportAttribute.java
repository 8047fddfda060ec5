/*
 * Marker attribute carrying no data of its own.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ComImportAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";

	public ComImportAttribute()
	{
		return;
	}

}
