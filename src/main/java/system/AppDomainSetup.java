/*
 * Each accessor for a path-like setting reads or writes one fixed slot of m_Entries, and the slot
 * numbers follow the KEYS order, so Locate(name) and the named accessor reach the same value. The
 * _IAppDomainSetup variants only forward to the plain accessors, so the two always agree.
 * get_Value exposes the array itself, so a write through it is seen by every accessor.
 */
package system;

/**
 * The settings of an application domain. The path-like settings sit in one array indexed by
 * their key names (Locate), so AppDomain.GetData/SetData reach them by name; the application
 * name is kept apart.
 */
public final class AppDomainSetup extends Objectpeer implements IAppDomainSetup {
    public static final String AN_iNET = "mscorlib";

    /**
     * The order is the contract: index 0 APPBASE serves get_ApplicationBase, 1 APP_CONFIG_FILE
     * serves get_ConfigurationFile, and so on up to 8 LICENSE_FILE. Inserting or reordering a key
     * would separate the accessors from Locate.
     */
    private static final String[] KEYS = {"APPBASE", "APP_CONFIG_FILE", "DYNAMIC_BASE", "PRIVATE_BINPATH", "BINPATH_PROBE_ONLY", "SHADOW_COPY_DIRS", "FORCE_CACHE_INSTALL", "CACHE_BASE", "LICENSE_FILE"};

    /** Set for a domain that serves a web application. */
    public boolean iswebapp;

    /**
     * Every slot starts null, so a setting that was never set reads as null.
     */
    private String[] m_Entries = new String[KEYS.length];
    private String m_ApplicationName;
    private LoaderOptimization m_LoaderOptimization;

    public AppDomainSetup() {
    }

    /** The index of a setting's key name, or -1. */
    public static int Locate(String s) {
        if (s == null) return -1;
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(s)) return i;
        }
        return -1;
    }

    /**
     * Returns the array itself, not a copy, so callers can change settings through it.
     */
    public String[] get_Value() {
        return m_Entries;
    }

    /**
     * Only a key name; it has no slot in m_Entries, so Locate of this key gives -1.
     */
    public static String get_LoaderOptimizationKey() {
        return "LOADER_OPTIMIZATION";
    }

    public LoaderOptimization get_LoaderOptimization() {
        return m_LoaderOptimization;
    }

    public String get_ApplicationName() {
        // The name is kept apart from m_Entries, so Locate cannot reach it.
        return m_ApplicationName;
    }

    public void set_ApplicationName(String value) {
        m_ApplicationName = value;
    }

    public String get_ApplicationName_IAppDomainSetup() {
        return get_ApplicationName();
    }

    public void set_ApplicationName_IAppDomainSetup(String value) {
        set_ApplicationName(value);
    }

    public String get_ApplicationBase() {
        return m_Entries[0];
    }

    public void set_ApplicationBase(String value) {
        m_Entries[0] = value;
    }

    public String get_ApplicationBase_IAppDomainSetup() {
        return get_ApplicationBase();
    }

    public void set_ApplicationBase_IAppDomainSetup(String value) {
        set_ApplicationBase(value);
    }

    public String get_ConfigurationFile() {
        return m_Entries[1];
    }

    public void set_ConfigurationFile(String value) {
        m_Entries[1] = value;
    }

    public String get_ConfigurationFile_IAppDomainSetup() {
        return get_ConfigurationFile();
    }

    public void set_ConfigurationFile_IAppDomainSetup(String value) {
        set_ConfigurationFile(value);
    }

    public String get_DynamicBase() {
        return m_Entries[2];
    }

    public void set_DynamicBase(String value) {
        m_Entries[2] = value;
    }

    public String get_DynamicBase_IAppDomainSetup() {
        return get_DynamicBase();
    }

    public void set_DynamicBase_IAppDomainSetup(String value) {
        set_DynamicBase(value);
    }

    public String get_PrivateBinPath() {
        return m_Entries[3];
    }

    public void set_PrivateBinPath(String value) {
        m_Entries[3] = value;
    }

    public String get_PrivateBinPath_IAppDomainSetup() {
        return get_PrivateBinPath();
    }

    public void set_PrivateBinPath_IAppDomainSetup(String value) {
        set_PrivateBinPath(value);
    }

    /**
     * Slot 4, the BINPATH_PROBE_ONLY key.
     */
    public String get_PrivateBinPathProbe() {
        return m_Entries[4];
    }

    public void set_PrivateBinPathProbe(String value) {
        m_Entries[4] = value;
    }

    public String get_PrivateBinPathProbe_IAppDomainSetup() {
        return get_PrivateBinPathProbe();
    }

    public void set_PrivateBinPathProbe_IAppDomainSetup(String value) {
        set_PrivateBinPathProbe(value);
    }

    /**
     * Slot 5, the SHADOW_COPY_DIRS key.
     */
    public String get_ShadowCopyDirectories() {
        return m_Entries[5];
    }

    public void set_ShadowCopyDirectories(String value) {
        m_Entries[5] = value;
    }

    public String get_ShadowCopyDirectories_IAppDomainSetup() {
        return get_ShadowCopyDirectories();
    }

    public void set_ShadowCopyDirectories_IAppDomainSetup(String value) {
        set_ShadowCopyDirectories(value);
    }

    /**
     * Slot 6, so this value is stored under the FORCE_CACHE_INSTALL key.
     */
    public String get_ShadowCopyFiles() {
        return m_Entries[6];
    }

    public void set_ShadowCopyFiles(String value) {
        m_Entries[6] = value;
    }

    public String get_ShadowCopyFiles_IAppDomainSetup() {
        return get_ShadowCopyFiles();
    }

    public void set_ShadowCopyFiles_IAppDomainSetup(String value) {
        set_ShadowCopyFiles(value);
    }

    /**
     * Slot 7, the CACHE_BASE key.
     */
    public String get_CachePath() {
        return m_Entries[7];
    }

    public void set_CachePath(String value) {
        m_Entries[7] = value;
    }

    public String get_CachePath_IAppDomainSetup() {
        return get_CachePath();
    }

    public void set_CachePath_IAppDomainSetup(String value) {
        set_CachePath(value);
    }

    public String get_LicenseFile() {
        return m_Entries[8];
    }

    public void set_LicenseFile(String value) {
        m_Entries[8] = value;
    }

    public String get_LicenseFile_IAppDomainSetup() {
        return get_LicenseFile();
    }

    public void set_LicenseFile_IAppDomainSetup(String value) {
        set_LicenseFile(value);
    }
}
