/*
 * Holds one logical call ID; HasInfo is true only when an ID is set, and Clone returns a new
 * instance carrying the same ID.
 */
package system.Runtime.Remoting.Messaging;

import system.ICloneable;

/** The logical call ID a logical call context carries with a call. */
public class CallContextRemotingData extends system.Objectpeer implements ICloneable
{
    public static final String AN_iNET = "mscorlib";

    private String _logicalCallID;

    public String get_LogicalCallID()
    {
        return _logicalCallID;
    }

    public void set_LogicalCallID(String value)
    {
        _logicalCallID = value;
    }

    public boolean get_HasInfo()
    {
        return _logicalCallID != null;
    }

    public Object Clone()
    {
        CallContextRemotingData rd = new CallContextRemotingData();
        // Sharing the String is enough for a copy, since Java strings cannot change.
        rd._logicalCallID = _logicalCallID;
        return rd;
    }

    public Object Clone_ICloneable()
    {
        return Clone();
    }
}
