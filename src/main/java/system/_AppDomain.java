/*
 * Declares, with no implementation, the operations a host object offers for one application
 * domain. They cover reading its directories, evidence and name, and adding and removing handlers
 * for its events. They also cover adjusting its private, shadow-copy and cache paths, creating
 * instances and dynamic assemblies, loading and executing assemblies, storing named data, and
 * setting policy and principals. Every member name carries the __AppDomain marker, which keeps
 * each one distinct from any plain method of the same name that an implementing class also
 * declares. As an interface it imposes no order of calls among these members.
 */
package system;

import system.Globalization.CultureInfo;
import system.Reflection.Assembly;
import system.Reflection.AssemblyName;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.Emit.AssemblyBuilder;
import system.Reflection.Emit.AssemblyBuilderAccess;
import system.Runtime.Remoting.ObjectHandle;
import system.Security.PermissionSet;
import system.Security.Policy.Evidence;
import system.Security.Policy.PolicyLevel;
import system.Security.Principal.IPrincipal;
import system.Security.Principal.PrincipalPolicy;

/**
 * Exposes the public members of the System.AppDomain class to unmanaged code.
 */

public interface _AppDomain {

	/**
	 * Declared with this same value in every type of this document.
	 */
	public static final String AN_iNET = "mscorlib";


	/**
	 * Six read-only accessors; no matching set_ method is declared for any of them.
	 */
	abstract public String get_BaseDirectory__AppDomain();


	abstract public String get_DynamicDirectory__AppDomain();


	abstract public Evidence get_Evidence__AppDomain();


	abstract public String get_FriendlyName__AppDomain();


	abstract public String get_RelativeSearchPath__AppDomain();


	abstract public boolean get_ShadowCopyFiles__AppDomain();


	/**
	 * Seven add_ methods, each paired below with a remove_ method for the same event that takes
	 * the same handler type. DomainUnload and ProcessExit share the plain eventHandler type, while
	 * AssemblyResolve, ResourceResolve and TypeResolve share ResolveEventHandler.
	 */
	abstract public void add_AssemblyLoad__AppDomain(AssemblyLoadEventHandler value);


	abstract public void add_AssemblyResolve__AppDomain(ResolveEventHandler value);


	abstract public void add_DomainUnload__AppDomain(eventHandler value);


	abstract public void add_ProcessExit__AppDomain(eventHandler value);


	abstract public void add_ResourceResolve__AppDomain(ResolveEventHandler value);


	abstract public void add_TypeResolve__AppDomain(ResolveEventHandler value);


	abstract public void add_UnhandledException__AppDomain(UnhandledExceptionEventHandler value);


	abstract public void remove_AssemblyLoad__AppDomain(AssemblyLoadEventHandler value);


	abstract public void remove_AssemblyResolve__AppDomain(ResolveEventHandler value);


	abstract public void remove_DomainUnload__AppDomain(eventHandler value);


	abstract public void remove_ProcessExit__AppDomain(eventHandler value);


	abstract public void remove_ResourceResolve__AppDomain(ResolveEventHandler value);


	abstract public void remove_TypeResolve__AppDomain(ResolveEventHandler value);


	abstract public void remove_UnhandledException__AppDomain(UnhandledExceptionEventHandler value);


	/**
	 * AppendPrivatePath and ClearPrivatePath act on the private path, SetShadowCopyPath and
	 * ClearShadowCopyPath on the shadow-copy path, and SetCachePath has no clearing counterpart.
	 */
	abstract public void AppendPrivatePath__AppDomain(String path);


	abstract public void ClearPrivatePath__AppDomain();


	abstract public void ClearShadowCopyPath__AppDomain();


	/**
	 * CreateInstance and CreateInstanceFrom come in matching sets of three: the first takes an
	 * assembly name, the second an assembly file. Each set grows from type name alone, to
	 * activation attributes, to the full form with case, binding, binder, arguments, culture and
	 * evidence. Every form returns an ObjectHandle rather than the object itself.
	 */
	abstract public ObjectHandle CreateInstance__AppDomain(String assemblyName, String typeName);


	abstract public ObjectHandle CreateInstanceFrom__AppDomain(String assemblyFile, String typeName);


	abstract public ObjectHandle CreateInstance__AppDomain(String assemblyName, String typeName, Object[] activationAttributes);


	abstract public ObjectHandle CreateInstanceFrom__AppDomain(String assemblyFile, String typeName, Object[] activationAttributes);


	abstract public ObjectHandle CreateInstance__AppDomain(String assemblyName, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityInfo);


	abstract public ObjectHandle CreateInstanceFrom__AppDomain(String assemblyFile, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityInfo);


	/**
	 * All nine DefineDynamicAssembly overloads start from a name and an access mode. They then
	 * add, always in this relative order, an optional directory, evidence, and the required,
	 * optional and refused permission sets. The synchronization flag appears only in the last and
	 * fullest form.
	 */
	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, Evidence evidence);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, Evidence evidence, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions);


	abstract public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions, boolean isSynchronized);


	abstract public void DoCallBack__AppDomain(CrossAppDomainDelegate theDelegate);


	/**
	 * Equals, GetHashCode, GetType and ToString mirror the object members under marked names;
	 * GetType returns this library's Type rather than a Java Class.
	 */
	abstract public boolean Equals__AppDomain(Object other);


	/**
	 * The only overload taking a string array of arguments also requires the evidence parameter;
	 * no form takes the file and arguments alone.
	 */
	abstract public int ExecuteAssembly__AppDomain(String assemblyFile, Evidence assemblySecurity);


	abstract public int ExecuteAssembly__AppDomain(String assemblyFile);


	abstract public int ExecuteAssembly__AppDomain(String assemblyFile, Evidence assemblySecurity, String[] args);


	abstract public Assembly[] GetAssemblies__AppDomain();


	/**
	 * Paired with SetData, which takes the same name string together with an Object value.
	 */
	abstract public Object GetData__AppDomain(String name);


	abstract public int GetHashCode__AppDomain();


	abstract public Object GetLifetimeService__AppDomain();


	abstract public Type GetType__AppDomain();


	abstract public Object InitializeLifetimeService__AppDomain();


	/**
	 * Four Load__AppDomain overloads take either an AssemblyName or a name string, each optionally
	 * with evidence. The byte-array forms are named Load__AppDomain_U0 and Load__AppDomain_U01
	 * instead, and the latter is itself overloaded with and without evidence.
	 */
	abstract public Assembly Load__AppDomain(AssemblyName assemblyRef);


	abstract public Assembly Load__AppDomain(String assemblyName);


	abstract public Assembly Load__AppDomain_U0(byte[] rawAssembly);


	abstract public Assembly Load__AppDomain_U01(byte[] rawAssembly, byte[] rawSymbolStore);


	abstract public Assembly Load__AppDomain_U01(byte[] rawAssembly, byte[] rawSymbolStore, Evidence securityEvidence);


	abstract public Assembly Load__AppDomain(AssemblyName assemblyRef, Evidence assemblySecurity);


	abstract public Assembly Load__AppDomain(String assemblyName, Evidence assemblySecurity);


	abstract public void SetAppDomainPolicy__AppDomain(PolicyLevel domainPolicy);


	abstract public void SetCachePath__AppDomain(String s);


	abstract public void SetData__AppDomain(String name, Object data);


	abstract public void SetPrincipalPolicy__AppDomain(PrincipalPolicy policy);


	abstract public void SetShadowCopyPath__AppDomain(String s);


	abstract public void SetThreadPrincipal__AppDomain(IPrincipal principal);


	abstract public String ToString__AppDomain();
}
