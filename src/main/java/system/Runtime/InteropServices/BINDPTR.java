/*
 * Value type bundling three public IntPtr fields, with no constructor logic.
 */
package system.Runtime.InteropServices;

import system.IntPtr;
import system.ValueType;

public class BINDPTR extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public IntPtr lpfuncdesc;
	public IntPtr lpvardesc;
	public IntPtr lptcomp;

}
