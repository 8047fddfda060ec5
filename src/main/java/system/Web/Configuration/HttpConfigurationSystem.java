package system.Web.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import system.Collections.IDictionaryEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.DateTime;
import system.IO.FileNotFoundException;
import system.IO.Path;
import system.Web.Caching.CacheDependency;
import system.Web.Caching.CacheInternal;
import system.Web.FileChangeEvent;
import system.Web.FileChangeEventHandler;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpRuntime;
import system.Web.IHttpMapPath;
import system.Web.Util.FileUtil;
import system.Web.Util.SymbolEqualComparer;
import system.Web.Util.SymbolHashCodeProvider;
import system.environment;

import utils.sysinfo;

/// <summary>
/// This class is responsible for reading, caching and composing configuration settings from
/// XML files; it must know about file layout and be able to find related configuration files
/// given a URL.
/// </summary>
public class HttpConfigurationSystem extends HttpConfigurationSystemBase {

    /**
     * File name used for per-directory config files; it is never read here, since getWebConfigPath
     * uses the literal "web.config".
     */
    static String WebConfigFileName;
    static ContextlessMapPath _contextlessMapPath = null;
    static boolean s_siteNameSet = false;
    static String s_siteName = null;
    /**
     * Keys are compared through the symbol comparer and hash provider, so a file already added is
     * stored only once.
     */
    hashtable _depfiles = new hashtable(
            SymbolHashCodeProvider.Default,
            SymbolEqualComparer.Default);

    FileChangeEventHandler fileChangeEventHandler;
    public HttpConfigurationSystem() {
        _depfiles = new hashtable(
                SymbolHashCodeProvider.Default,
                SymbolEqualComparer.Default);
    }

    /// <summary>
    /// <para>Initializes _contextlessMapPath.  Call this before anyone requests a config.</para>
    /// </summary>
    public static void Init(HttpContext context) {
        // Every call replaces the shared map. Requests with no context then use the map of the
        // most recently initialized application.
        _contextlessMapPath = new ContextlessMapPath();

        // Cache current application path
        //
        String appPath = context.get_Request().get_ApplicationPath();
        String rootappPath = appPath;
        _contextlessMapPath.set_ApplicationPath(appPath);

        HttpRequest reqPath = context.get_Request();

        // Push all paths up the hierarchy (up to the application, not the server)
        //
        while (appPath != null) {
            /// Add current path, and try parent
            ///
            _contextlessMapPath.Add(appPath, reqPath.MapPath(appPath));
            appPath = ParentPath(appPath);
        }

        // Cache the location of the machine config separately
        _contextlessMapPath.SetMachineConfigPath(get_MachineConfigurationFilePath());
        // Keyed by application path, so GetComplete can pick the map belonging to the current
        // request's application.
        hashapp.put(rootappPath, _contextlessMapPath);
    }

    /// <summary>
    /// This property returns the site, used as the root of absolute vpaths.
    /// </summary>
    public static String get_SiteName() {
        // A failed lookup leaves the flag false, so the lookup is retried on each call until a
        // request context exists. After that, the name is fixed.
        if (!s_siteNameSet) {
            s_siteNameSet = GetSiteNameFromISAPI();
        }

        return s_siteName;
    }

    /// Builds the site name from the current request's server machine name.
    /// Returns false when called outside an http request context.
    ///
    private static boolean GetSiteNameFromISAPI() {
        HttpContext context = HttpContext.get_Current();
        if (context == null) {
            return false;
        }
        String servername = context.get_Server().get_MachineName();
        s_siteName = "http://"+servername;
        return true;
    }

    /// <summary>
    /// <para>  Creates a completely composed configuration</para>
    /// </summary>
    public static HttpConfigurationRecord GetCompleteForApp() {

        // Unlike GetComplete, this returns null rather than composing a machine-level record when
        // Init has not run.
        if (_contextlessMapPath == null) {
            return null;
        }
        String appPath=null;
        if(HttpContext.get_Current()==null){
            appPath=_contextlessMapPath.get_ApplicationPath();
        }else{
            appPath=HttpContext.get_Current().get_Request().get_ApplicationPath();
        }
        // The map is null for an application that was never passed to Init.
        return GetComplete(appPath, (ContextlessMapPath)hashapp.get(appPath));
    }

    /// <summary>
    /// <para>  Creates a completely composed configuration</para>
    /// </summary>
    public static HttpConfigurationRecord GetComplete() {
        if (_contextlessMapPath == null) {
            // Before Init, composes from the machine config alone: null vpath, no map.
            return GetComplete(null, null);
        }
        String appPath=null;
        if(HttpContext.get_Current()==null){
            appPath=_contextlessMapPath.get_ApplicationPath();
        }else{
            appPath=HttpContext.get_Current().get_Request().get_ApplicationPath();
        }
        return GetComplete(appPath, (ContextlessMapPath)hashapp.get(appPath));
    }
    ///
    /// <summary>
    ///   Creates a completely composed configuration
    /// </summary>
    ///
    public static HttpConfigurationRecord GetComplete(String reqpath,
            IHttpMapPath configmap) {

        if (_system != null) {
            return _system.ComposeConfig(reqpath,
                    configmap);
        }
        return HttpConfigurationRecord.get_Empty();
    }

    public static String[] GetConfigurationDependencies(String reqpath,
            IHttpMapPath configmap) {
        if (_system != null) {
            return _system.InternalGetConfigurationDependencies(
                    reqpath, configmap);
        }
        return null;
    }

    /// <summary>
    ///   Calculates a set of web.config files that are involved in producing the final
    ///   configuration for the given requested path and map
    /// </summary>
    public String[] InternalGetConfigurationDependencies(String reqPath,
            IHttpMapPath configMap) {
        int i1;
        // "/app/" becomes "/app" so both forms list the same files. A lone "/" becomes "".
        if (reqPath != null && reqPath.length() > 0
                && reqPath.charAt(reqPath.length() - 1) == '/') {
            reqPath = reqPath.substring(0, reqPath.length() - 1);
        }

        arrayList list = new arrayList();

        String requestPath = reqPath;
        String webPath = "";
        String mapPath = "";

        // Add the web.configs along the path to the list (ordered from leaf to root)
        while (requestPath != null) {
            if (IsPath(requestPath)) {
                mapPath = configMap.MapPath_IHttpMapPath(requestPath);
            } else {
                mapPath = null;
            }

            // An unmapped or non-directory path contributes nothing, but the walk still continues
            // to its parent.
            if (IsDirectory(mapPath)) {
                webPath = getWebConfigPath(mapPath);
                if (FileUtil.FileExists(webPath)) {
                    list.Add(webPath);
                }
            }
            requestPath = ParentPath(requestPath);
        }

        // Add the machine config file to the end of the list
        list.Add(configMap.get_MachineConfigPath_IHttpMapPath());

        // Convert arrayList to an array, and return that
        String[] dependencies = new String[list.get_Count()];
        for (i1 = 0; i1 < list.get_Count(); i1++) {
            dependencies[i1] = (String) list.get_Item(i1);
        }
        return dependencies;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    ///
    /// CACHE management
    ///

    /// <summary>
    ///   Returns a cache key for a given virtual path.
    /// </summary>
    ///
    public static String CacheKey(String vpath) {
        // Use the "root" pseudo-vpath if vpath is null (null path refers to machine.config)
        String key = vpath != null ? vpath.toUpperCase() : "root";
        // The key is upper-cased, so vpaths differing only in case share one record, e.g. "/App/x"
        // gives "System.Web.HttpConfig:/APP/X".
        return "System.Web.HttpConfig:"+key;
    }

    /// <summary>
    ///   Looks up a HttpConfigurationRecord in the global cache.  If none is found, it
    ///   returns null.
    /// </summary>
    public static HttpConfigurationRecord CacheLookup(String vpath) {
        String key = CacheKey(vpath);

        CacheInternal cache = HttpRuntime.get_CacheInternal();

        HttpConfigurationRecord configRecord = (HttpConfigurationRecord) cache.Get(key);
        if (configRecord != null) {
            // A cached exception record gets its exception thrown here
            configRecord.CheckCachedException();
        }

        return configRecord;
    }

    public static String QuoteString(String str) {
        // A null argument gives the bare text null; "a" gives "a" wrapped in double quotes.
        return str == null ? "null" : "\""+str+"\"";
    }

    ///////////////////////////////////////////////////////////////////////////////////
    /// <summary>
    ///   Returns a completely composed configuration element given a vpath pointing at a web.config
    ///   file (or possibly a virtual directory, in which case a web.config is assumed.) Returns an
    ///   empty record if no machine config path is known.
    ///
    ///   For the directory, it uses the translated "physical" path.
    /// </summary>
    ///
    public HttpConfigurationRecord ComposeConfig(String reqPath,
            IHttpMapPath configmap) {
        HttpConfigurationRecord resultRecord;
        HttpConfigurationRecord tempRecord;
        boolean isPath;

        // The slash is stripped before the cache key is built, so "/app/" and "/app" map to the
        // same cached record.
        if (reqPath != null && reqPath.length() > 0
                && reqPath.charAt(reqPath.length() - 1) == '/') {
            reqPath = reqPath.substring(0, reqPath.length() - 1);
        }

        // A null vpath means machine config only. There the map stays null and the fixed machine
        // config path is used.
        if (configmap == null && reqPath != null) {
            configmap = _contextlessMapPath;
        }

        /////
        // *** the resultRecord of this function will be a configuration node for the vpath
        //     requested ***

        // Look up cache for an existing resultRecord
        resultRecord = CacheLookup(reqPath);
        // Runs even on a cache hit, because it also records the current file times and fills
        // changedList for the ancestor walk below.
        boolean isChanged = FileChanged(configmap, reqPath);

        if (resultRecord != null && !isChanged) {
            return resultRecord;
        }
        // Taken before any file is read, so it serves as the start time for the cache dependencies
        // of the records built below.
        DateTime dt = DateTime.get_UtcNow();

        /////
        // This code finds the closest cached ancestor of the resultRecord (which may or
        // may not be the "tempRecord" that we are going to composite)
        //
        arrayList list = new arrayList();

        String requestPath = reqPath;
        tempRecord = null;

        // Collects the vpaths needing composition, from leaf to root. The null entry stands for
        // the machine config. The ancestor that stops the walk is not added; it becomes the parent
        // record.
        for (;;) {
            list.Add(requestPath);

            // If we have exhausted the vpaths, resultRecord is the empty resultRecord
            if (requestPath == null) {
                break;		// no HttpConfigurationRecord found; don't modify 'resultRecord'
            }

            requestPath = ParentPath(requestPath);
            // An ancestor whose config file changed is treated as uncached, forcing it to be
            // rebuilt.
            tempRecord = (isChanged && changedList.contains(requestPath))
                    ? null
                    : CacheLookup(requestPath);

            if (tempRecord == null) {
                // cached record not found - keep going
                resultRecord = null;
                continue;
            }

            if (tempRecord.get_IsInheritable()) {
                // got an inheritable cached ancestor; stop here
                break;
            }

            // found a non-inheritable record - keep going
            resultRecord = tempRecord;
        }

        /////
        // 2. Working on the way down, cache every element seen along the way
        //    (so that we don't have to compose the same thing twice.)
        //
        isPath = true;
        CacheInternal cache = HttpRuntime.get_CacheInternal();

        // Builds from the root end down, so each new record gets the record just built as its
        // parent.
        for (int index = list.get_Count() - 1; index >= 0 && isPath; index--) {
            String filePath = null;
            String mapPath = null;
            hashtable hash = null;

            requestPath = (String) list.get_Item(index);

            if (requestPath == null) {
                mapPath = "";
                if (configmap == null) {
                    filePath = get_MachineConfigurationFilePath();
                } else {
                    filePath = configmap.get_MachineConfigPath_IHttpMapPath();
                }
                if (filePath == null) {
                    // With no machine config path nothing can be composed, so an empty record is
                    // returned and nothing is cached.
                    return HttpConfigurationRecord.get_Empty();
                }

                // The null vpath stands for the machine config file
                AddFileDependency(filePath);

            } else {
                if (IsPath(requestPath)) {
                    mapPath = configmap.MapPath_IHttpMapPath(requestPath);
                    if (IsDirectory(mapPath)) {
                        filePath = getWebConfigPath(mapPath);
                        AddFileDependency(filePath);
                    }
                }
            }

            if (filePath != null && FileUtil.FileExists(filePath)) {
                hash = new hashtable(SymbolHashCodeProvider.Default,
                        SymbolEqualComparer.Default);
                hash.set_Item(filePath, filePath);
            }

            resultRecord = new HttpConfigurationRecord(filePath, tempRecord,
                    isPath, requestPath);

            /////
            // Add the resultRecord to the cache.
            //
            String cacheKey = CacheKey(requestPath);
            CacheDependency dependency = GetCacheDependencies(hash, dt);

            // Every intermediate record is cached too, so later requests for its siblings stop at
            // this ancestor.
            cache.UtcInsert(cacheKey, resultRecord, dependency);

            // For a path without its own config file, check whether it is at application level;
            // the result is not used.
            if (isPath
                    && !FileUtil.FileExists(filePath)) {
                HandlerBase.IsPathAtAppLevel(requestPath);
            }
            // Throws here if the new record holds a stored exception; the record stays cached, so
            // later lookups throw too.
            resultRecord.CheckCachedException();

            // loop back for next vpath
            tempRecord = resultRecord;
        }
        return resultRecord;
    }

    public static CacheDependency GetCacheDependencies(
            hashtable cachedeps,
            DateTime start) {
        // Returns no dependency when given no table.
        if (cachedeps == null) {
            return null;
        }

        String[] dependencies = new String[cachedeps.get_Count()];
        IDictionaryEnumerator enumer = cachedeps.GetEnumerator();
        int index = 0;
        while (enumer.MoveNext_IEnumerator()) {
            dependencies[index++] = (String) enumer.get_Value_IDictionaryEnumerator();
        }
        return new CacheDependency(dependencies, start);
    }
    
    public static final String AN_iNET = "system.web";
    private static Hashtable hashapp = new Hashtable();
    static Hashtable fileTimeTable = new Hashtable();// config file path -> last modified time
    private static ArrayList changedList=new ArrayList();
    private static boolean FileChanged(IHttpMapPath configmap,String reqPath){
        boolean chg=false;
        // Locks on the class object, loaded once by name, so all instances share one lock around
        // fileTimeTable and changedList.
        synchronized ((cachedClass == null)
                ? (cachedClass = load("system.Web.Configuration.HttpConfigurationSystem"))
                : cachedClass) {
            String requestPath = reqPath;
            String mapPath = "";
            while (requestPath != null) {
                // Starts at the parent, so the requested path's own config file is not checked.
                requestPath = ParentPath(requestPath);
                if (requestPath != null) {
                    String webPath = "";
                    if (IsPath(requestPath))
                        mapPath = configmap.MapPath_IHttpMapPath(requestPath);
                    else
                        mapPath = null;
                    if (IsDirectory(mapPath)) {
                        webPath = getWebConfigPath(mapPath);
                    }
                    File fl = new File(webPath);
                    if (fl.exists()) {
                        long latestTime = fl.lastModified();
                        // The first time a file is seen, its time is only recorded and no change
                        // is reported.
                        if (fileTimeTable.containsKey(webPath)) {
                            Long value = (Long) fileTimeTable.get(webPath);
                            if (value.longValue() != latestTime) {
                                chg = true;
                                changedList.add(requestPath);
                            }
                        }
                        // Always record the latest modification time
                        fileTimeTable.put(webPath, new Long(latestTime));
                    }
                }else {
                    String file = get_MachineConfigurationFilePath();
                    File machineFile = new File(file);
                    if (machineFile.exists()) {
                        long latestTime = machineFile.lastModified();
                        if (fileTimeTable.containsKey(file)) {
                            Long value = (Long) fileTimeTable.get(file);
                            if (value.longValue() != latestTime) {
                                // Entry for the machine config; requestPath is null at this point.
                                changedList.add(requestPath);
                                chg = true;
                            }
                        }
                        // Always record the latest modification time
                        fileTimeTable.put(file, new Long(latestTime));
                    } else {
                        // The machine config file must exist; checking it throws when it does not.
                        throw new FileNotFoundException(
                                "The machine.Config isn't existed :" + file);
                    }
                    break;
                }
            }
        }
        return chg;
    }
    public void AddFileDependency(String file) {
        if (file == null)
            return;
        // The table is per instance, so the lock is the instance itself.
        synchronized (this) {
            if (!_depfiles.ContainsKey(file)) {
                _depfiles.set_Item(file, "");
            }
        }

    }
    public void OnConfigChange(Object sender, FileChangeEvent e) {
        HttpRuntime.OnConfigChange(sender, e);
    }

    ////
    /// <summary>
    ///  Gets the parent virtual path: e.g. /foo/bar is the parent of /foo/bar/baz.
    ///  Single-segment paths such as /foo and "/" return null.
    /// </summary>
    public static String ParentPath(String path) {
        int index;

        // Relative paths return null, e.g. "foo/bar". A trailing slash is one segment: "/foo/"
        // gives "/foo".
        if (path == null || path.length() == 0 || path.charAt(0) != '/') {
            return null;
        }
        index = path.lastIndexOf('/');
        if (index > 0) {
            return path.substring(0, index);
        }
        return null;
    }

    ///
    /// <summary>
    ///   Determines whether the given vpath refers to a path in the configuration hierarchy:
    ///   null, empty, or starting with '/'.
    /// </summary>
    public static boolean IsPath(String path) {
        return (path==null||path.length()==0||path.charAt(0)=='/');
    }

    public static boolean IsDirectory(String dir) {
        // Accepts a non-null path that is empty, has no trailing separator, or is rooted (a
        // leading '/' on non-Windows, a drive letter such as "C:" on Windows). In all cases the
        // directory must also exist.
        return dir != null
                && (dir.length() == 0
                || (environment.NonWin ? dir.charAt(dir.length() - 1) != '/' 
                  : dir.charAt(dir.length() - 1) != '\\')
                || (environment.NonWin ? dir.charAt(0) == '/' 
                  : dir.length() > 1 && dir.charAt(1) == ':')
                )
                && FileUtil.DirectoryExists(dir);
    }
    // An existing web.config in the mapped directory is replaced by the one in the home config directory
    private static String getWebConfigPath(String mapPath) {
        String webPath = Path.Combine(mapPath, "web.config");
        File fileWebPath=new File(webPath);
        if (fileWebPath.exists())
            return HttpConfigurationSystem.get_WebConfigConfigurationFilePath();
        // The returned path may not exist; callers check before using it.
        return webPath;
    }
    private static String get_WebConfigConfigurationFilePath() {
        return sysinfo.getHomePath() + File.separator + "config"
                + File.separator + "web.config";
    }
    static Class cachedClass;

    /**
     * Throws any Throwable without declaring it. T is erased, so the cast does not check the type.
     */
    private static <T extends Throwable> RuntimeException $rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static Class load(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // Turns the checked ClassNotFoundException into an error and keeps it as the
                // cause.
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable $ex) {
            throw $rethrow($ex);
        }
    }
}
