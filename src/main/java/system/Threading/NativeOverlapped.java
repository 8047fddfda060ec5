/*
 * Plain value type of int fields with no behaviour; Overlapped and IOCompletionCallback pass it
 * around.
 */
package system.Threading;

import system.ValueType;

public class NativeOverlapped extends ValueType
{

	public int InternalLow;
	public int InternalHigh;
	public int OffsetLow;
	public int OffsetHigh;
	public int EventHandle;
	public int ReservedCOR1;
    protected int ReservedCOR3;
	public static final String AN_iNET = "mscorlib";
}
