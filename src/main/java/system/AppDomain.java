/*
 * Models a .NET-style application domain: it holds per-domain setup, evidence, principal policy,
 * event handlers and a list of loaded assemblies, and keeps static registries that map names and
 * thread hash codes to domains. A console start goes through ConsoleInit, which finds or creates a
 * domain by name, binds it to the calling thread and then runs Init, which fills the setup and
 * registers the domain with RemotingServices. get_CurrentDomain later resolves the calling thread
 * back to its domain through those same registries. Assembly loading, instance creation and
 * unloading forward to Assembly, activator and RemotingServices, and raise the matching event
 * delegates when handlers are attached. Every method ending in __AppDomain only forwards to its
 * plain-named twin.
 */
package system;

import java.util.HashMap;
import java.util.Vector;

import system.Collections.hashtable;
import system.Globalization.CultureInfo;
import system.Reflection.Assembly;
import system.Reflection.AssemblyName;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Reflection.Emit.AssemblyBuilder;
import system.Reflection.Emit.AssemblyBuilderAccess;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.DomainSpecificRemotingData;
import system.Runtime.Remoting.ObjectHandle;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Remoting.RemotingServices;
import system.Security.IEvidenceFactory;
import system.Security.PermissionSet;
import system.Security.Policy.Evidence;
import system.Security.Policy.Hash;
import system.Security.Policy.PolicyException;
import system.Security.Policy.PolicyLevel;
import system.Security.Policy.Url;
import system.Security.Policy.Zone;
import system.Security.Principal.GenericIdentity;
import system.Security.Principal.GenericPrincipal;
import system.Security.Principal.IPrincipal;
import system.Security.Principal.PrincipalPolicy;
import system.Security.Principal.WindowsIdentity;
import system.Security.Principal.WindowsPrincipal;
import system.Security.SecurityZone;
import system.Threading.thread;

import utils.sysinfo;

/**
 * Extends MarshalByRefObject so that a domain can also be reached through a TransparentProxy,
 * which is what the second constructor and the proxy branch of Unload work with.
 */
public class AppDomain extends MarshalByRefObject implements _AppDomain,IEvidenceFactory {
	
	/**
	 * Constant assembly name held by the class; no method in this class reads it.
	 */
	public static final String AN_iNET = "mscorlib";
	/**
	 * Evidence for this domain, built lazily by get_Evidence. It is replaced by set_Evidence and
	 * by each Load overload that takes evidence, including with null, and a null value makes the
	 * next get_Evidence rebuild the default set.
	 */
	public Evidence securityInfo;
	/**
	 * Setup for this domain. The no-argument constructor creates it, SetupFusionStore and
	 * set_SetupInformation replace it, and Init, GetData and SetData dereference it, so it must be
	 * non-null before they run.
	 */
	public AppDomainSetup adsetup;
	public boolean shadowCopyFiles = false;
	/**
	 * One-shot flag set by SetAppDomainPolicy; once it is true, later calls throw.
	 */
	public boolean _HasSetPolicy;
	/**
	 * Created lazily and only once by GetDefaultContext.
	 */
	public Context _DefaultContext;
	/**
	 * Created lazily and only once by get_RemotingData.
	 */
	public DomainSpecificRemotingData _RemotingData;
	/**
	 * Policy read by GetThreadPrincipal when no default principal has been set; its value__
	 * selects the kind of principal that is built.
	 */
	public PrincipalPolicy _PrincipalPolicy = new PrincipalPolicy();
	// 为任何新线程的缺省线程主体。
	// 它的默认值是空引用，在 Principal 设置它之前，类线程结果是空的。
	public IPrincipal _DefaultPrincipal;

	/**
	 * Application name taken from ConsoleInit and reused by the five-argument CreateDomain as the
	 * name of every setup it builds.
	 */
	private static String assemblyname_App;
	/**
	 * Static table returned by get_LocalStore, so all AppDomain instances share one data store for
	 * the names that SetData and GetData do not map to setup members.
	 */
	private static hashtable appdomains = new hashtable();
	/**
	 * Class-wide counter that each CreateDomain call increments before the domain is built. Init
	 * uses its current value, not the instance's domainID, as the key under which it registers the
	 * domain.
	 */
	public static int AppDomainID = 0;
	// 这个AppDomain 是否为创建这个AppDomain的AppDomain
	public static boolean isDefault = true;
	// ApplicationDomain 建立不同的ID用于区分
	public int domainID = 0;
	/**
	 * Friendly name from the most recent CreateDomain call, set before
	 * RemotingServices.CreateBasicDomain runs.
	 */
	public static String currentName;

	public String _friendlyName;

	/**
	 * Assemblies recorded through putAssembly, with duplicates dropped. GetAssemblies copies its
	 * result from this list.
	 */
	private Vector loadedAssembly = new Vector();
	/**
	 * Maps the Integer hash code of a Java thread to its domain. Every access is synchronized on
	 * the map itself.
	 */
	private static HashMap threadAppDomain = new HashMap();

	/**
	 * Console entry point. The system property "target" must be set, because basePath is cut from
	 * it. For example, a target of "/opt/app/Main" gives a basePath of "/opt/app/" and a
	 * configuration file of "/opt/app/Main.config" made absolute. A target with no slash gives
	 * lastIndexOf -1 plus 1, which is 0, so basePath is empty.
	 */
	public static void ConsoleInit(String args0, String args[]) {
		assemblyname_App = args0;
		// Command-line arguments are passed on only when both the program name and the argument
		// array are present.
		if (args0 != null && args != null)
			environment.SetCommandLineArgs(args0, args);
		sysinfo.setHomePath(System.getProperty("iNET_HOME"));
		String target = System.getProperty("target");
		String basePath = target.substring(0, target.lastIndexOf("/") + 1);
		AppDomain _appdomain = getAppDomainByName(args0);
		// The domain is bound to the calling thread before Init runs, so a get_CurrentDomain call
		// on this thread from this point on finds this same instance and does not create a fresh
		// one.
		setAppDomainByThread(_appdomain, Thread.currentThread().hashCode());
		_appdomain.Init(args0, false, basePath);
		// The configuration file is set after Init, because Init does not touch it and
		// set_ApplicationBase has already been applied by then.
		_appdomain.adsetup.set_ConfigurationFile(new java.io.File(target).getAbsolutePath() + ".config");
	}

	/**
	 * Name-to-domain registry used by getAppDomainByName; a name, null included, maps to at most
	 * one domain.
	 */
	static HashMap ApplicationNameAndAppDomain = new HashMap();

	/**
	 * Returns the domain registered under the name, creating and registering an empty one on the
	 * first request. Later calls with the same name return that same instance.
	 */
	public static AppDomain getAppDomainByName(String name) {
		AppDomain ad = (AppDomain) ApplicationNameAndAppDomain.get(name);
		if (ad == null) {
			ad = new AppDomain();
			ApplicationNameAndAppDomain.put(name, ad);
		}
		return ad;
	}

	/**
	 * Binds a domain to a thread hash code. A second call with the same code replaces the earlier
	 * binding.
	 */
	public static void setAppDomainByThread(AppDomain appdomain, int hashcode) {
		synchronized (threadAppDomain) {
			threadAppDomain.put(new Integer(hashcode), appdomain);
		}
	}

	/**
	 * Fills the setup with web-app flag, base path and application name, copies the name into the
	 * friendly name, and registers this domain in RemotingServices.appDomainCach. The key is the
	 * static AppDomainID as text, so after two CreateDomain calls it is "2", and a later Init
	 * under the same counter value overwrites that entry.
	 */
	public void Init(String name, boolean isweb, String basePath) {
		adsetup.iswebapp = isweb;
		adsetup.set_ApplicationBase(basePath);
		adsetup.set_ApplicationName(name);
		this._friendlyName = name;
		String appname = String.valueOf(AppDomain.AppDomainID);
		RemotingServices.appDomainCach.put(appname, this);
	}

	public String get_BaseDirectory() {
		return adsetup.get_ApplicationBase();
	}

	public String get_BaseDirectory__AppDomain() {
		return get_BaseDirectory();
	}

	public void set_BaseDirectory(String basePath) {
		adsetup.set_ApplicationBase(basePath);
	}

	/**
	 * In the default mode each Java thread gets its own domain, keyed by thread hash code and
	 * created on first use, so two threads that never call setAppDomainByThread get two different
	 * instances. Otherwise the domain comes from thread.GetDomainTwo, then from
	 * RemotingServices.ThreadAndAppDomain, and the result can be null if neither source knows the
	 * thread.
	 */
	public static AppDomain get_CurrentDomain() {
		if (isDefault) {
			synchronized (threadAppDomain) {
				AppDomain ad = (AppDomain) threadAppDomain.get(new Integer(
						Thread.currentThread().hashCode()));
				if (ad == null) {
					ad = new AppDomain();
					threadAppDomain.put(new Integer(Thread.currentThread()
							.hashCode()), ad);
				}
				return ad;
			}
		} else {
			AppDomain ad = thread.GetDomainTwo();
			if (ad == null) {
				ad = (AppDomain) RemotingServices.ThreadAndAppDomain
						.get(new Integer(Thread.currentThread().hashCode()));
			}
			return ad;
		}
	}

	public String get_DynamicDirectory() {
		return adsetup.get_DynamicBase();
	}

	public String get_DynamicDirectory__AppDomain() {
		return get_DynamicDirectory();
	}

	/**
	 * Builds the default evidence once, with a file URL made from the executing assembly's full
	 * name, the MyComputer zone and a hash of that assembly, and caches it in securityInfo.
	 */
	public Evidence get_Evidence() {
		// 为程序集File创建证据
		if (securityInfo == null) {
			// 1.Url
			Url url = new Url("file://"
					+ Assembly.GetExecutingAssembly(getClass()).get_FullName());
			// 2.Zone
			Zone zone = new Zone(SecurityZone.MyComputer);
			// 3.Hash
			Hash hash = new Hash(Assembly.GetExecutingAssembly(getClass()));
			Object hostEvidenceList[] = { url, zone, hash };
			securityInfo = new Evidence(hostEvidenceList, null);
		}

		// Runs on every call, including calls that return evidence supplied through set_Evidence
		// or Load, so the returned object is always marked as synchronized with the domain.
		securityInfo.setAppDomainSynchronized(true);
		return securityInfo;
	}

	public Evidence get_Evidence_IEvidenceFactory() {
		return get_Evidence();
	}

	public Evidence get_Evidence__AppDomain() {
		return get_Evidence();
	}

	public void set_Evidence(Evidence evidence) {
		securityInfo = evidence;
	}

	public String get_FriendlyName() {
		return _friendlyName;
	}

	public String get_FriendlyName__AppDomain() {
		return get_FriendlyName();
	}

	public String get_RelativeSearchPath__AppDomain() {
		return "";
	}

	public String get_RelativeSearchPath() {
		return "";
	}

	public AppDomainSetup get_SetupInformation() {
		return adsetup;
	}

	/**
	 * Adds the assembly only if the list holds no equal element, so repeated loads are recorded
	 * once.
	 */
	public void putAssembly(Assembly assembly) {
		if (!loadedAssembly.contains(assembly)) {
			loadedAssembly.addElement(assembly);
		}
	}

	/**
	 * The Load calls below are made only for their side effects; a reference that fails to load is
	 * skipped silently. The returned array is a snapshot of loadedAssembly, which changes only
	 * through putAssembly, and it is empty if nothing was ever recorded.
	 */
	public Assembly[] GetAssemblies() {
		// 先加载入口程序集引用的所有程序集，加载失败的忽略
		Assembly entryass = Assembly.GetEntryAssembly();
		// Assumes an entry assembly exists; entryass is dereferenced with no null check.
		String[] alist = entryass.GetallAssemblyRefs();
		for (int i = 0; i < alist.length; i++) {
			try {
				Assembly a = null;
				a = Assembly.Load(alist[i]);
			} catch (Exception e) {
			}
		}
		Assembly[] returnobj = new Assembly[loadedAssembly.size()];
		loadedAssembly.toArray(returnobj);
		return returnobj;
	}

	public Assembly[] GetAssemblies__AppDomain() {
		return GetAssemblies();
	}

	public void set_SetupInformation(AppDomainSetup value) {
		adsetup = value;
	}

	public boolean get_ShadowCopyFiles() {
		return shadowCopyFiles;
	}

	public boolean get_ShadowCopyFiles__AppDomain() {
		return get_ShadowCopyFiles();
	}

	public void set_ShadowCopyFiles(boolean value) {
		shadowCopyFiles = value;
	}

	/**
	 * Takes no action; the path is not recorded.
	 */
	public void AppendPrivatePath(String path) {

	}

	public void AppendPrivatePath__AppDomain(String path) {
		AppendPrivatePath(path);

	}

	public void ClearPrivatePath() {

	}

	public void ClearPrivatePath__AppDomain() {
		ClearPrivatePath();
	}

	public void ClearShadowCopyPath() {

	}

	public void ClearShadowCopyPath__AppDomain() {
		ClearShadowCopyPath();
	}

	/**
	 * Delegates straight to activator. The two-argument CreateInstanceFrom further down uses this
	 * same activator call.
	 */
	public ObjectHandle CreateComInstanceFrom(String assemblyFile, String typeName) {
		return activator.CreateComInstanceFrom(assemblyFile, typeName);
	}

	public static AppDomain CreateDomain(String friendlyName) {
		return CreateDomain(friendlyName, null, null);
	}

	public static AppDomain CreateDomain(String friendlyName, Evidence securityInfo) {
		return CreateDomain(friendlyName, securityInfo, null);
	}

	/**
	 * A null friendlyName throws before any shared state changes. After that the static counter
	 * and currentName are updated before RemotingServices.CreateBasicDomain runs, so that call
	 * sees the new values, and a null setup is replaced by a fresh AppDomainSetup before it is
	 * installed.
	 */
	public static AppDomain CreateDomain(String friendlyName, Evidence securityInfo, AppDomainSetup info) {
		if (friendlyName == null)
			throw new ArgumentNullException(environment
					.GetResourceString("ArgumentNull_String"));
		AppDomain.AppDomainID++;
		AppDomain.currentName = friendlyName;
		AppDomain domain = (AppDomain) RemotingServices.CreateBasicDomain();
		if (info == null)
			info = new AppDomainSetup();
		domain.SetupFusionStore(info);
		return domain;
	}

	/**
	 * Builds a setup from the base path, the static application name and the relative search path,
	 * and adds the ShadowCopyFiles value "true" only when shadowCopy is set. It then goes through
	 * the three-argument overload, so the friendlyName null check still applies.
	 */
	public static AppDomain CreateDomain(String friendlyName, Evidence securityInfo, String appBasePath, String appRelativeSearchPath, boolean shadowCopy) {
		Object newDomain = null;
		AppDomainSetup setup = new AppDomainSetup();
		setup.set_ApplicationBase(appBasePath);
		setup.set_ApplicationName(AppDomain.assemblyname_App);
		setup.set_PrivateBinPath(appRelativeSearchPath);
		if (shadowCopy == false) {
			return CreateDomain(friendlyName, securityInfo, setup);
		} else {
			setup.set_ShadowCopyFiles("true");
			return CreateDomain(friendlyName, securityInfo, setup);
		}
	}

	/**
	 * Replaces the whole setup object, so values written through Init or SetData before this call
	 * are lost.
	 */
	public void SetupFusionStore(AppDomainSetup info) {
		adsetup = info;
	}

	/**
	 * Creates the instance only when the requested name matches one of the first two assemblies
	 * that GetAssemblies returns. In every other case AssemblyResolve is raised, its result is
	 * ignored, and null comes back. The two-assembly window comes from the two matchesAt calls.
	 */
	public ObjectHandle CreateInstance(String assemblyName, String typeName) {
		Assembly[] domainAssemblies = this.GetAssemblies();
		boolean contains = true;
		// 程序集不在前两个已加载程序集中时，交给 AssemblyResolve 处理
		if (!(matchesAt(domainAssemblies, 0, assemblyName) || matchesAt(
				domainAssemblies, 1, assemblyName))) {
			ResolveEventArgs args = new ResolveEventArgs(assemblyName);
			if (this.AssemblyResolve != null) {
				this.AssemblyResolve.Invoke(this, args);
			}
			contains = false;
		}
		if (contains == false) {
			return null;
		}
		return activator.CreateInstance(assemblyName, typeName);
	}

	/**
	 * Compares the part of the full name before the first comma with the lower-cased argument. For
	 * example, the full name "mscorlib, Version=..." and the argument "MsCorLib" give "mscorlib"
	 * on both sides and match. The prefix itself is not lower-cased, and a full name with no comma
	 * makes indexOf return -1, so substring throws.
	 */
	private static boolean matchesAt(Assembly[] assemblies, int i, String assemblyName) {
		if (i >= assemblies.length) {
			return false;
		}
		String full = assemblies[i].get_FullName();
		return full.substring(0, full.indexOf(",")).equals(
				assemblyName.toLowerCase());
	}

	public ObjectHandle CreateInstance__AppDomain(String assemblyName, String typeName) {
		return CreateInstance(assemblyName, typeName);
	}

	public ObjectHandle CreateInstance(String assemblyName, String typeName, Object[] activationAttributes) {
		return activator.CreateInstance(assemblyName, typeName,
				activationAttributes);
	}

	public ObjectHandle CreateInstance__AppDomain(String assemblyName, String typeName, Object[] activationAttributes) {
		return CreateInstance(assemblyName, typeName, activationAttributes);
	}

	public ObjectHandle CreateInstance(String assemblyName, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityAttributes) {
		return activator.CreateInstance(assemblyName, typeName, ignoreCase,
				bindingAttr, binder, args, culture, activationAttributes,
				securityAttributes);
	}

	public ObjectHandle CreateInstance__AppDomain(String assemblyName, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityAttributes) {
		return CreateInstance(assemblyName, typeName, ignoreCase, bindingAttr,
				binder, args, culture, activationAttributes, securityAttributes);
	}

	/**
	 * Unwraps only a non-null handle, so a failed CreateInstance lookup yields null instead of an
	 * exception.
	 */
	public Object CreateInstanceAndUnwrap(String assemblyName, String typeName) {
		ObjectHandle one = CreateInstance(assemblyName, typeName);
		return (one == null) ? null : one.Unwrap();
	}

	public Object CreateInstanceAndUnwrap(String assemblyName, String typeName, Object[] activationAttributes) {
		ObjectHandle one = CreateInstance(assemblyName, typeName,
				activationAttributes);
		return (one == null) ? null : one.Unwrap();
	}

	public Object CreateInstanceAndUnwrap(String assemblyName, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityAttributes) {
		ObjectHandle one = CreateInstance(assemblyName, typeName, ignoreCase,
				bindingAttr, binder, args, culture, activationAttributes,
				securityAttributes);
		return (one == null) ? null : one.Unwrap();
	}

	public ObjectHandle CreateInstanceFrom(String assemblyFile, String typeName) {
		return activator.CreateComInstanceFrom(assemblyFile, typeName);
	}

	public ObjectHandle CreateInstanceFrom__AppDomain(String assemblyFile, String typeName) {
		return CreateInstanceFrom(assemblyFile, typeName);
	}

	public ObjectHandle CreateInstanceFrom(String assemblyFile, String typeName, Object[] activationAttributes) {
		return activator.CreateInstanceFrom(assemblyFile, typeName,
				activationAttributes);
	}

	public ObjectHandle CreateInstanceFrom__AppDomain(String assemblyFile, String typeName, Object[] activationAttributes) {
		return CreateInstanceFrom(assemblyFile, typeName, activationAttributes);
	}

	public ObjectHandle CreateInstanceFrom(String assemblyFile, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityAttributes) {
		return activator.CreateInstanceFrom(assemblyFile, typeName, ignoreCase,
				bindingAttr, binder, args, culture, activationAttributes,
				securityAttributes);
	}

	public ObjectHandle CreateInstanceFrom__AppDomain(String assemblyFile, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityAttributes) {
		return CreateInstanceFrom(assemblyFile, typeName, ignoreCase,
				bindingAttr, binder, args, culture, activationAttributes,
				securityAttributes);
	}

	public Object CreateInstanceFromAndUnwrap(String assemblyFile, String typeName) {
		ObjectHandle one = CreateInstanceFrom(assemblyFile, typeName);
		return (one == null) ? null : one.Unwrap();
	}

	public Object CreateInstanceFromAndUnwrap(String assemblyFile, String typeName, Object[] activationAttributes) {
		ObjectHandle one = CreateInstanceFrom(assemblyFile, typeName,
				activationAttributes);
		return (one == null) ? null : one.Unwrap();
	}

	public Object CreateInstanceFromAndUnwrap(String assemblyFile, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes, Evidence securityAttributes) {
		ObjectHandle one = CreateInstanceFrom(assemblyFile, typeName,
				ignoreCase, bindingAttr, binder, args, culture,
				activationAttributes, securityAttributes);
		return (one == null) ? null : one.Unwrap();
	}

	/**
	 * Every DefineDynamicAssembly overload passes only the simple name, the access mode and a
	 * directory (null when none is given) to the AssemblyBuilder it creates.
	 */
	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access) {
		return new AssemblyBuilder(name.get_Name(), access, null);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access) {
		return DefineDynamicAssembly(name, access);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, Evidence evidence) {
		return new AssemblyBuilder(name.get_Name(), access, null);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, Evidence evidence) {
		return DefineDynamicAssembly(name, access, evidence);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, String dir) {
		return new AssemblyBuilder(name.get_Name(), access, dir);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir) {
		return DefineDynamicAssembly(name, access, dir);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence) {
		return new AssemblyBuilder(name.get_Name(), access, dir);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence) {
		return DefineDynamicAssembly(name, access, dir, evidence);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions) {
		return new AssemblyBuilder(name.get_Name(), access, null);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions) {
		return DefineDynamicAssembly(name, access, requiredPermissions,
				optionalPermissions, refusedPermissions);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, Evidence evidence, PermissionSet requiredPermissions, PermissionSet requiredPermissions1, PermissionSet optionalPermissions) {
		return new AssemblyBuilder(name.get_Name(), access, null);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, Evidence evidence, PermissionSet requiredPermissions, PermissionSet requiredPermissions1, PermissionSet optionalPermissions) {
		return DefineDynamicAssembly(name, access, evidence,
				requiredPermissions, requiredPermissions1, optionalPermissions);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, String dir, PermissionSet permSet, PermissionSet permSet1, PermissionSet permSet2) {
		return new AssemblyBuilder(name.get_Name(), access, dir);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions) {
		return DefineDynamicAssembly(name, access, dir, requiredPermissions,
				optionalPermissions, refusedPermissions);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence, PermissionSet requiredPermissions, PermissionSet requiredPermissions1, PermissionSet optionalPermissions) {
		return new AssemblyBuilder(name.get_Name(), access, dir);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions) {
		return DefineDynamicAssembly(name, access, dir, evidence,
				requiredPermissions, optionalPermissions, refusedPermissions);
	}

	public AssemblyBuilder DefineDynamicAssembly(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence, PermissionSet requiredPermissions, PermissionSet requiredPermissions1, PermissionSet optionalPermissions, boolean launchdebug) {
		return new AssemblyBuilder(name.get_Name(), access, dir);
	}

	public AssemblyBuilder DefineDynamicAssembly__AppDomain(AssemblyName name, AssemblyBuilderAccess access, String dir, Evidence evidence, PermissionSet requiredPermissions, PermissionSet optionalPermissions, PermissionSet refusedPermissions, boolean launchdebug) {
		return DefineDynamicAssembly(name, access, dir, evidence,
				requiredPermissions, optionalPermissions, refusedPermissions,
				launchdebug);
	}

	/**
	 * A null delegate throws ArgumentNullException; otherwise the delegate runs synchronously on
	 * the calling thread.
	 */
	public void DoCallBack(CrossAppDomainDelegate theDelegate) {
		if (theDelegate == null) {
			throw new ArgumentNullException("callBackDelegate");
		}
		theDelegate.Invoke();
	}

	public void DoCallBack__AppDomain(CrossAppDomainDelegate theDelegate) {
		DoCallBack(theDelegate);
	}

	public int ExecuteAssembly(String assemblyFile) {
		return this.ExecuteAssembly(assemblyFile, (Evidence) null,
				(String[]) null);
	}

	public int ExecuteAssembly__AppDomain(String assemblyFile) {
		return ExecuteAssembly(assemblyFile);
	}

	public int ExecuteAssembly(String assemblyFile, Evidence securityInfo) {
		return ExecuteAssembly(assemblyFile, securityInfo, (String[]) null);
	}

	public int ExecuteAssembly__AppDomain(String assemblyFile, Evidence securityInfo) {
		return ExecuteAssembly(assemblyFile, securityInfo);
	}

	/**
	 * Loads the file with the given evidence, then runs it with the arguments given, or with an
	 * empty array when args is null, so nExecuteAssembly never receives null.
	 */
	public int ExecuteAssembly(String assemblyFile, Evidence securityInfo, String[] args) {
		Assembly a = Assembly.LoadFrom(assemblyFile, securityInfo);
		if (args != null) {
			return nExecuteAssembly(a, args);
		}
		String[] args1 = new String[0];
		return nExecuteAssembly(a, args1);
	}

	public int ExecuteAssembly__AppDomain(String assemblyFile, Evidence securityInfo, String[] args) {
		return ExecuteAssembly(assemblyFile, securityInfo, args);
	}

	private int nExecuteAssembly(Assembly a, String[] args) {
		// 没有定义Entry，应该返回0
		return 0;
	}

	/**
	 * Lookup has three stages. A name that AppDomainSetup.Locate maps to an index returns that
	 * setup slot wrapped in a string. The loader-optimization key returns the setup's
	 * LoaderOptimization. Any other name is read from the store shared by all domains.
	 */
	public Object GetData(String name) {
		if (name == null) {
			throw new ArgumentNullException("name");
		}
		int memberIndex = AppDomainSetup.Locate(name);
		if (memberIndex != -1) {
			return new string(get_FusionStore().get_Value()[memberIndex]);
		}
		if (string.Equals(name, AppDomainSetup.get_LoaderOptimizationKey())) {
			return get_FusionStore().get_LoaderOptimization();
		}
		return get_LocalStore().get_Item(name);
	}

	public Object GetData__AppDomain(String name) {
		return GetData(name);
	}

	/**
	 * Returns the static table, not per-instance state, so a value written by SetData on one
	 * domain can be read through any other domain.
	 */
	protected hashtable get_LocalStore() {
		return appdomains;
	}

	public AppDomainSetup get_FusionStore() {
		return adsetup;
	}

	public Type GetType() {
		return super.GetType();
	}

	public Type GetType__AppDomain() {
		return GetType();
	}

	public Object InitializeLifetimeService() {
		return null;
	}

	public Object InitializeLifetimeService__AppDomain() {
		return InitializeLifetimeService();
	}

	public boolean IsFinalizingForUnload() {
		return false;
	}

	/**
	 * Raises AssemblyLoad only after Assembly.Load returns, so handlers never see a load that
	 * threw.
	 */
	public Assembly Load(AssemblyName assemblyRef) {
		Assembly a = Assembly.Load(assemblyRef);
		if (this.AssemblyLoad != null) {
			this.AssemblyLoad.Invoke(this, new AssemblyLoadEventArgs(a));
		}
		return a;
	}

	public Assembly Load__AppDomain(AssemblyName assemblyRef) {
		return Load(assemblyRef);
	}

	/**
	 * The bytes are decoded with the platform default charset and the resulting text is loaded as
	 * an assembly name string, not as an image.
	 */
	public Assembly Load_U0(byte[] rawAssembly) {
		return this.Load(new String(rawAssembly));
	}

	public Assembly Load__AppDomain_U0(byte[] rawAssembly) {
		return Load_U0(rawAssembly);
	}

	public Assembly Load(String assemblyString) {
		return this.Load(assemblyString, null);
	}

	public Assembly Load__AppDomain(String assemblyString) {
		return Load(assemblyString);
	}

	/**
	 * Stores the evidence and then loads by simple name through the string overload, which stores
	 * it again and raises AssemblyLoad once.
	 */
	public Assembly Load(AssemblyName assemblyRef, Evidence securityEvidence) {
		securityInfo = securityEvidence;
		return Load(assemblyRef.get_Name(), securityEvidence);
	}

	public Assembly Load__AppDomain(AssemblyName assemblyRef, Evidence securityEvidence) {
		return Load(assemblyRef, securityEvidence);
	}

	public Assembly Load_U01(byte[] rawAssembly, byte[] rawSymbolStore) {
		return Load_U01(rawAssembly, rawSymbolStore, null);
	}

	public Assembly Load__AppDomain_U01(byte[] rawAssembly, byte[] rawSymbolStore) {
		return Load_U01(rawAssembly, rawSymbolStore);
	}

	/**
	 * The domain evidence is replaced only after a successful load. A null evidence clears it, so
	 * the next get_Evidence rebuilds the default set.
	 */
	public Assembly Load(String assemblyString, Evidence securityEvidence) {
		Assembly rasm = Assembly.Load(assemblyString, securityEvidence);
		securityInfo = securityEvidence;
		if (this.AssemblyLoad != null) {
			this.AssemblyLoad.Invoke(this, new AssemblyLoadEventArgs(rasm));
		}
		return rasm;
	}

	public Assembly Load__AppDomain(String assemblyString, Evidence securityEvidence) {
		return Load(assemblyString, securityEvidence);
	}

	public Assembly Load_U01(byte[] rawAssembly, byte[] rawSymbolStore, Evidence securityEvidence) {
		return this.Load(new String(rawAssembly), securityEvidence);
	}

	public Assembly Load__AppDomain_U01(byte[] rawAssembly, byte[] rawSymbolStore, Evidence securityEvidence) {
		return Load_U01(rawAssembly, rawSymbolStore,
				securityEvidence);
	}

	/**
	 * The check and set of the flag happen under the instance lock, so of several racing calls
	 * exactly one passes and the rest get PolicyException. A null policy throws before the lock is
	 * taken.
	 */
	public void SetAppDomainPolicy(PolicyLevel domainPolicy) {
		if (domainPolicy == null) {
			throw new ArgumentNullException("domainPolicy");
		}
		synchronized (this) {
			if (_HasSetPolicy) {
				throw new PolicyException(environment
						.GetResourceString("Policy_PolicyAlreadySet"));
			}
			_HasSetPolicy = true;
		}
	}

	public void SetAppDomainPolicy__AppDomain(PolicyLevel domainPolicy) {
		SetAppDomainPolicy(domainPolicy);
	}

	public void SetCachePath(String s) {
	}

	public void SetCachePath__AppDomain(String s) {
		SetCachePath(s);
	}

	/**
	 * A name that Locate does not map goes into the shared store; "APP_NAME" is also copied into
	 * the setup's application name, and a system string is converted to a Java String first. A
	 * name that Locate maps writes the setup slot directly, and that data must be a Java String or
	 * the cast throws.
	 */
	public void SetData(String name, Object data) {
		if (name == null) {
			throw new ArgumentNullException("name");
		}
		int memberIndex = AppDomainSetup.Locate(name);
		if (memberIndex == -1) {
			Object value = data;
			get_LocalStore().set_Item(name, data);
			if ("APP_NAME".equals(name)) {
				if (value instanceof string) {
					value = ((string) value).ToString();
				}
				adsetup.set_ApplicationName((String) value);
			}
			return;
		}
		get_FusionStore().get_Value()[memberIndex] = (String) data;
	}

	public void SetData__AppDomain(String name, Object data) {
		/**
		 * Stores the given value in the location specified by name for the
		 * current domain.
		 */
		SetData(name, data);
	}

	public void SetDynamicBase(String path) {

	}

	/**
	 * Double-checked lazy creation: the unlocked read covers the common case, and the re-check
	 * under the instance lock makes sure that at most one default context is ever created and then
	 * shared.
	 */
	public Context GetDefaultContext() {
		AppDomain appDomain = this;
		if (appDomain._DefaultContext != null) {
			return appDomain._DefaultContext;
		}

		synchronized (appDomain) {
			if (appDomain._DefaultContext == null) {
				appDomain._DefaultContext = Context.CreateDefaultContext();
			}
			return appDomain._DefaultContext;
		}
	}

	/**
	 * The same double-checked pattern as GetDefaultContext, applied to the remoting data.
	 */
	public DomainSpecificRemotingData get_RemotingData() {
		AppDomain appDomain = this;
		if (appDomain._RemotingData != null) {
			return appDomain._RemotingData;
		}
		synchronized (appDomain) {
			if (appDomain._RemotingData == null) {
				appDomain._RemotingData = new DomainSpecificRemotingData();
			}
			return appDomain._RemotingData;
		}
	}

	public static Object Unmarshal(Type classToProxy, String uri, Object bRequireIdentity) {
		return null;
	}

	/**
	 * Returns the value of thread.GetDomainID, not a Java thread identifier.
	 */
	public static int GetCurrentThreadId() {
		return thread.GetDomainID();
	}

	public void SetPrincipalPolicy__AppDomain(PrincipalPolicy policy) {
		SetPrincipalPolicy(policy);
	}

	public void SetPrincipalPolicy(PrincipalPolicy policy) {
		_PrincipalPolicy = policy;
	}

	public void SetShadowCopyFiles() {
	}

	public void SetShadowCopyPath__AppDomain(String path) {
		SetShadowCopyPath(path);
	}

	public void SetShadowCopyPath(String path) {

	}

	/**
	 * A null domain, or the domain that get_CurrentDomain returns, throws
	 * CannotUnloadAppDomainException or ArgumentNullException. Otherwise only DomainUnload is
	 * raised, with the current domain as sender and null args, and no registry entry is removed.
	 */
	public static void Unload(AppDomain domain) {
		if (domain == null) {
			throw new ArgumentNullException("domain");
		}
		if (domain == get_CurrentDomain()) {
			throw new CannotUnloadAppDomainException(
					"The default domain can not be unloaded.");
		}
		if (RemotingServices.IsTransparentProxy(domain)) {
			// 代理对象：通过 ID 找到真正的 AppDomain 再触发卸载事件
			int appdomainid = domain.GetId();
			AppDomain testdomain = (AppDomain) RemotingServices.appDomainCach
					.get(String.valueOf(appdomainid));
			if (testdomain.DomainUnload != null)
				testdomain.DomainUnload.Invoke(get_CurrentDomain(),
						(EventArgs) null);
		} else {
			if (domain.DomainUnload != null)
				domain.DomainUnload.Invoke(get_CurrentDomain(),
						(EventArgs) null);
		}
	}

	public boolean IsTypeUnloading(Type in_type) {
		return false;
	}

	/**
	 * Each add_ and remove_ pair below combines or removes a handler on a multicast delegate field
	 * through Delegate.Combine and Delegate.Remove, and the result replaces the field.
	 */
	public void add_AssemblyLoad(AssemblyLoadEventHandler value) {
		AssemblyLoad = (AssemblyLoadEventHandler) Delegate.Combine(
				AssemblyLoad, value);
	}

	public void add_AssemblyLoad__AppDomain(AssemblyLoadEventHandler value) {
		add_AssemblyLoad(value);
	}

	public void add_AssemblyResolve(ResolveEventHandler value) {
		AssemblyResolve = (ResolveEventHandler) Delegate.Combine(
				AssemblyResolve, value);
	}

	public void add_AssemblyResolve__AppDomain(ResolveEventHandler value) {
		add_AssemblyResolve(value);
	}

	public void add_DomainUnload(eventHandler value) {
		DomainUnload = (eventHandler) Delegate.Combine(DomainUnload, value);
	}

	public void add_DomainUnload__AppDomain(eventHandler value) {
		add_DomainUnload(value);
	}

	public void add_ProcessExit(eventHandler value) {
		ProcessExit = (eventHandler) Delegate.Combine(ProcessExit, value);
	}

	public void add_ProcessExit__AppDomain(eventHandler value) {
		add_ProcessExit(value);
	}

	public void add_ResourceResolve(ResolveEventHandler value) {
		ResourceResolve = (ResolveEventHandler) Delegate.Combine(
				ResourceResolve, value);
	}

	public void add_ResourceResolve__AppDomain(ResolveEventHandler value) {
		add_ResourceResolve(value);
	}

	public void add_TypeResolve(ResolveEventHandler value) {
		TypeResolve = (ResolveEventHandler) Delegate
				.Combine(TypeResolve, value);
	}

	public void add_TypeResolve__AppDomain(ResolveEventHandler value) {
		add_TypeResolve(value);
	}

	public void add_UnhandledException(UnhandledExceptionEventHandler value) {
		UnhandledException = (UnhandledExceptionEventHandler) Delegate.Combine(
				UnhandledException, value);
	}

	public void add_UnhandledException__AppDomain(UnhandledExceptionEventHandler value) {
		add_UnhandledException(value);
	}

	public void remove_AssemblyLoad(AssemblyLoadEventHandler value) {
		AssemblyLoad = (AssemblyLoadEventHandler) Delegate.Remove(AssemblyLoad,
				value);
	}

	public void remove_AssemblyLoad__AppDomain(AssemblyLoadEventHandler value) {
		remove_AssemblyLoad(value);
	}

	public void remove_AssemblyResolve(ResolveEventHandler value) {
		AssemblyResolve = (ResolveEventHandler) Delegate.Remove(
				AssemblyResolve, value);
	}

	public void remove_AssemblyResolve__AppDomain(ResolveEventHandler value) {
		remove_AssemblyResolve(value);
	}

	public void remove_DomainUnload(eventHandler value) {
		DomainUnload = (eventHandler) Delegate.Remove(DomainUnload, value);
	}

	public void remove_DomainUnload__AppDomain(eventHandler value) {
		remove_DomainUnload(value);
	}

	public void remove_ProcessExit(eventHandler value) {
		ProcessExit = (eventHandler) Delegate.Remove(ProcessExit, value);
	}

	public void remove_ProcessExit__AppDomain(eventHandler value) {
		remove_ProcessExit(value);
	}

	public void remove_ResourceResolve(ResolveEventHandler value) {
		ResourceResolve = (ResolveEventHandler) Delegate.Remove(
				ResourceResolve, value);
	}

	public void remove_ResourceResolve__AppDomain(ResolveEventHandler value) {
		remove_ResourceResolve(value);
	}

	public void remove_TypeResolve(ResolveEventHandler value) {
		TypeResolve = (ResolveEventHandler) Delegate
				.Remove(TypeResolve, value);
	}

	public void remove_TypeResolve__AppDomain(ResolveEventHandler value) {
		remove_TypeResolve(value);
	}

	public void remove_UnhandledException(UnhandledExceptionEventHandler value) {
		UnhandledException = (UnhandledExceptionEventHandler) Delegate.Remove(
				UnhandledException, value);
	}

	public void remove_UnhandledException__AppDomain(UnhandledExceptionEventHandler value) {
		remove_UnhandledException(value);
	}

	/**
	 * For a friendly name of "Main" the result is "Name: Main", a newline, "There are no context
	 * policies." and another newline, using the environment's newline string.
	 */
	public String ToString() {
		// This only returns information about the current context since context
		// policies are not
		// exposed
		StringBuffer result = new StringBuffer();

		result.append("Name: ");
		result.append(get_FriendlyName());
		result.append(environment.get_NewLine());
		result.append("There are no context policies.");
		result.append(environment.get_NewLine());

		return result.toString();
	}

	public void SetThreadPrincipal__AppDomain(IPrincipal principal) {
		SetThreadPrincipal(principal);
	}

	/**
	 * A null principal throws. Under the instance lock only the first principal is kept, and a
	 * second call throws PolicyException even when it passes the same principal.
	 */
	public void SetThreadPrincipal(IPrincipal principal) {
		if (principal == null) {
			throw new ArgumentNullException("principal");
		}

		synchronized (this) {
			if (_DefaultPrincipal != null) {
				throw new PolicyException(environment
						.GetResourceString("Policy_PrincipalTwice"));
			}

			_DefaultPrincipal = principal;
		}
	}

	/**
	 * An explicit default principal always wins over the policy. Without one, a new principal is
	 * built on every call. Case 0 builds a GenericPrincipal with an empty name, an empty
	 * authentication type and a single empty role, case 1 gives null, case 2 wraps the current
	 * Windows identity, and any other value also gives null.
	 */
	public IPrincipal GetThreadPrincipal() {
		IPrincipal principal = null;
		PrincipalPolicy policy = new PrincipalPolicy();
		String s = null;
		synchronized (this) {

			if (_DefaultPrincipal == null) {
				// 0: 未认证主体，1: 无主体，2: Windows 主体
				switch ((int) _PrincipalPolicy.value__) {
				case 0:
					String rs[] = new String[1];
					rs[0] = "";
					principal = new GenericPrincipal(new GenericIdentity("",
							""), rs);
					break;
				case 1:
					principal = null;
					break;
				case 2:
					principal = new WindowsPrincipal(
							WindowsIdentity.GetCurrent());
					break;
				default:
					principal = null;
				}
			} else {
				principal = _DefaultPrincipal;
			}

		}
		return principal;
	}

	/**
	 * domainID is the key Unload uses for proxied domains; it does not change AppDomainID or the
	 * key that Init registers.
	 */
	public void SetId(int id) {
		domainID = id;
	}

	public int GetId() {
		return domainID;
	}

	public String ToString__AppDomain() {
		return ToString();
	}

	public boolean Equals__AppDomain(Object obj) {
		return Equals(obj);
	}

	public int GetHashCode__AppDomain() {
		return GetHashCode();
	}

	public Object GetLifetimeService__AppDomain() {
		return GetLifetimeService();
	}

	public UnloadWorker GetUnloadWorker() {
		return null;
	}

	/**
	 * Multicast handler fields. Each stays null until something is added, so every raise site
	 * checks for null first.
	 */
	protected eventHandler DomainUnload;
	protected eventHandler ProcessExit;
	protected AssemblyLoadEventHandler AssemblyLoad;
	protected ResolveEventHandler AssemblyResolve;
	protected ResolveEventHandler ResourceResolve;
	protected ResolveEventHandler TypeResolve;
	protected UnhandledExceptionEventHandler UnhandledException;

	/**
	 * Raises TypeResolve for a type no loaded assembly holds, and returns the assembly a handler
	 * gives (null with no handler).
	 */
	public Assembly OnTypeResolveEvent(String typeName) {
		ResolveEventHandler handler = TypeResolve;
		if (handler == null) {
			return null;
		}
		return handler.Invoke(this, new ResolveEventArgs(typeName));
	}

	/**
	 * Creates the setup eagerly, so Init, GetData and SetData can work on a freshly created
	 * domain.
	 */
	public AppDomain() {
		adsetup = new AppDomainSetup();
	}

	/**
	 * Proxy constructor; adsetup stays null here, so setup-based methods need a setup assigned
	 * before use.
	 */
	public AppDomain(TransparentProxy transproxy) {
		super(transproxy);
	}
}
