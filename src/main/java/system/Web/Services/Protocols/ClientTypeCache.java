/*
 * Cache of objects by type, stored in a Hashtable under each type's full name. The string
 * overloads use the same table, so a full type name passed as a string finds entries added by
 * Type. As with any Hashtable, a null key or value throws NullPointerException.
 */
package system.Web.Services.Protocols;

import java.util.Hashtable;

import system.Objectpeer;
import system.Type;

public class ClientTypeCache extends Objectpeer
{
    public static final String AN_iNET = "system.web.services";

    public Hashtable cache = new Hashtable();

    public void Add(Type key, Object o)
    {
        cache.put(key.get_FullName(), o);
    }
    
    public void Add(String key, String o)
    {
        cache.put(key, o);
    }

    public Object get_Item(Type key)
    {
        return cache.get(key.get_FullName());
    }
    
    public Object get_Item(String key)
    {
        return cache.get(key);
    }
}
