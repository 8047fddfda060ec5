/*
 * Looks up localized strings and objects in a resource set named "System" through one lazily
 * created, shared SR instance. Every static lookup first gets that instance from GetLoader, then
 * asks its ResourceManager for the named entry in the given culture. The overloads without a
 * culture pass null for it. When arguments are supplied, the fetched string serves as a format
 * pattern for string.Format.
 */
package system;

import system.Globalization.CultureInfo;
import system.Resources.ResourceManager;

public class SR extends Objectpeer {
    ResourceManager resources;
    
    public SR() {
        // Binds the manager to the "System" resource name in the assembly of the module that
        // contains SR.
        resources = new ResourceManager("System", Objectpeer.GetType(this).get_Module().get_Assembly());
    }

    public final static String AN_iNET="system";
    
    public static String GetString(String name){
        return GetString(null,name);
    }

    public static String GetString(CultureInfo culture, String name, Object[] args) {
        SR sr = GetLoader();
    
        if (sr == null) {
            return null;
        }
    
        String res = sr.resources.GetString(name, culture);
    
        // With a null or empty argument array the resource text is returned as is, without going
        // through string.Format.
        if (args != null && args.length > 0) {
            return string.Format(res, args);
        } else {
            return res;
        }
    }

    public static String GetString(CultureInfo culture, String name) {
        SR sr = GetLoader();
    
        if (sr != null) {
            return sr.resources.GetString(name, culture);
        } else {
            return null;
        }
    }

    public static String GetString(String name, Object[] args){
        return GetString(null, name,args);
    }

    public static Object GetObject(String name){
        return GetObject(null,name);
    }

    public static Object GetObject(CultureInfo culture, String name){
        SR sr = GetLoader();
    
        if (sr != null) {
            return sr.resources.GetObject(name, culture);
        } else {
            return null;
        }
    }

    static SR loader;

    /**
     * Double-checked creation: later calls return the cached instance without locking, and the
     * second check inside the lock keeps two racing first callers from each building an SR.
     */
    public static SR GetLoader() {
        if (loader != null) {
            return loader;
        }
    
        Type type = Type.GetType("System.SR,system", null);
    
        synchronized (type) {
            if (loader == null) {
                loader = new SR( );
            }
    
            return loader;
        }
    }
    
}
