/*
 * Reads the "system.diagnostics" configuration section once and serves its values with defaults.
 * Every getter calls Initialize, which loads the section's hashtable under a class lock and
 * records progress in initState. If the table is absent or lacks a key, the getter returns a fixed
 * default. The class also caches the local host name and creates a logs directory under the home
 * path on first request.
 */
package system.Diagnostics;

import system.BOolean;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Configuration.ConfigurationSettings;
import system.IO.Directory;
import system.Int32;
import system.Net.Dns;
import system.Objectpeer;

import utils.sysinfo;

public class DiagnosticsConfiguration extends Objectpeer {
	public static final String AN_iNET = "system";
	private static String LocalMachineName;
    private static String LogPath;
    private static int DefaultCountersFileMappingSize;
    private static int MaxCountersFileMappingSize;
    private static int MinCountersFileMappingSize;
    private static hashtable configTable;
    /**
     * Initialize moves this from 0 to 1 to 2 and never back, so loading is attempted at most once.
     */
    private static int initState; // 0- not started 1- started 2- done
    
    static String GetMachineName () {
        if (LocalMachineName == null)
            LocalMachineName = Dns.GetHostName();
        return LocalMachineName;
    }
    
    protected static IDictionary get_SwitchSettings() {
        Initialize();
        //get this from the config
        if ((configTable != null) && (configTable.ContainsKey("switches")))
            return (IDictionary)configTable.get_Item("switches");
        return null;            
    }
    
    /**
     * The configuration handler stores values as BOolean and Int32 wrappers, which is why these
     * getters cast and read .value.
     */
    protected static boolean get_AssertUIEnabled() {
    	Initialize();
        if ((configTable != null) && (configTable.ContainsKey("assertuienabled")))
            return ((BOolean)configTable.get_Item("assertuienabled")).value;
        return true;
    }
    
    protected static String get_LogFileName() {
    	Initialize();
        if ((configTable != null) && (configTable.ContainsKey("logfilename")))
            return (String)configTable.get_Item("logfilename");
        return "";
    }
    
    protected static boolean get_AutoFlush() {
    	Initialize();
        if ((configTable != null) && (configTable.ContainsKey("autoflush")))
            return ((BOolean)configTable.get_Item("autoflush")).value;
        return false;
    }
    
    protected static int get_IndentSize() {
    	Initialize();
        if ((configTable != null) && configTable.ContainsKey("indentsize"))
            return ((Int32)configTable.get_Item("indentsize")).value;
        return 4;
    }
    
    /**
     * Clamps the configured size to 32768..33554432: for example, 1000 becomes 32768 and 50000000
     * becomes 33554432. Without the key the result is 524288.
     */
    protected static int get_PerfomanceCountersFileMappingSize() {
    	Initialize();
        if ((configTable != null) && configTable.ContainsKey("filemappingsize")) {
            int val = ((Int32)configTable.get_Item("filemappingsize")).value;
            if (val < 32768) // minimum
            	val = 32768;
            if (val > 33554432) // maximum
            	val = 33554432;
            return val;
        }
        return 524288;
    }
    
    public static boolean CanInitialize() {
        // Reports false while a load is under way (state 1) or while the configuration system
        // itself is being set.
        return ((initState != 1) && !ConfigurationSettings.get_SetConfigurationSystemInProgress());
    }
    
    protected static hashtable GetConfigTable() {
    	hashtable table = (hashtable)ConfigurationSettings.GetConfig("system.diagnostics");
    	return table;
    }
    
    protected static void Initialize() {
        synchronized (diagnosticsConfigurationClass == null ? diagnosticsConfigurationClass = classForName("system.Diagnostics.DiagnosticsConfiguration"):diagnosticsConfigurationClass) {
	        // Also returns without loading while the configuration system is being set, leaving
	        // initState at 0 so that a later call can load.
	        if (initState != 0 || ConfigurationSettings.get_SetConfigurationSystemInProgress())
	            return;
	
	        initState = 1;
	        try {
	            configTable = GetConfigTable();
	        }
	        finally {
	                // The state reaches 2 even if GetConfigTable throws, so a failed load is not
	                // repeated and the getters fall back to their defaults.
	                initState = 2;
	            }
        }
    }
    
    static String GetLogPath()    {
        // Checked again inside the lock so that only one thread builds the path and creates the
        // directory.
        if (LogPath == null) {
        	synchronized (diagnosticsConfigurationClass == null ? diagnosticsConfigurationClass = classForName("system.Diagnostics.DiagnosticsConfiguration"):diagnosticsConfigurationClass) {
                if (LogPath == null) {
                    LogPath = sysinfo.getHomePath()+"/logs/";
                    if (!Directory.Exists(LogPath))
                        Directory.CreateDirectory(LogPath);
                }
                else {
					return LogPath;
                }
            }
        }
        
        return LogPath;
    }
    
    static Class diagnosticsConfigurationClass;
    
    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so the lazy lookup of the lock
     * class needs no checked handling.
     */
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
