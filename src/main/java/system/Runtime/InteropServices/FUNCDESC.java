/*
 * Plain data holder describing one function of a type library: an id, two IntPtr slots, kind,
 * invoke and calling-convention enums, parameter counts, a vtable offset, the return element and
 * flags. Enum-typed and ELEMDESC fields start as fresh default instances, so they are never null,
 * while both IntPtr fields start null.
 */
package system.Runtime.InteropServices;

import system.IntPtr;
import system.ValueType;

public class FUNCDESC extends ValueType {
	 public static final String AN_iNET = "mscorlib";

	public int memid;

	public IntPtr lprgscode;
	public IntPtr lprgelemdescParam;
	public FUNCKIND funckind = new FUNCKIND();
	public INVOKEKIND invkind = new INVOKEKIND();
	public CALLCONV callconv = new CALLCONV();
	public short cParams;
	public short cParamsOpt;
	public short oVft;
	public short cScodes;
	public ELEMDESC elemdescFunc = new ELEMDESC();
	public short wFuncFlags;
}
