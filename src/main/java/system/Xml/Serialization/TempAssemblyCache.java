/*
 * Maps keys to TempAssembly instances. Add is copy-on-write: it builds a new Hashtable from the
 * current one, adds the entry, and swaps the field, so a table that get_Item read earlier is never
 * modified by Add.
 */
package system.Xml.Serialization;

import java.util.Enumeration;
import java.util.Hashtable;

import system.Objectpeer;

public class TempAssemblyCache extends Objectpeer {
    public static final String AN_iNET = "system.xml";

    public Hashtable cache = new Hashtable();

    public TempAssembly get_Item( Object key ) {
        return (TempAssembly) this.cache.get(key);
    }

    public void Add( Object key, TempAssembly assembly ) {
        Hashtable table;
        Enumeration enu;
        Object key2;
        try {
            // Adding the same assembly again under the same key returns early without copying the
            // table.
            if (Objectpeer.Equals(this.cache.get(key), assembly)) {
                return;
            }

            // copy into a new table so existing readers of the old table are not affected
            table = new Hashtable();

            for (enu = this.cache.keys(); enu.hasMoreElements(); ) {
                key2 = enu.nextElement();
                table.put(key2, this.cache.get(key2));
            }

            this.cache = table;
            // A null key or assembly makes Hashtable.put throw, and the empty catch absorbs the
            // error, so the copy is left as the cache without the new entry.
            this.cache.put(key, assembly);
        } catch (Exception e) {

        }
    }
}
