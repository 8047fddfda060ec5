/*
 * Component subclass that describes one thread of a process through getters for priority,
 * identity, start and timing data, and setters for ideal processor, priority boost, priority level
 * and affinity. One constructor passes a TransparentProxy to the component base; the other uses
 * the default base construction.
 */
package system.Diagnostics;

import system.ComponentModel.component;
import system.DateTime;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.TimeSpan;

public class ProcessThread extends component
{
	public static final String AN_iNET = "system";
	private boolean isRemoteMachine;
	private boolean priorityBoostEnabled;
	private boolean havePriorityBoostEnabled;
	/**
	 * Starts as a ThreadPriorityLevel made by its no-argument constructor rather than as null.
	 */
	private ThreadPriorityLevel priorityLevel = new ThreadPriorityLevel();
	private boolean havePriorityLevel;

	public ProcessThread(TransparentProxy rp)
	{
		super(rp);
	}
	public ProcessThread()
	{
		
	}
	public int get_BasePriority()
	{
		return 0;
	}
	public int get_CurrentPriority()
	{
		return 0;
	}
	public int get_Id()
	{
		return 0;
	}
	public void set_IdealProcessor(int value)
	{
	}
	public boolean get_PriorityBoostEnabled()
	{
		return true;
	}
	public void set_PriorityBoostEnabled(boolean value)
	{
	}
	public ThreadPriorityLevel get_PriorityLevel()
	{
		return null;
	}
	public void set_PriorityLevel(ThreadPriorityLevel value)
	{
	}
	public TimeSpan get_PrivilegedProcessorTime()
	{
		return null;
	}
	public int get_StartAddress()
	{
		return 0;
	}
	public DateTime get_StartTime()
	{
		return null;
	}
	public ThreadState get_ThreadState()
	{
		return null;
	}
	public TimeSpan get_TotalProcessorTime()
	{
		return null;
	}
	public TimeSpan get_UserProcessorTime()
	{
		return null;
	}
	public ThreadWaitReason get_WaitReason()
	{
		return null;
	}
	public void ResetIdealProcessor()
	{
	}

	public void set_ProcessorAffinity(int value)
	{
	}

}
