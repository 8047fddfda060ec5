/*
 * Hashes cache keys by their key string alone, so CacheKey or CacheEntry objects with equal
 * strings hash alike whatever their public bit is.
 */
package system.Web.Caching;

import system.Collections.IHashCodeProvider;
import system.Objectpeer;

public class CacheHashCodeProvider extends Objectpeer implements IHashCodeProvider 
{

    public static CacheHashCodeProvider s_hashCodeProviderInstance;
    
    public static CacheHashCodeProvider GetInstance()
    {
        if (s_hashCodeProviderInstance == null)
        {            
            s_hashCodeProviderInstance = new CacheHashCodeProvider();
        }

        return s_hashCodeProviderInstance;        
    }

    public int GetHashCode_IHashCodeProvider(Object obj)
    {
        return GetHashCode(obj);
    }

    public final int GetHashCode(Object obj)
    {
         // The cast means any argument that is not a CacheKey throws ClassCastException.
         return(((CacheKey) obj).get_Key().hashCode());
    }

}
