/*
 * Contract for converting between type libraries and assemblies and for finding a primary interop
 * assembly. Both ConvertTypeLibToAssembly overloads share the same _U4 name, so Java tells them
 * apart only by parameter lists: the first takes TypeLibImporterFlags plus namespace and Version,
 * and the second takes int flags plus a boolean. GetPrimaryInteropAssembly takes two ByrefPtr
 * parameters beside its return value.
 */
package system.Runtime.InteropServices;

import system.Guid;
import system.Reflection.Assembly;
import system.Reflection.Emit.AssemblyBuilder;
import system.Reflection.StrongNameKeyPair;
import system.Version;

import utils.ByrefPtr;

public interface ITypeLibConverter {
    public static final String AN_iNET = "mscorlib";
	// ConvertTypeLibToAssembly Method 1
	public AssemblyBuilder ConvertTypeLibToAssembly_ITypeLibConverter_U4(Object typeLib,
			String asmFileName, TypeLibImporterFlags flags,
			ITypeLibImporterNotifySink notifySink, byte[] publicKey,
			StrongNameKeyPair keyPair, String asmNamespace,
			Version asmVersion);

	// ConvertAssemblyToTypeLib Method
	public Object ConvertAssemblyToTypeLib_ITypeLibConverter(Assembly assembly,
			String strTypeLibName, TypeLibExporterFlags flags,
			ITypeLibExporterNotifySink notifySink);

	// GetPrimaryInteropAssembly Method
	public boolean GetPrimaryInteropAssembly_ITypeLibConverter(Guid g, int major, int minor,
			int lcid, String asmName, ByrefPtr asmCodeBase, String currentPath,
			ByrefPtr isAlreadyCreated);

	// ConvertTypeLibToAssembly Method 2
	public AssemblyBuilder ConvertTypeLibToAssembly_ITypeLibConverter_U4(Object typeLib,
			String asmFileName, int flags,
			ITypeLibImporterNotifySink notifySink, byte[] publicKey,
			StrongNameKeyPair keyPair, boolean unsafeInterfaces);

}
