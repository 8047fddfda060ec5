/*
 * Value type with two public int fields, a low part and a high part.
 */
package system.Runtime.InteropServices;

import system.ValueType;

public class FILETIME extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public int dwLowDateTime;
	public int dwHighDateTime;

}
