/*
 * Enum-style class exposing named shared instances whose long values run from 1 to 9, each passed
 * to the system.Enum constructor.
 */
package system.Runtime.InteropServices;

public class CALLCONV extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	
	public static final CALLCONV CC_CDECL = new CALLCONV(1);
	public static final CALLCONV CC_MSCPASCAL = new CALLCONV(2);
	/**
	 * Shares the value 2 with CC_MSCPASCAL but is a separate instance, so the stored values cannot
	 * tell them apart while a reference comparison can.
	 */
	public static final CALLCONV CC_PASCAL = new CALLCONV(2);
	public static final CALLCONV CC_MACPASCAL = new CALLCONV(3);
	public static final CALLCONV CC_STDCALL = new CALLCONV(4);
	public static final CALLCONV CC_RESERVED = new CALLCONV(5);
	public static final CALLCONV CC_SYSCALL = new CALLCONV(6);
	public static final CALLCONV CC_MPWCDECL = new CALLCONV(7);
	public static final CALLCONV CC_MPWPASCAL = new CALLCONV(8);
	public static final CALLCONV CC_MAX = new CALLCONV(9);


	public CALLCONV(long l)
	{
		super(l);
	}

	public CALLCONV()
	{
	}

}
