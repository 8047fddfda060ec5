/*
 * Exposes one static registration method taking an ObjectCreationDelegate, and the class keeps no
 * fields.
 */
package system.Runtime.InteropServices;

import system.Objectpeer;

public class ExtensibleClassFactory extends Objectpeer
{
        public static final String AN_iNET = "mscorlib";
	public static void RegisterObjectCreationCallback(ObjectCreationDelegate callback)
	{
	}
}
