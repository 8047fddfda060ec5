/*
 * Forwards the application's remoting settings to RemotingConfigHandler, which holds the
 * registration tables. Only the application name is kept here, in a static field shared by the
 * whole process.
 */
package system.Runtime.Remoting;

import system.Objectpeer;
import system.Type;

/** The remoting configuration of the application; the tables are kept by RemotingConfigHandler. */
public class RemotingConfiguration extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Null until set; set_ApplicationName stores it with a leading slash removed.
     */
    private static String s_applicationName;

    public static String get_ApplicationName()
    {
        return s_applicationName;
    }

    /** A web application's path ("/app") gives the name without its leading slash. */
    public static void set_ApplicationName(String value)
    {
        // Only one leading slash is removed: "/app" becomes "app", "//app" becomes "/app", and
        // null or "" are stored as they are.
        s_applicationName = value != null && value.startsWith("/") ? value.substring(1) : value;
    }

    /** The unique part of the object URIs this domain makes up. */
    public static String get_ApplicationId()
    {
        return Identity.get_AppDomainUniqueId();
    }

    /** Reads the system.runtime.remoting section of a configuration file. */
    public static void Configure(String filename)
    {
        RemotingConfigHandler.DoConfiguration(filename);
    }

    public static void RegisterActivatedServiceType(Type type)
    {
        // The handler is keyed by full type name, so type must not be null here.
        RemotingConfigHandler.RegisterActivatedServiceType(type.get_FullName());
    }

    public static boolean IsActivationAllowed(Type svrType)
    {
        // A null type is never allowed, and it never reaches the handler.
        return svrType != null && RemotingConfigHandler.IsActivationAllowed(svrType.get_FullName());
    }

    public static ActivatedClientTypeEntry IsRemotelyActivatedClientType(Type svrType)
    {
        return RemotingConfigHandler.IsRemotelyActivatedClientType(svrType);
    }

    public static ActivatedClientTypeEntry[] GetRegisteredActivatedClientTypes()
    {
        return RemotingConfigHandler.GetRegisteredActivatedClientTypes();
    }

    public static WellKnownClientTypeEntry[] GetRegisteredWellKnownClientTypes()
    {
        return RemotingConfigHandler.GetRegisteredWellKnownClientTypes();
    }
}
