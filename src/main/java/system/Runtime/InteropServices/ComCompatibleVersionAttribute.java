/*
 * Marker attribute whose constructor takes four version ints but keeps none of them.
 */
package system.Runtime.InteropServices;

import system.Attribute;

public class ComCompatibleVersionAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";

	public ComCompatibleVersionAttribute(int major, int minor, int build, int revision)
	{
		return;
	}

}
