/*
 * Looks up localized strings from the resource set named System.Drawing.Res in the assembly that
 * holds SR's own type. The first GetString call creates the single SR through GetLoader, and that
 * constructor stores a ResourceManager in the static resources field, so each lookup reads the
 * manager set up by that step. A null culture is passed straight to the manager.
 */
package system.Drawing;

import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.Module;
import system.Resources.ResourceManager;
import system.Type;
import system.string;

public class SR extends Objectpeer {

    public static final String AN_iNET = "system.drawing";
    static ResourceManager resources = null;
    static SR loader = null;

    /**
     * Writes the shared static field rather than an instance field, so each new SR replaces the
     * manager that all lookups use.
     */
    public SR() {
        String resourceName = "System.Drawing.Res";
        Type type = this.GetType();
        Module module = type.get_Module();
        Assembly assembly = module.get_Assembly();
        resources = new ResourceManager(resourceName, assembly);
    }

    public static String GetString(String name) {
        return GetString((CultureInfo) null, name);
    }

    public static String GetString(String name, Object[] args) {
        return GetString((CultureInfo) null, name, args);
    }

    public static String GetString(CultureInfo culture, String name) {
        SR instance = GetLoader();
        String result = null;
        if (instance != null) {
            ResourceManager manager = resources;
            result = manager.GetString(name, culture);
        }
        return result;
    }

    public static String GetString(CultureInfo culture, String name, Object[] args) {
        SR instance = GetLoader();
        String result = null;
        if (instance != null) {
            ResourceManager manager = resources;
            result = manager.GetString(name, culture);
            // With null or empty args, the resource text is returned unformatted.
            if (args != null && args.length > 0) {
                // first, format the string
                result = string.Format(result, args);

            }
        }
        return result;
    }

    /**
     * Creates the SR on the first call and returns the same instance afterwards.
     */
    private static SR GetLoader() {
        if (loader == null) {
            loader = new SR();
        }
        return loader;
    }
}
