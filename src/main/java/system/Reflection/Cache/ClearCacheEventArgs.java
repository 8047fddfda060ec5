/*
 * Data-free event argument passed to ClearCacheHandler and InternalCache.OnCacheClear.
 */
package system.Reflection.Cache;

import system.EventArgs;

public class ClearCacheEventArgs extends EventArgs {
    
    public static final String AN_iNET = "mscorlib";

    ClearCacheEventArgs() {
    }
    
}
