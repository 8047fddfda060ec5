/*
 * Decides whether a reply may cross domains without serialization.
 */
package system.Runtime.Remoting.Messaging;

/** A reply handed back from another domain of this process without serializing it. */
public class SmuggledMethodReturnMessage extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /** Only a reply without an exception is smuggled; null means it must be serialized. */
    public static SmuggledMethodReturnMessage SmuggleIfPossible(IMessage msg)
    {
        // Anything that is not a method return, or a return carrying an exception, yields null;
        // e.g. a MethodResponse built from a faulted reply.
        if (!(msg instanceof IMethodReturnMessage) || ((IMethodReturnMessage) msg).get_Exception_IMethodReturnMessage() != null)
            return null;
        return new SmuggledMethodReturnMessage();
    }
}
