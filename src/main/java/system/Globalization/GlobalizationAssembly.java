/*
 * Keeps one GlobalizationAssembly per Assembly in a shared static hashtable, creating it lazily
 * with double-checked locking so that concurrent callers for the same assembly receive a single
 * instance. The lock object is a Type obtained by name. Each instance starts with its own empty
 * compareInfoCache.
 */
package system.Globalization;

import system.Collections.hashtable;
import system.Reflection.Assembly;
import system.Threading.Monitor;
import system.Type;

public class GlobalizationAssembly extends system.Objectpeer{
	public static final String AN_iNET ="mscorlib";
	 
    hashtable compareInfoCache;
   
     static GlobalizationAssembly m_defaultInstance;
    private static hashtable m_assemblyHash = new hashtable(4);

    protected GlobalizationAssembly() {
        this.compareInfoCache = new  hashtable(4);
    }

    static GlobalizationAssembly GetGlobalizationAssembly(Assembly asm) {
        try {
            Object cached = null;
            cached = m_assemblyHash.get_Item(asm);
            if(cached != null) {
                return (GlobalizationAssembly) cached;
            }
            GlobalizationAssembly created = null;
            Object typeLock = Type.GetType("System.Globalization.GlobalizationAssembly,mscorlib", null);
            Monitor.Enter(typeLock);
            try {
                // re-check under the lock; another thread may have registered it meanwhile
                cached = m_assemblyHash.get_Item(asm);
                if(cached != null) {
                    return (GlobalizationAssembly) cached;
                }
                created = new GlobalizationAssembly();
                m_assemblyHash.set_Item(asm, created);
            } finally {
                Monitor.Exit(typeLock);
            }
            return created;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
