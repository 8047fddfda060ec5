/*
 * Copies the call into a MethodCall on construction. FixupForNewAppDomain gives the argument list,
 * and MethodCall has a constructor taking this message together with that list.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.arrayList;

/** A call handed to another domain of this process as a copy, without serializing it. */
public class SmuggledMethodCallMessage extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    private final MethodCall _mcm;

    public SmuggledMethodCallMessage(IMethodCallMessage mcm)
    {
        _mcm = new MethodCall(mcm, 0);
    }

    public MethodCall get_MethodCall()
    {
        return _mcm;
    }

    /** The arguments as the receiving domain sees them. */
    public arrayList FixupForNewAppDomain()
    {
        // The list holds the same argument objects in order; null arguments give an empty list.
        arrayList args = new arrayList();
        Object[] a = _mcm.get_Args_IMethodMessage();
        for (int i = 0; a != null && i < a.length; i++)
            args.Add(a[i]);
        return args;
    }
}
