/*
 * Enum-style class with members valued 1 to 5, whose constructors write the inherited value__ and
 * type fields directly.
 */
package system.Runtime.InteropServices;

public class CallingConvention extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final CallingConvention Winapi = new CallingConvention(1);
	public static final CallingConvention Cdecl = new CallingConvention(2);
	public static final CallingConvention StdCall = new CallingConvention(3);
	public static final CallingConvention ThisCall = new CallingConvention(4);
	public static final CallingConvention FastCall = new CallingConvention(5);


	public CallingConvention()
	{
		type = 3;
	}

	/**
	 * Unlike the classes that call super(l), this stores the value itself and marks type as 3.
	 */
	public CallingConvention(long i)
	{
		value__ = i;
		type = 3;
	}

}
