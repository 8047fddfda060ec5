/*
 * Value type with two IntPtr fields and two int counts, all public and assigned by callers.
 */
package system.Runtime.InteropServices;

import system.IntPtr;
import system.ValueType;

public class DISPPARAMS extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public IntPtr rgvarg;
	public IntPtr rgdispidNamedArgs;
	public int cArgs;
	public int cNamedArgs;

}
