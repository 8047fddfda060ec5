/*
 * Composite hashtable key of a name and a namespace, used by NameTableSer to look values up by
 * both parts together.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.string;

// System.Xml.Serialization.NameKey
public class NameKey extends Objectpeer {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public String ns;
    public String name;
    public NameKey(String name, String ns){this.name = name;
        this.ns = ns;
        }

    // Dot Net API Definition - Public Method
    public boolean Equals(Object other) {
        // Anything that is not a NameKey, including null, is unequal.
        if ((other instanceof NameKey ? (NameKey) other : null) == null) return false;
        NameKey key = (NameKey) other;
        if (!string.op_Equality_Boolean(name, key.name)) return false;
        return string.op_Equality_Boolean(ns, key.ns);
        } // Equals(Object)

    public int GetHashCode() {
        int nsH = ns != null ? string.GetHashCode(ns) : 0;
        int nameH = name != null ? string.GetHashCode(name) : 0;
        // Each part hashes through string.GetHashCode, with null counting as 0, and the two are
        // combined by XOR, so keys equal under Equals hash alike.
        return nsH ^ nameH;
        } // GetHashCode()
    } // class NameKey
