/*
 * Contract for a factory that builds a MarshalByRefObject for a requested server Type.
 */
package system.Runtime.InteropServices;

import system.MarshalByRefObject;
import system.Type;

public interface ICustomFactory {
    public static final String AN_iNET = "mscorlib";
	public MarshalByRefObject CreateInstance_ICustomFactory(Type serverType);
}
