/*
 * Remotable wrapper whose GetAssemblyName forwards the path to AssemblyName.GetAssemblyName, so
 * null, empty or unloadable paths raise the same exceptions there.
 */
package system.Reflection;

import java.util.Hashtable;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class AssemblyNameProxy extends MarshalByRefObject {
	public static final String AN_iNET = "mscorlib";
	public AssemblyNameProxy() {

	}

	/**
	 * Passes the transparent proxy on to the MarshalByRefObject constructor.
	 */
	public AssemblyNameProxy(TransparentProxy rp) {
		super(rp);
	}

	public Hashtable assemblies = new Hashtable();

	public AssemblyName GetAssemblyName(String assemblyFile) {
		return AssemblyName.GetAssemblyName(assemblyFile);
	}
}
