/*
 * Gives static access to the current thread's two data stores, the logical call context and the
 * illogical one. SetData keeps each name in just one of the two stores, by the data's type;
 * GetData tries the logical store first and the thread store second; FreeNamedDataSlot clears both
 * stores.
 */
package system.Runtime.Remoting.Messaging;

import system.Threading.thread;

/**
 * Named data slots of the current thread. Data that implements ILogicalThreadAffinative goes in
 * the logical call context, which travels with remoting calls; other data stays on the thread.
 */
public final class CallContext extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Private: the class only has static members.
     */
    private CallContext()
    {
    }

    public static LogicalCallContext GetLogicalCallContext()
    {
        return thread.get_CurrentThread().GetLogicalCallContext();
    }

    /** Puts callCtx on the current thread and returns the one it replaces. */
    public static LogicalCallContext SetLogicalCallContext(LogicalCallContext callCtx)
    {
        return thread.get_CurrentThread().SetLogicalCallContext(callCtx);
    }

    public static CallContextSecurityData get_SecurityData()
    {
        return GetLogicalCallContext().get_SecurityData();
    }

    public static Object GetData(String name)
    {
        LogicalCallContext lcc = GetLogicalCallContext();
        Object data = lcc.GetData(name);
        // A null in the logical store, stored or absent, falls through to the thread store.
        if (data == null)
            data = thread.get_CurrentThread().GetIllogicalCallContext().GetData(name);
        return data;
    }

    public static void SetData(String name, Object data)
    {
        if (data instanceof ILogicalThreadAffinative)
        {
            // The name is cleared from the other store first, so a name never lives in both, and
            // GetData cannot return an older value from the store it prefers.
            thread.get_CurrentThread().GetIllogicalCallContext().FreeNamedDataSlot(name);
            GetLogicalCallContext().SetData(name, data);
        }
        else
        {
            GetLogicalCallContext().FreeNamedDataSlot(name);
            thread.get_CurrentThread().GetIllogicalCallContext().SetData(name, data);
        }
    }

    public static void FreeNamedDataSlot(String name)
    {
        GetLogicalCallContext().FreeNamedDataSlot(name);
        thread.get_CurrentThread().GetIllogicalCallContext().FreeNamedDataSlot(name);
    }
}
