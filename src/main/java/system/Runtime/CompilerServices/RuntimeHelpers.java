/*
 * Static helpers with no state: GetObjectValue hands back its argument as is, and
 * get_OffsetToStringData reports a fixed offset of 0.
 */
package system.Runtime.CompilerServices;

import system.Objectpeer;
import system.RuntimeFieldHandle;
import system.array;

public final class RuntimeHelpers extends Objectpeer
{
        public static final String AN_iNET = "mscorlib";

	public static Object GetObjectValue(Object obj)
	{
		return obj;	
	}

	public static void InitializeArray(array arr, RuntimeFieldHandle handle)
	{

	}

	public static int get_OffsetToStringData()
	{
		return 0;
	}

}
