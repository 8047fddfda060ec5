/*
 * Wraps a delegate target and method so that property filtering reads as a plain boolean call.
 */
package system.Runtime.Remoting.Messaging;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/** Decides whether a message property (key and value) is serialized. */
public class MessageSurrogateFilter extends MulticastDelegate
{
    public static final String AN_iNET = "mscorlib";

    public MessageSurrogateFilter(Object target, MethodInfo method)
    {
        super(target, method);
    }

    public boolean Invoke(String key, Object value)
    {
        // The target must return a Boolean; any other result fails the cast, and null fails the
        // unboxing.
        return ((Boolean) DynamicInvoke(new Object[] { key, value })).booleanValue();
    }
}
