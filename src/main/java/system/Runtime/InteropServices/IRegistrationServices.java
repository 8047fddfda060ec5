/*
 * Contract for registering and unregistering assemblies and their types for COM clients, and for
 * querying registrable types, prog ids and category GUIDs. Each method name carries the interface
 * name as a suffix. RegisterTypeForComClients takes its cookie as a ByrefPtr rather than as a
 * return value.
 */
package system.Runtime.InteropServices;

import system.Guid;
import system.Reflection.Assembly;
import system.Type;

import utils.ByrefPtr;

public interface IRegistrationServices {
    public static final String AN_iNET = "mscorlib";
	public boolean RegisterAssembly_IRegistrationServices(Assembly assembly,
			AssemblyRegistrationFlags flags);

	public boolean UnregisterAssembly_IRegistrationServices(Assembly assembly);

	public Type[] GetRegistrableTypesInAssembly_IRegistrationServices(
			Assembly assembly);

	public String GetProgIdForType_IRegistrationServices(Type type);

	public void RegisterTypeForComClients_IRegistrationServices(Type type,
			Guid guid, ByrefPtr cookie);

	public Guid GetManagedCategoryGuid_IRegistrationServices();

	public boolean TypeRequiresRegistration_IRegistrationServices(Type type);

	public boolean TypeRepresentsComType_IRegistrationServices(Type type);
}
