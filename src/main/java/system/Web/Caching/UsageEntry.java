/*
 * Holds one bucket slot: the add time, the cached entry, and its ref1 and ref2 list nodes.
 */
package system.Web.Caching;

import system.ValueType;

public class UsageEntry extends ValueType
{
    public static final String AN_iNET = "system.web";

    public long utcDate;
    public CacheEntry cacheEntry;

    // Linked list of cache entries
    public ListEntry ref1 = new ListEntry();
    public ListEntry ref2 = new ListEntry();
}
