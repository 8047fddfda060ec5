/*
 * Delegate type on MulticastDelegate for callbacks that take a sender and a ClearCacheEventArgs,
 * the same shape as InternalCache.OnCacheClear. It declares synchronous Invoke plus the
 * BeginInvoke/EndInvoke pair for asynchronous calls.
 */
package system.Reflection.Cache;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class ClearCacheHandler extends MulticastDelegate {
    
    public static final String AN_iNET = "mscorlib";
    
    public ClearCacheHandler() {
    }
    
    public ClearCacheHandler(Object obj, MethodInfo method) {
    }
    
    public void Invoke(Object sender, ClearCacheEventArgs cacheEventArgs) {
    }
    
    public IAsyncResult BeginInvoke(Object sender, ClearCacheEventArgs cacheEventArgs, AsyncCallback callback, Object obj) {
        return null;
    }
    
    public void EndInvoke(IAsyncResult result) {
    }
}
