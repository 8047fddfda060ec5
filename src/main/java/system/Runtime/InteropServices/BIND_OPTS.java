/*
 * Value type of four public int fields that callers fill directly.
 */
package system.Runtime.InteropServices;

import system.ValueType;

public class BIND_OPTS extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public int cbStruct;
	public int grfFlags;
	public int grfMode;
	public int dwTickCountDeadline;

}
