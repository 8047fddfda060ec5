package system.Web.Configuration;

import java.io.File;

import system.Configuration.ConfigurationSettings;
import system.Configuration.IConfigurationSystem;
import system.Objectpeer;
import system.Web.HttpContext;

import utils.sysinfo;

public class HttpConfigurationSystemBase
            extends Objectpeer
            implements IConfigurationSystem {

    public static String MachineConfigSubdirectory;
    public static String MachineConfigFilename;
    public static HttpConfigurationSystem _system = null;

    public HttpConfigurationSystemBase() {
    }

    ///
    ///  Config system initializer
    ///
    public final void Init_IConfigurationSystem() {
    }

    ///
    /// Look up an HTTP specific configuration key given all the appropriate
    /// context.  If they don't give us context, pretend they're requesting
    /// machine level data.
    ///
    public final Object GetConfig_IConfigurationSystem(String configKey) {
        HttpContext curcontext = HttpContext.get_Current();

        if (curcontext != null) {
            return curcontext.GetConfig(configKey);
        }
        // No current context: fall back to the completely composed configuration.
        HttpConfigurationRecord crec = HttpConfigurationSystem.GetComplete();
        return crec.GetConfig(configKey);
    }

    public static void EnsureInit() {
        // Locks on the class object, so concurrent first calls create and register only one
        // system.
        synchronized ((cachedClass == null) 
              ? (cachedClass =
              load("system.Web.Configuration.HttpConfigurationSystemBase")) 
              : cachedClass) {
            // Registered with ConfigurationSettings only once; later calls do nothing.
            if (_system == null) {
                _system = new HttpConfigurationSystem();
                ConfigurationSettings.SetConfigurationSystem(_system);
            }
        }
    }
    public static final String AN_iNET = "system.web";
    /// <summary>
    ///   Returns the path to machine.config
    /// </summary>

    public static String get_MachineConfigurationFilePath() {
        // Always <home>/config/machine.config, built with the platform separator.
        return (new StringBuffer(String.valueOf(sysinfo.getHomePath())))
                .append(File.separator).append("config").
                append(File.separator).append("machine.config").toString();
    }

    static Class cachedClass;
    static Class load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is kept, not the exception itself.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
