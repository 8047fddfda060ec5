/*
 * Maps isolated storage stores onto per-user directories under the user's home folder. The static
 * GetStore factories run an InterInit overload, which checks the scope, records it in currentScope
 * and builds the static storePath from a platform location, "IsolatedStorage_iNet", RootInfo() and
 * either the calling assembly's name or the domain's friendly name, creating that directory. Each
 * new instance copies storePath into its own isfPath, and the instance methods then create, delete
 * and list entries relative to isfPath. Because storePath, basicPath and currentScope are static
 * and shared, a factory must copy storePath before any other store is requested. The static
 * GetEnumerator and Remove(scope) walk the same root for User or User|Roaming scopes.
 */
package system.IO.IsolatedStorage;

import java.io.File;
import java.util.ArrayList;

import system.AppDomain;
import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IDisposable;
import system.IO.Directory;
import system.IO.iOException;
import system.InvalidOperationException;
import system.Reflection.Assembly;
import system.Reflection.AssemblyName;
import system.Security.PermissionSet;
import system.Security.Permissions.IsolatedStoragePermission;
import system.Security.Policy.Evidence;
import system.Threading.thread;
import system.Type;
import system.exception;

import utils.sysinfo;

public final class IsolatedStorageFile extends IsolatedStorage implements
		IDisposable {

	public static final String AN_iNET = "mscorlib";

	/**
	 * currentSize
	 * 
	 */
	private int currentSize;

	/**
	 * maxSize
	 */
	private int maxSize;

	/**
	 * isClosed
	 */
	private static boolean isClosed;

	/**
	 * closed
	 */
	private boolean closed;

	/**
	 * basicPath
	 */
	private static String basicPath;


	/**
	 * domainName
	 */
	private static String domainName;

	/**
	 * assemblyName
	 */
	private static String assemblyName;

	/**
	 * separator
	 */
	protected static String separator;

	/**
	 * storePath
	 */
	private static String storePath;

	/**
	 * isfPath
	 */
	private String isfPath;
	/**
	 * userHome
	 */
	private static String userHome ;
	
	private static String userName;
	
	/**
	 * Every InterInit overload sets this from its scope argument, and get_MaximumSize reads it, so
	 * the reported maximum follows the last store requested by any caller, not this instance's own
	 * scope.
	 */
	private static IsolatedStorageScope currentScope;

	static {
		// These properties seed every path this class builds; separator joins all path segments,
		// and userHome is the root of all four platform store locations.
		userName = System.getProperty("user.name");
		userHome = System.getProperty("user.home");
		separator = System.getProperty("file.separator");
	}

	/**
	 * Each mask ORs scope flags, and callers compare scope.value__ to a mask with ==, so a scope
	 * must equal one combination exactly; for example, User|Assembly|Domain matches only
	 * userAssemblyDomain.
	 */
	private static long user = IsolatedStorageScope.User.value__;

	private static long userRoaming = IsolatedStorageScope.User.value__
			| IsolatedStorageScope.Roaming.value__;

	private static long userAssembly = IsolatedStorageScope.User.value__
			| IsolatedStorageScope.Assembly.value__;

	private static long userAssemblyDomain = IsolatedStorageScope.User.value__
			| IsolatedStorageScope.Assembly.value__
			| IsolatedStorageScope.Domain.value__;

	private static long userAssemblyRoaming = IsolatedStorageScope.User.value__
			| IsolatedStorageScope.Assembly.value__
			| IsolatedStorageScope.Roaming.value__;

	private static long userAssemblyDomainRoaming = IsolatedStorageScope.User.value__
			| IsolatedStorageScope.Assembly.value__
			| IsolatedStorageScope.Domain.value__
			| IsolatedStorageScope.Roaming.value__;

	/**
	 * storePath is static and holds the most recently set path; each instance keeps its own copy
	 * in isfPath.
	 */
	private static ArrayList scopePathPair = new ArrayList();

	/**
	 * GetStore uses this constructor; isfPath stays null until the factory assigns it from
	 * storePath.
	 */
	private IsolatedStorageFile() {
		storePath = "";
	}

	/**
	 * GetEnumerator uses this constructor to wrap a store directory it found on disk, without
	 * touching the static storePath.
	 */
	private IsolatedStorageFile(String storepath) {
         isfPath = storepath;
	}

	/**
	 * Returns 0 whatever the store holds; the only check is the closed flag.
	 */
	public long get_CurrentSize() {
		if (closed)
			throw new InvalidOperationException(
					"The specified IsolatedStorage zone is closed.");
		return 0L;
	}

	/**
	 * The roaming test reads the static currentScope, so an instance reports Long.MAX_VALUE
	 * whenever the most recently requested store was roaming.
	 */
	public long get_MaximumSize() {
			if (IsRoaming(currentScope))
				return Long.MAX_VALUE;
		return super.get_MaximumSize();
	}

	/**
	 * closed belongs to this instance only, but scopePathPair is static, so closing any store
	 * clears that list for every instance.
	 */
	public void Close() {
		closed = true;
		scopePathPair.clear();
	}

	@SuppressWarnings("unchecked")
	public void CreateDirectory(String dir) {
		if (closed)
			throw new InvalidOperationException(
					"Isolated storage zone has been closd.");
		if (dir == null)
			throw new ArgumentNullException("dir");
		// dir is appended to isfPath as is, so a value such as "logs" + separator + "2" names a
		// nested directory.
		String s = isfPath + separator + dir;
		File fl = new File(s);
		// An existing directory is a no-op; dir is resolved relative to this store's isfPath.
		if (fl.exists() && fl.isDirectory()) {
			return;
		}else{
			Directory.CreateDirectory(s);
		}
	}

	@SuppressWarnings("unchecked")
	public void DeleteDirectory(String dir) {
		if (closed)
			throw new InvalidOperationException(
					"Isolated storage zone has been closd.");
		if (dir == null) {
			throw new ArgumentNullException("dir");
		}
		// A missing name fails isDirectory as well, so it raises the "is not directory" exception
		// rather than a separate not-found error.
		File fl = new File(isfPath + separator + dir);
		if (fl.isDirectory()) {
			String[] children = fl.list();
			// A null listing from File.list is treated like an empty directory, so delete is
			// attempted.
			if (children == null || children.length <= 0)
				fl.delete();
			else
				throw new IsolatedStorageException(
						"The directory is not empty.");
		}else{
			throw new IsolatedStorageException("The specified name '"+dir+"' is not directory.");
		}
	}

	@SuppressWarnings("unchecked")
	public void DeleteFile(String fileName) {
		if (closed) {
			throw new InvalidOperationException(
					"Isolated storage zone has been closd.");
		}
		if (fileName == null) {
			throw new ArgumentNullException("dir");
		}
		File fl = new File(isfPath + separator + fileName);
		// An existing directory with this name passes exists but not isFile, so it is left alone
		// with no exception.
		if (fl.exists()) {
			if (fl.isFile()) {
				// A file that cannot be written is reported as opened; no other check for an open
				// handle is made.
				if (fl.canWrite())
					fl.delete();
				else
					throw new IsolatedStorageException(
							"The file has been opened.");
			}
		}else{			
			throw new IsolatedStorageException("The file not exist.");			
		}
	}

	public final void Dispose() {
		this.Close();
	}

	/**
	 * Delegates through Dispose to Close, so both disposal entry points mark this store closed.
	 */
	public final void Dispose_IDisposable() {
		this.Dispose();
	}

	public void Finalize() {

	}

	public String[] GetDirectoryNames(String searchPattern) {
		if (closed)
			throw new InvalidOperationException(
					"Isolated storage zone has been closd.");
		if (searchPattern == null)
			throw new ArgumentNullException("searchPattern");
		// Directory.GetDirectories returns full paths; the loop keeps only the last name
		// component, for example "<isfPath>/logs" becomes "logs". Entries that are not directories
		// leave a null slot, so the array length always equals the match count.
		String[] dirTmp = Directory.GetDirectories(isfPath, searchPattern);
		String[] dirs = new String[dirTmp.length];
		for (int i = 0, size = dirTmp.length; i < size; i++) {
			File fl = new File(dirTmp[i]);
			if (fl.isDirectory()) {
				dirs[i] = fl.getName();
			}
		}
		return dirs;
	}

	/**
	 * Lists stores under the local (User) or roaming (User|Roaming) root; any other scope value
	 * throws. Unlike the instance methods, this checks the static isClosed flag.
	 */
	public static IEnumerator GetEnumerator(IsolatedStorageScope scope) {
		if (isClosed)
			throw new InvalidOperationException(
					"Isolated storage zone has been closd.");
		if (scope.value__ != user && scope.value__ != userRoaming) {
			throw new ArgumentException(
					"Invalid scope, expected User or User|Roaming.");
		}
		arrayList isoLst = new arrayList();
		String s = null;
		if (scope.value__ == user) {
			s = GetRealStoreLocation(false);
		}
		if (scope.value__ == userRoaming) {
			s = GetRealStoreLocation(true);
		}
		s = s + separator + "IsolatedStorage_iNet" + separator + RootInfo();
		File root = new File(s);
		if (!root.exists()) {
			throw new iOException("Directory not exist.");
		}
		// Each child of the root is one store folder; children that cannot be listed, such as
		// plain files, are skipped by the null check below.
		String[] subs = root.list();
		for (int i = 0; i < subs.length; i++) {
			String spath = s + separator + subs[i];
			File scd = new File(spath);					
			String[] scdSubs = scd.list();
			if (scdSubs == null) {
				continue;
			}
			// an assembly store holds "AssemFiles", a domain store a folder named like itself
			boolean nested = false;
			// For a child "App" holding "AssemFiles" the store path is <root>/App/AssemFiles; for
			// one holding a folder also named "App" it is <root>/App/App/Files. A child holding
			// both yields two stores, the same layout GetDefaultInitialPath produces.
			for(int j = 0 ; j<scdSubs.length;j++){
				if(scdSubs[j].equalsIgnoreCase("AssemFiles")){
					IsolatedStorageFile isf = new IsolatedStorageFile(spath
						+ separator + "AssemFiles");
					isoLst.Add(isf);
					nested = true;
				}else if(scdSubs[j].equalsIgnoreCase(subs[i])){
					IsolatedStorageFile isf2 =  new IsolatedStorageFile(spath
							+ separator + subs[i] + separator + "Files");
					nested = true;
				    isoLst.Add(isf2);				
				}
			}
			// A child with neither marker folder is itself treated as a store.
			if (!nested) {
				isoLst.Add(new IsolatedStorageFile(spath));
			}
		}
		return isoLst.GetEnumerator();
	}

	public String[] GetFileNames(String searchPattern) {
		if (closed)
			throw new InvalidOperationException(
					"Isolated storage zone has been closd.");
		if (searchPattern == null)
			throw new ArgumentNullException("searchPattern");
		// Same shape as GetDirectoryNames: full paths become bare file names, and non-file matches
		// leave null slots.
		String[] fileTmp = Directory.GetFiles(isfPath, searchPattern);
		String[] files = new String[fileTmp.length];
		for (int i = 0, size = files.length; i < size; i++) {
			File fl = new File(fileTmp[i]);
			if (fl.isFile()) {
				files[i] = fl.getName();
			}
		}
		return files;
	}

	public IsolatedStoragePermission GetPermission(PermissionSet ps) {
		return null;
	}

	public static IsolatedStorageFile GetStore(IsolatedStorageScope scope,
			Type domainEvidenceType, Type assemblyEvidenceType) {
		// The instance is created before InterInit because the no-argument constructor resets the
		// static storePath to an empty string; InterInit then sets the path this instance copies.
		IsolatedStorageFile isf = new IsolatedStorageFile();
		// With both types null the scope alone decides the path, using the current domain or
		// calling assembly; otherwise each given type must appear in the matching evidence.
		if (domainEvidenceType == null && assemblyEvidenceType == null) {
			InterInit(scope);
		} else {
			InterInit(scope, domainEvidenceType, assemblyEvidenceType);
		}
		// The copy must be taken here, since the next GetStore call by anyone overwrites the
		// static storePath.
		isf.isfPath = storePath;
		return isf;
	}

	public static IsolatedStorageFile GetStore(IsolatedStorageScope scope,
			Object domainIdentity, Object assemblyIdentity) {
		// Identities are wrapped as host evidence by the InterInit overload, then resolved like
		// the evidence overload with no types.
		IsolatedStorageFile isf = new IsolatedStorageFile();
		if (domainIdentity == null && assemblyIdentity == null) {
			InterInit(scope);
		} else {
			InterInit(scope, domainIdentity, assemblyIdentity);
		}
		isf.isfPath = storePath;
		return isf;
	}

	public static IsolatedStorageFile GetStore(IsolatedStorageScope scope,
			Evidence domainEvidence, Type domainEvidenceType,
			Evidence assemblyEvidence, Type assemblyEvidenceType) {
		// Only when all four arguments are null does the scope alone decide; any non-null argument
		// routes through the evidence checks.
		IsolatedStorageFile isf = new IsolatedStorageFile();
		if (domainEvidence == null && domainEvidenceType == null
				&& assemblyEvidence == null && assemblyEvidenceType == null) {
			InterInit(scope);
		} else {
			InterInit(scope, domainEvidence, domainEvidenceType,
					assemblyEvidence, assemblyEvidenceType);
		}
		isf.isfPath = storePath;
		return isf;
	}

	/**
	 * User|Assembly with null types goes through InterInit(scope) to InterInit_Assembly, so the
	 * store is named after the calling assembly.
	 */
	public static IsolatedStorageFile GetUserStoreForAssembly() {
		Type domainEvidenceType = null;
		Type assemblyEvidenceType = null;
		return IsolatedStorageFile.GetStore(new IsolatedStorageScope(
				userAssembly), domainEvidenceType, assemblyEvidenceType);
	}

	/**
	 * User|Assembly|Domain has the Domain bit, so InterInit(scope) builds the path from the
	 * current domain's friendly name.
	 */
	public static IsolatedStorageFile GetUserStoreForDomain() {
		Type domainEvidenceType = null;
		Type assemblyEvidenceType = null;
		return IsolatedStorageFile.GetStore(new IsolatedStorageScope(
				userAssemblyDomain), domainEvidenceType, assemblyEvidenceType);
	}

	/**
	 * Deletes everything inside isfPath but keeps the isfPath directory itself. Any exception,
	 * including a null listing, is replaced by a generic "Remove failed." exception and the cause
	 * is dropped.
	 */
	public void Remove() {
		String absPath = isfPath;
		try {
			File fl = new File(absPath);
			if (fl.exists()) {
				String[] children = fl.list();
				String name;
				File item;

				for (int i = 0, size = children.length; i < size; i++) {
					name = children[i];
					item = new File(absPath + separator + name);
					if (item.isDirectory()) {
						IsolatedStorageFile.InternalRemove(item);
					} else {
						item.delete();
					}
				}
			}
		} catch (Exception e) {
			throw new exception("Remove failed.");
		}
	}

	/**
	 * Accepts the same two scopes as GetEnumerator and deletes every entry under that root while
	 * keeping the root; a root that cannot be listed makes this a no-op.
	 */
	public static void Remove(IsolatedStorageScope scope) {
		if (scope.value__ != user && scope.value__ != userRoaming) {
			throw new ArgumentException(
					" Invalid scope, expected User or User|Roaming.");
		}
		String s = null;
		if (scope.value__ == user) {
			s = GetRealStoreLocation(false);
		} else if (scope.value__ == userRoaming) {
			s = GetRealStoreLocation(true);
		}

		s = s + separator + "IsolatedStorage_iNet" + separator + RootInfo();
		File root = new File(s);
		File[] fls = root.listFiles();
		if (fls != null) {
			for (int i = 0, len = fls.length; i < len; i++) {
				InternalRemove(fls[i]);
			}
		}
	}

	/**
	 * Depth-first: children are deleted before their parent, because File.delete only removes an
	 * empty directory.
	 */
	private static void InternalRemove(File fl) {
		if (fl.isDirectory()) {
			String[] nextSubDirs = fl.list();
			int nextSize = nextSubDirs.length;
			for (int j = 0; j < nextSize; j++) {
				InternalRemove(new File(fl.getAbsolutePath() + separator
						+ nextSubDirs[j]));
			}
			fl.delete();
		} else {
			fl.delete();
		}
	}

	/**
	 * Tests a single flag bit; for example User|Assembly|Domain gives IsAssembly and IsDomain true
	 * and IsRoaming false.
	 */
	private static boolean IsAssembly(IsolatedStorageScope scope) {
		return (scope.value__ & IsolatedStorageScope.Assembly.value__) != 0;
	}

	private static boolean IsDomain(IsolatedStorageScope scope) {
		return (scope.value__ & IsolatedStorageScope.Domain.value__) != 0;
	}

	private static boolean IsRoaming(IsolatedStorageScope scope) {
		return (scope.value__ & IsolatedStorageScope.Roaming.value__) != 0;
	}

	private void SetQuotaSize(PermissionSet psAllowed, PermissionSet psDenied) {

	}

	protected String GetCurrentStorePath() {
		return isfPath;
	}

	/**
	 * Every branch is empty, so this always returns null.
	 */
	private String GetRespondingStoreLocation(IsolatedStorageScope scope) {
		if (IsDomain(scope)) {
			if (IsRoaming(scope)) {
			}
		} else if (IsAssembly(scope) && IsRoaming(scope)) {
		}
		return null;
	}

	/**
	 * Also stores the chosen location in the static basicPath, which RecusiveCreate builds on. On
	 * a platform that is neither Windows nor Unix it returns null and leaves basicPath unchanged.
	 */
	private static String GetRealStoreLocation(boolean roamingFlag) {
		if (roamingFlag) {
			if (sysinfo.isWindows()) {
				basicPath = GetWinowsRoamingStoragePath();
				return basicPath;
			} else if (sysinfo.isUnix()) {
				basicPath = GetUnixRoamingStoragePath();
				return basicPath;
			}
		} else {
			if (sysinfo.isWindows()) {
				basicPath = GetWindowsLocalStoragePath();
				return basicPath;
			} else if (sysinfo.isUnix()) {
				basicPath = GetUnixLocalStoragePath();
				return basicPath;
			}
		}
		return null;
	}

	private static String GetWindowsLocalStoragePath() {
		String s = userHome + separator + "Local Settings" + separator
				+ "Application Data";
		return s;
	}

	private static String GetWinowsRoamingStoragePath() {
		return userHome + separator + "Application Data";
	}

	/**
	 * With userHome "/home/u" and separator "/", this gives "/home/u/Application_Data/NonRoaming";
	 * the roaming variant ends in "Roaming".
	 */
	private static String GetUnixLocalStoragePath() {
		String s = userHome + separator + "Application_Data" + separator
				+ "NonRoaming";
		return s;
	}

	private static String GetUnixRoamingStoragePath() {
		String s = userHome + separator + "Application_Data" + separator
				+ "Roaming";
		return s;
	}

	private static String RootInfo() {
		return "";
	}

	/**
	 * The assembly's simple name becomes the store's directory name.
	 */
	private static String AssemblyInfo(Assembly assem) {
		AssemblyName name = assem.GetName();
		return name.get_Name();
	}

	/**
	 * The domain's friendly name becomes the directory name for domain-scoped stores.
	 */
	private static String DomainInfo(AppDomain domain) {
		return domain.get_FriendlyName();
	}

	@SuppressWarnings("unused")
	private static String EncryptData(String etype, String content) {
		return etype + content;
	}

	/**
	 * Accepts only the four exact combinations; plain User or User|Roaming, valid for
	 * GetEnumerator and Remove, is rejected here, so GetStore throws for them.
	 */
	private static void VerifyScope(IsolatedStorageScope scope) {
		long value = scope.value__;
		if (value != userAssembly && value != userAssemblyDomain
				&& value != userAssemblyRoaming
				&& value != userAssemblyDomainRoaming) {
			throw new ArgumentException(
					"Invalid scope, expected User|Assembly, User|Assembly|"
							+ "Domain, Roaming|User|Assembly, or Roaming|User|Assembly|Domain.");
		}
	}

	/**
	 * Creates each prefix of path under basicPath in turn; for path "a/b" it ensures basicPath/a
	 * and then basicPath/a/b, so basicPath must already be set by GetRealStoreLocation.
	 */
	private static void RecusiveCreate(String path) {
		String s = basicPath;
		String[] parts = path.split(separator);
		if (parts != null) {
			for (int i = 0, size = parts.length; i < size; i++) {
				s = s + separator + parts[i];
				File fl = new File(s);
				if (!fl.isDirectory() || !fl.exists())
					fl.mkdir();

			}
		}
	}

	/**
	 * Without explicit evidence the Domain bit alone chooses between the current thread's domain
	 * and the calling assembly.
	 */
	private static void InterInit(IsolatedStorageScope scope) {
		VerifyScope(scope);
		currentScope = scope;
		if (IsDomain(scope)) {
			InterInit_Domain(thread.GetDomain(), scope);
		} else {
			InterInit_Assembly(Assembly.GetCallingAssembly(), scope);
		}
	}

	/**
	 * Identities are wrapped as host evidence and both types are passed as null, so the evidence
	 * overload below checks no types and always builds an assembly-named path, even for a Domain
	 * scope.
	 */
	private static void InterInit(IsolatedStorageScope scope, Object domain,
			Object assembly) {
		Evidence assemblyEv = null;
		Evidence domainEv = null;
		VerifyScope(scope);
		currentScope = scope;
		assemblyEv = new Evidence();
		assemblyEv.AddHost(assembly);
		if (IsDomain(scope)) {
			domainEv = new Evidence();
			domainEv.AddHost(domain);
		}

		InterInit(scope, domainEv, null, assemblyEv, null);

	}

	/**
	 * Collects evidence from the current domain and calling assembly; for a non-domain scope the
	 * domain evidence and type are dropped.
	 */
	private static void InterInit(IsolatedStorageScope scope, Type domainType,
			Type assemblyType) {
		AppDomain domain = thread.GetDomain();
		Assembly assem = Assembly.GetCallingAssembly();
		if (IsDomain(scope)) {			
			InterInit(scope, domain.get_Evidence(),
					domainType, assem.get_Evidence(), assemblyType);
		} else {
			InterInit(scope, null, null, assem.get_Evidence(), assemblyType);
		}
	}

	private static void InterInit(IsolatedStorageScope scope,
			Evidence domainEvd, Type domainType, Evidence assemblyEvd,
			Type assemblyType) {
		// A Domain scope needs both evidence objects, but the domain-named path is chosen only
		// when domainType is given; otherwise the path is assembly-named. Each type supplied is
		// checked against its evidence before the directory is created.
		VerifyScope(scope);
		currentScope = scope;
		if (IsDomain(scope)) {
			if (domainEvd == null) {
				throw new ArgumentNullException("DomainEvidence");
			}
			if (assemblyEvd == null) {
				throw new ArgumentNullException("AssemblyEvidence");
			}
			if (domainType != null) {
				VerifyEvidenceType(domainEvd, domainType);
				if (assemblyType != null) {
					VerifyEvidenceType(assemblyEvd, assemblyType);
				}
				InterInit_Domain(thread.GetDomain(), scope);
			} else if (assemblyType != null) {
				VerifyEvidenceType(assemblyEvd, assemblyType);
				InterInit_Assembly(Assembly.GetCallingAssembly(), scope);
			} else {
				InterInit_Assembly(Assembly.GetCallingAssembly(), scope);
			}
		} else {
			if (assemblyEvd == null) {
				throw new ArgumentNullException("AssemblyEvidence");
			}
			if (assemblyType != null)
				VerifyEvidenceType(assemblyEvd, assemblyType);
			InterInit_Assembly(Assembly.GetCallingAssembly(), scope);
		}

	}

	/**
	 * An entry matches only if its class is exactly the class loaded from the type's full name;
	 * subclasses do not count. A failed class lookup or a null entry becomes a generic exception.
	 */
	private static void VerifyEvidenceType(Evidence evd, Type evdType) {
		IEnumerator ienum = evd.GetEnumerator();
		Object obj = null;
		boolean missing = true;
		while (ienum.MoveNext_IEnumerator()) {
			obj = ienum.get_Current_IEnumerator();
			try {
				if (!(obj.getClass().equals(Class.forName((evdType
						.get_FullName()))))) {
					continue;
				} else {
					missing = false;
					break;
				}
			} catch (Exception e) {
				throw new exception();
			}
		}
		if (missing)
			throw new IsolatedStorageException(
					"Selected identity type missing in "
							+ "assembly evidence list.");
	}

	/**
	 * storePath = <store location>/IsolatedStorage_iNet/rootinfo/assembly info.
	 * @param asm
	 * @param scope
	 */
	private static void InterInit_Assembly(Assembly asm,
			IsolatedStorageScope scope) {
		String relativePath = null;
		if (IsRoaming(scope)) {
			storePath = GetRealStoreLocation(true);
		} else {
			storePath = GetRealStoreLocation(false);
		}
		relativePath = "IsolatedStorage_iNet" + separator + RootInfo() + separator
				+ AssemblyInfo(asm);
		storePath = storePath + separator + relativePath;
		// Creating the directory here lets the instance methods assume isfPath exists once
		// GetStore returns.
		Directory.CreateDirectory(storePath);
	}

	/**
	 * Same as InterInit_Assembly except that the last segment is the domain's friendly name.
	 */
	private static void InterInit_Domain(AppDomain app,
			IsolatedStorageScope scope) {

		if (IsRoaming(scope)) {
			storePath = GetRealStoreLocation(true);
		} else {
			storePath = GetRealStoreLocation(false);
		}
		String relativePath = null, domainInfo = DomainInfo(app);
		relativePath = "IsolatedStorage_iNet" + separator + RootInfo() + separator
				+ domainInfo;
		storePath = storePath + separator + relativePath;
		Directory.CreateDirectory(storePath);
	}

	/**
	 * Computes a path without creating it; for assembly "App" a domain store ends in App/App/Files
	 * and an assembly store in App/AssemFiles, the two layouts GetEnumerator recognises.
	 */
	protected static String GetDefaultInitialPath(boolean isRoaming,
			boolean isDomain) {
		String path = null;
		String s = AssemblyInfo(Assembly.GetCallingAssembly());
		String basePath = GetRealStoreLocation(isRoaming) + separator
				+ "IsolatedStorage_iNet";
		if (isDomain) {
			path = basePath + separator + RootInfo() + separator + s
					+ separator + s + separator + "Files";
		} else {
			path = basePath + separator + RootInfo() + separator + s
					+ separator + "AssemFiles";
		}
		return path;
	}
}
