/*
 * Adapts a no-argument VoidMethod into an event handler. get_Handler wraps Callback, found by
 * reflection with (Object, EventArgs) parameter types, and Callback ignores both arguments and
 * invokes the method.
 */
package system.Web.Util;

import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.eventHandler;

public class ArglessEventHandlerDelegateProxy extends Objectpeer
{
	public static final String AN_iNET = "system.web"; 

	public VoidMethod _vm; 

	public ArglessEventHandlerDelegateProxy(VoidMethod vm) {
		_vm = vm;
	}

	public void Callback(Object sender, EventArgs e) {
		_vm.Invoke();
	}

   /**
    * Looked up on the first get_Handler call and reused afterwards.
    */
   static Class objectClass;
   static Class eventArgsClass;
   
	public eventHandler get_Handler() 
	{
		Class[] _class0 = { objectClass == null ? 
				(objectClass = ArglessEventHandlerDelegateProxy.classForName( "java.lang.Object")) : objectClass, 
				eventArgsClass == null ? (eventArgsClass = ArglessEventHandlerDelegateProxy.classForName( "system.EventArgs")) : eventArgsClass };

		return new eventHandler(this, 
				MethodInfo.GetMethodInfo(this, "Callback", _class0));
	}
	
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			// A missing class is rethrown as an error that carries the original message.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
}
