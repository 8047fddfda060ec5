/*
 * A peer type whose constructor takes an IntPtr; only the static name field is initialized, and
 * Dispose and Finalize have empty bodies.
 */
package system.Management;

import system.IntPtr;
import system.Objectpeer;

public class IWbemClassObjectFreeThreaded extends Objectpeer {
	public static final String AN_iNET = "system.management";

	public static String DllName;
	public static String EntryPointName;
	public static String name = "System.Management.IWbemClassObjectFreeThreaded";

	public static String SerializationBlobName;

public final void Dispose() {}
	public IWbemClassObjectFreeThreaded(IntPtr pWbemClassObject){}
	public void Finalize() {}}
