/*
 * Value type of public fields for error codes, source, description and help-file strings, a help
 * context and two IntPtrs.
 */
package system.Runtime.InteropServices;

import system.IntPtr;
import system.ValueType;

public class EXCEPINFO extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public short wCode;
	public short wReserved;
	public String bstrSource;
	public String bstrDescription;
	public String bstrHelpFile;
	public int dwHelpContext;
	public IntPtr pvReserved;
	public IntPtr pfnDeferredFillIn;

}
