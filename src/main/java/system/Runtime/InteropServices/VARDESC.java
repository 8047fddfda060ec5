/*
 * Describes one variable as a value type, where elemdescVar and varkind start as fresh instances
 * so a new VARDESC begins with non-null ones, while the nested DESCUNION carries an offset and a
 * pointer.
 */
package system.Runtime.InteropServices;

import system.IntPtr;
import system.ValueType;

public class VARDESC extends ValueType {

	public static final String AN_iNET = "mscorlib";
	public int memid;
	public String lpstrSchema;
	public ELEMDESC elemdescVar = new ELEMDESC();
	public short wVarFlags;
	public VarEnum varkind = new VarEnum();

	public static class DESCUNION extends ValueType {

		public static final String AN_iNET = "mscorlib";
		public int oInst;
		public IntPtr lpvarValue;
	}
}
