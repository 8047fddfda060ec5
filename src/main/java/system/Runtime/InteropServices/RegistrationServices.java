/*
 * Implements IRegistrationServices by giving each interface method an _IRegistrationServices twin
 * that forwards to it, so both names give the same result. Apart from EnsureManagedCategoryExists
 * and GetBaseComImportType, the public methods return fixed values: RegisterAssembly and
 * UnregisterAssembly report true, GetRegistrableTypesInAssembly returns null, GetProgIdForType
 * returns an empty string, and the void register methods do nothing. Class initialization runs
 * static_inet once, setting strMsCorEEFullFileName and s_ManagedCategoryGuid.
 */
package system.Runtime.InteropServices;

import Microsoft.Win32.Registry;
import Microsoft.Win32.RegistryKey;

public class RegistrationServices extends system.Objectpeer implements IRegistrationServices{


public RegistrationServices(){

}

public boolean RegisterAssembly(system.Reflection.Assembly assembly, AssemblyRegistrationFlags flags){
return true;
}

public boolean RegisterAssembly_IRegistrationServices(system.Reflection.Assembly assembly, AssemblyRegistrationFlags flags){
return RegisterAssembly(assembly,flags);
}

public boolean UnregisterAssembly(system.Reflection.Assembly assembly){
return true;
}

public boolean UnregisterAssembly_IRegistrationServices(system.Reflection.Assembly assembly){
return UnregisterAssembly(assembly);
}

public system.Type[] GetRegistrableTypesInAssembly(system.Reflection.Assembly assembly){
return null;
}

public system.Type[] GetRegistrableTypesInAssembly_IRegistrationServices(system.Reflection.Assembly assembly){
return GetRegistrableTypesInAssembly(assembly);
}

public String GetProgIdForType(system.Type type){
return "";
}

public String GetProgIdForType_IRegistrationServices(system.Type type){
return GetProgIdForType(type);
}

public void RegisterTypeForComClients(system.Type type, system.Guid g, utils.ByrefPtr refObj){

}

public void RegisterTypeForComClients_IRegistrationServices(system.Type type, system.Guid g, utils.ByrefPtr refObj){
RegisterTypeForComClients(type,g,refObj);
}

/**
 * Returns the same Guid instance on every call.
 */
public system.Guid GetManagedCategoryGuid(){
	return s_ManagedCategoryGuid;
}

public system.Guid GetManagedCategoryGuid_IRegistrationServices(){
	return GetManagedCategoryGuid();
}

/**
 * Always false, because TypeRequiresRegistrationHelper returns false for every type.
 */
public boolean TypeRequiresRegistration(system.Type type){
	return TypeRequiresRegistrationHelper(type);
}

public boolean TypeRequiresRegistration_IRegistrationServices(system.Type type){
	return TypeRequiresRegistration(type);
}

public boolean TypeRepresentsComType(system.Type type){
	return true;
}

public boolean TypeRepresentsComType_IRegistrationServices(system.Type type){
	return TypeRepresentsComType(type);
}

public void RegisterManagedType(system.Type type, String strAsmName, String strAsmCodeBase){

}

public static String GetMsCorEEFullPath(){
	return "";
}

public void RegisterComImportedType(system.Type type, String strAsmName, String strAsmCodeBase){
}

public void UnregisterManagedType(system.Type type){
}

public void UnregisterComImportedType(system.Type type){
}

public void RegisterPrimaryInteropAssembly(system.Reflection.Assembly assembly, String strAsmCodeBase, PrimaryInteropAssemblyAttribute attr){
}

public void UnregisterPrimaryInteropAssembly(system.Reflection.Assembly assembly, PrimaryInteropAssemblyAttribute attr){
}

/**
 * Creates or opens Component Categories under the classes root, then a child key named by the GUID
 * string that s_ManagedCategoryGuid also parses, writing the description under value name "0". The
 * child is closed before its parent.
 */
public void EnsureManagedCategoryExists(){
RegistryKey cr = null;
RegistryKey catr = null;
cr = Registry.ClassesRoot.CreateSubKey("Component Categories");	
catr = cr.CreateSubKey("{62C8FE65-4EBB-45e7-B440-6E39B2CDBF29}");	
catr.SetValue("0",".NET Category");
catr.Close();
cr.Close();
}

public void CallUserDefinedRegistrationMethod(system.Type type, boolean bRegister){

}

// Walks up the base types until a COM-imported type is found.
public system.Type GetBaseComImportType(system.Type type){
	// Starts with the argument itself, so an imported type returns itself. For C extends B extends
	// A with only A imported, the loop visits C and B, then returns A. Null comes back if the
	// argument is null or nothing in the chain is imported.
	for ( ;type != null && !type.get_IsImport();type = type.get_BaseType())
	{
	}
	return type;
}

public static boolean TypeRequiresRegistrationHelper(system.Type type){
	return false;
}

public static void RegisterTypeForComClientsNative(system.Type type, system.Guid g, utils.ByrefPtr refObj){

}

static void static_inet(){
strMsCorEEFullFileName = GetMsCorEEFullPath();
s_ManagedCategoryGuid = new system.Guid("{62C8FE65-4EBB-45e7-B440-6E39B2CDBF29}");
}

static{
// The fields below have no initializers, so they keep what static_inet writes. Adding one, such as
// = null, would run after this block and overwrite the value.
static_inet(); 
}

public static final String AN_iNET = "mscorlib";

/**
 * Only strMsCorEEFullFileName and s_ManagedCategoryGuid are assigned in this class; this and the
 * other strings stay null.
 */
public static String strManagedCategoryGuid;
public static String strDocStringPrefix;
public static String strManagedTypeThreadingModel;
public static String strComponentCategorySubKey;
public static String strManagedCategoryDescription;
public static String strMsCorEEFileName;
public static String strMsCorEEFullFileName;
public static system.Guid s_ManagedCategoryGuid;
}
