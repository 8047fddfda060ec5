/*
 * Defines the process priority classes as shared system.Enum instances, each created through the
 * int constructor.
 */
package system.Diagnostics;

public class ProcessPriorityClass extends system.Enum
{
	public static final String AN_iNET = "system";
	/**
	 * Each value is a distinct power of two, for example 32 = 2^5 and 32768 = 2^15, so no two
	 * constants share a value.
	 */
	public static ProcessPriorityClass Normal = new ProcessPriorityClass(32);
	public static ProcessPriorityClass Idle = new ProcessPriorityClass(64);
	public static ProcessPriorityClass High = new ProcessPriorityClass(128);
	public static ProcessPriorityClass RealTime = new ProcessPriorityClass(256);
	public static ProcessPriorityClass BelowNormal = new ProcessPriorityClass(16384);
	public static ProcessPriorityClass AboveNormal = new ProcessPriorityClass(32768);

    public ProcessPriorityClass(){}
    
    public ProcessPriorityClass(int value)
	{
		super(value);
	}


}
