/*
 * Wraps a target object and a method as a delegate whose Invoke passes one sender argument.
 */
package system.Runtime.Serialization;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Called once deserialization is complete; ObjectManager chains the OnDeserialization methods of
 * the objects it restored.
 */
public final class DeserializationEventHandler extends MulticastDelegate
{
	public static final String AN_iNET = "mscorlib";

	public DeserializationEventHandler() { }

	public DeserializationEventHandler(Object object, MethodInfo _M)
	{
		super(object, _M);
	}

	public void Invoke(Object sender)
	{
		// The sender is packed into a one-element argument array, which DynamicInvoke hands on to
		// the bound method.
		Object[] objargs = {sender};
		super.DynamicInvoke(objargs);
	}
}
