/*
 * Keeps an ordered list of module entries, each with a name and a class name, and turns that list
 * into a module collection. Entries can be appended or put at the front, found by name, or removed
 * by name.
 */
package system.Web.Configuration;

import system.Collections.arrayList;
import system.Web.HttpModuleCollection;
import system.Web.Security.DefaultAuthenticationModule;
import system.string;

public class HttpModulesConfiguration extends arrayList {
    public static final String AN_iNET = "system.web";
    public HttpModulesConfiguration() {
        super();
    }

    public HttpModulesConfiguration(HttpModulesConfiguration parent) {
        super(parent);
    }

    /**
     * Modules are created in list order, and DefaultAuthentication is added last, after every
     * configured entry.
     */
    public HttpModuleCollection CreateModules() {
        HttpModuleCollection col = new HttpModuleCollection();
        ModulesEntry me = null;
        int count = super.get_Count();

        for (int i = 0; i < count; i++) {
            me = (ModulesEntry) super.get_Item(i);

            col.AddModule(me.get_ModuleName(), me.Create());
        }

        col.AddModule("DefaultAuthentication", new DefaultAuthenticationModule());

        return col;
    }

    public void Add(String moduleName, String className, boolean insert) {
        ModulesEntry me;

        me = new ModulesEntry(moduleName, className);

        // Putting the entry at index 0 means it is created before all entries added earlier.
        if (insert) {
            super.Insert(0, me);
        } else {
            super.Add(me);
        }
    }

    public boolean ContainsEntry(String name) {
        ModulesEntry me = null;
        int count = super.get_Count();

        for (int i = 0; i < count; i++) {
            me = (ModulesEntry) super.get_Item(i);

            // Names are compared ignoring case.
            if (string.Compare(me.get_ModuleName(), name, true) == 0) {
                return true;
            }
        }

        return false;
    }

    public boolean RemoveEntry(String name) {
        ModulesEntry me = null;
        int count = super.get_Count();
        boolean removed = false;

        for (int i = 0; i < count; i++) {
            me = (ModulesEntry) super.get_Item(i);

            if (string.Compare(me.get_ModuleName(), name, true) == 0) {
                super.RemoveAt(i);
                removed = true;
                // RemoveAt shifts later items down, so stepping i back and shrinking count checks
                // the item that moved into slot i, and every matching entry is removed.
                i--;
                count--;
            }
        }

        return removed;
    }
}
