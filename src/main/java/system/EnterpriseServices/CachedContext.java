/*
 * Supplies one shared JNDI InitialContext whose lookup caches results by name. getInstance creates
 * the context on its first call and returns the same object afterwards. Lookups go to the naming
 * service only for names not yet cached, and later lookups of a name return the stored object.
 */
package system.EnterpriseServices;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class CachedContext implements Context {

    private static InitialContext instance = null;

    private static Hashtable lookups = null;

    // return an instance of the local InitialContext
    public static InitialContext getInstance(Hashtable properties) throws NamingException {
        // The properties are used only when the context is first created; later calls ignore them
        // and return the existing context.
        if (instance == null) {
            instance = new InternalCachedContext(properties);
        }
        return instance;
    }

    static class InternalCachedContext extends InitialContext {

        public Object lookup(String jndi) throws NamingException {
            if (lookups == null) {
                lookups = new Hashtable();
            }
            if (lookups.get(jndi) != null) {
                return lookups.get(jndi);
            } else {
                Object obj = super.lookup(jndi);
                lookups.put(jndi, obj);
                return obj;
            }
        }

        public InternalCachedContext(Hashtable prop) throws NamingException {
            super(prop);
        }

    }
}
