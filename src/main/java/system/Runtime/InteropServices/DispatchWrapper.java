/*
 * Wraps an object after checking through its Type that it is a class and not an array; null is
 * stored without any check.
 */
package system.Runtime.InteropServices;

import system.ArgumentException;
import system.Objectpeer;
import system.Type;
import system.environment;
import system.object;

public class DispatchWrapper extends Objectpeer
{
        public static final String AN_iNET = "mscorlib";
	protected object m_WrappedObject;

	public DispatchWrapper(object obj)
	{
		if (obj != null)
		{
			Type t = Objectpeer.GetType(obj);
			// A non-class or array type raises ArgumentException naming "obj" before anything is
			// stored.
			if (!t.get_IsClass() || t.get_IsArray())
				throw new ArgumentException(environment.GetResourceString("Arg_MustBeNormalClass"), "obj");
		}
		m_WrappedObject = obj;
	}

	public object get_WrappedObject()
	{
		return m_WrappedObject;
	}

}
