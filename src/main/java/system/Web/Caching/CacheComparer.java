/*
 * Orders CacheKey objects by key string and then by whether they are public, using one lazily
 * created shared instance.
 */
package system.Web.Caching;

import system.Collections.IComparer;
import system.Objectpeer;

public class CacheComparer extends Objectpeer implements IComparer {
    public static CacheComparer s_comparerInstance;

    public static CacheComparer GetInstance() {
         if (s_comparerInstance == null) {
             s_comparerInstance = new CacheComparer();
         }
         return s_comparerInstance;
    }

    public int Compare_IComparer(Object x, Object y) {
    	return Compare(x, y);
    }

    public final int Compare(Object x, Object y) {
        CacheKey cx = (CacheKey) x;
        CacheKey cy = (CacheKey) y;

        int cmp = 0;

        // The reference test skips compareTo when both keys are the same String object. For
        // example, keys "a" and "b" are decided by compareTo alone, giving a negative result.
        if (cx.get_Key() != cy.get_Key()) {
            cmp = cx.get_Key().compareTo(cy.get_Key());
            if (cmp != 0)
                return cmp;
        }

        // with equal keys, non-public entries sort before public ones
        if (cx.get_IsPublic()) {
            return cy.get_IsPublic() ? 0 : 1;
        }

        return cy.get_IsPublic() ? -1 : 0;
    }
}
