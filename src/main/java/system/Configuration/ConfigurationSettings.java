/*
 * Gives static access to configuration sections through one IConfigurationSystem per process. The
 * first GetConfig installs DefaultConfigurationSystem unless SetConfigurationSystem ran earlier.
 * Either way the state reaches COMPLETED even when Init fails, and that failure is kept and
 * rethrown on every later read. Once completed, reads go straight to the installed system without
 * taking the lock.
 */
package system.Configuration;

import system.InvalidOperationException;
import system.Objectpeer;
import system.exception;
import system.Collections.Specialized.NameValueCollection;

/**
 * Reads configuration sections through the installed configuration system; with none installed
 * the first read installs DefaultConfigurationSystem (machine.config under the home folder and
 * the program's own .config file).
 */
public final class ConfigurationSettings extends Objectpeer {
    public static final String AN_iNET = "system";

    /**
     * _initState only moves forward: NOT_STARTED, then STARTED (default system) or USER_SET
     * (explicit call), then COMPLETED.
     */
    static final int NOT_STARTED = 0, STARTED = 1, USER_SET = 2, COMPLETED = 3;

    private static IConfigurationSystem _configSystem;
    private static int _initState = NOT_STARTED;
    /**
     * Set when Init of the installed system threw; _configSystem then stays null.
     */
    private static RuntimeException _initError;
    private static final Object _lock = new Object();

    private ConfigurationSettings() {
    }

    public static boolean get_SetConfigurationSystemInProgress() {
        return _initState > NOT_STARTED && _initState < COMPLETED;
    }

    /** Installs a configuration system; only one may be installed, and only before any read. */
    public static void SetConfigurationSystem(IConfigurationSystem configSystem) {
        synchronized (_lock) {
            // Any earlier read or earlier call has already moved the state, so a late call is
            // refused.
            if (_initState != NOT_STARTED) {
                throw new InvalidOperationException("Config system already set.");
            }
            _initState = USER_SET;
            SetConfigurationSystem(configSystem, true);
        }
    }

    static void SetConfigurationSystem(IConfigurationSystem configSystem, boolean initStarted) {
        try {
            configSystem.Init_IConfigurationSystem();
            _configSystem = configSystem;
        } catch (RuntimeException e) {
            _initError = e;
            throw e;
        } finally {
            // In finally, so a failed Init still ends initialization and is never retried.
            _initState = COMPLETED;
        }
    }

    public static Object GetConfig(String sectionName) {
        // A thread that finds initialization in progress waits on the lock, which the installing
        // thread holds until the state is COMPLETED.
        if (_initState < COMPLETED) {
            synchronized (_lock) {
                if (_initState == NOT_STARTED) {
                    _initState = STARTED;
                    SetConfigurationSystem(new DefaultConfigurationSystem(), true);
                }
            }
        }
        if (_initError != null) throw _initError;
        return _configSystem.GetConfig_IConfigurationSystem(sectionName);
    }

    /** The appSettings section; empty when the files have none. */
    public static NameValueCollection get_AppSettings() {
        // The handler declared for appSettings must return a NameValueCollection or null, or this
        // cast fails; null gives a new empty collection on each call.
        NameValueCollection settings = (NameValueCollection) GetConfig("appSettings");
        return settings == null ? new NameValueCollection() : settings;
    }
}
