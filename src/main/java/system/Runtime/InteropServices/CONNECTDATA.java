/*
 * Value type pairing an object reference with an int cookie.
 */
package system.Runtime.InteropServices;

import system.ValueType;

public class CONNECTDATA extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public Object pUnk;
	public int dwCookie;

}
