/*
 * Stores one object reference after checking its runtime Type, and a null argument is stored
 * without any check.
 */
package system.Runtime.InteropServices;

import system.ArgumentException;
import system.Objectpeer;
import system.Type;
import system.environment;

public class UnknownWrapper extends Objectpeer {

	public static final String AN_iNET = "mscorlib";
	public Object m_WrappedObject;

	public UnknownWrapper(Object obj) {
		Type type = null;
		if (obj != null) {
			type = Objectpeer.GetType(obj);
			// A non-class type or an array fails with an ArgumentException naming obj, so
			// construction stops before m_WrappedObject is set.
			if ((type.get_IsClass() == false) || (type.get_IsArray() == true)) {
				throw new ArgumentException(environment.GetResourceString("Arg_MustBeNormalClass"), "obj");
			}
		}

		m_WrappedObject = obj;
	}

	public Object get_WrappedObject() {
		return m_WrappedObject;
	}
}
