/*
 * Declares a type-name cache: an array of TypeNameStruct hash/name pairs, a static size of 919,
 * and a static single instance returned by GetCache. It also declares methods to hash a key, look
 * up a name and add one.
 */
package system.Reflection.Cache;

import system.Objectpeer;

public class TypeNameCache extends Objectpeer {
    
    public static final String AN_iNET = "mscorlib";
    private TypeNameStruct[] m_data;

    private static int CacheSize = 919;
    private static TypeNameCache m_cache = null;

    TypeNameCache() {
    }
    
    public static int CalculateHash(int hashKey) {
        return 0;
    }

    public String GetTypeName(int hashKey) {
        return null;
    }

    public void AddValue(int hashKey, String typeName) {
    }

    public static TypeNameCache GetCache() {
        return null;
    }
    
}
