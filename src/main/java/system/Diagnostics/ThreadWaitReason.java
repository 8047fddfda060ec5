package system.Diagnostics;

/**
 * The wait reasons run from 0 to 13 in declaration order without gaps, so any value above 13 has
 * no named member.
 */
public class ThreadWaitReason extends system.Enum
{
    public static final String AN_iNET = "system";

    /// <summary>The thread is waiting for the scheduler.</summary>
    public static ThreadWaitReason Executive = new ThreadWaitReason(0);
    /// <summary>The thread is waiting for a free page.</summary>
    public static ThreadWaitReason FreePage = new ThreadWaitReason(1);
    /// <summary>The thread is waiting for a page to be mapped into virtual memory.</summary>
    public static ThreadWaitReason PageIn = new ThreadWaitReason(2);
    /// <summary>The thread is waiting for a system allocation.</summary>
    public static ThreadWaitReason SystemAllocation = new ThreadWaitReason(3);
    /// <summary>The thread's execution is delayed.</summary>
    public static ThreadWaitReason ExecutionDelay = new ThreadWaitReason(4);
    /// <summary>The thread is suspended.</summary>
    public static ThreadWaitReason Suspended = new ThreadWaitReason(5);
    /// <summary>The thread is waiting for the scheduler to be called at the user's request.</summary>
    public static ThreadWaitReason UserRequest = new ThreadWaitReason(6);
    /// <summary>
    /// The thread is waiting for an event pair where the waiter waits for the client to set the event and the low event pair is selected first.
    /// </summary>
    public static ThreadWaitReason EventPairHigh = new ThreadWaitReason(7);
    /// <summary>
    /// The thread is waiting for an event pair where the waiter waits for the client to set the event and the high event pair is selected first.
    /// </summary>
    public static ThreadWaitReason EventPairLow = new ThreadWaitReason(8);
    /// <summary>The thread is waiting for a local procedure call.</summary>
    public static ThreadWaitReason LpcReceive = new ThreadWaitReason(9);
    /// <summary>The thread is waiting for a reply. </summary>
    public static ThreadWaitReason LpcReply = new ThreadWaitReason(10);
    /// <summary>The thread is waiting for virtual memory to be allocated or mapped.</summary>
    public static ThreadWaitReason VirtualMemory = new ThreadWaitReason(11);
    /// <summary>The thread is waiting for a page to be written out of virtual memory.</summary>
    public static ThreadWaitReason PageOut = new ThreadWaitReason(12);
    /// <summary>The thread is in an unknown state.</summary>
    public static ThreadWaitReason Unknown = new ThreadWaitReason(13);

    public ThreadWaitReason() {}

    /**
     * Accepts any value, including values that match no named member, so code reading the value
     * must cope with unnamed numbers.
     */
    public ThreadWaitReason(long value)
    {
        super(value);
    }


}
