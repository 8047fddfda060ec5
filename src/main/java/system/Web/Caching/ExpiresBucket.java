/*
 * Entries sit in an unordered list, and each entry records its own slot, so removal takes constant
 * time by moving the last entry into the freed slot. Adding, removing and updating expiry all take
 * the bucket's lock. FlushExpiredItems only collects due entries under that lock and calls the
 * cache's Remove after releasing it.
 */
package system.Web.Caching;

import java.util.ArrayList;

import system.DateTime;
import system.Objectpeer;

/**
 * The entries whose expiry falls in one minute of the hour. An entry in the bucket carries the
 * bucket's number and its slot; FlushExpiredItems removes the entries whose time has come from the
 * cache, with the reason Expired.
 */
public class ExpiresBucket extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private CacheExpires _cacheExpires;
	private byte _bucket;
	private ArrayList<CacheEntry> _entries = new ArrayList<CacheEntry>();

	public ExpiresBucket(CacheExpires cacheExpires, byte bucket) {
		_cacheExpires = cacheExpires;
		_bucket = bucket;
	}

	public synchronized void AddCacheEntry(CacheEntry cacheEntry) {
		cacheEntry.set_ExpiresBucket_U0(_bucket);
		// The slot is the list size before the add, which is the index the entry will occupy.
		cacheEntry.set_ExpiresIndex(_entries.size());
		_entries.add(cacheEntry);
	}

	public synchronized void RemoveCacheEntry(CacheEntry cacheEntry) {
		int index = cacheEntry.get_ExpiresIndex();
		// An entry that is not at its recorded slot in this bucket is ignored, so a second
		// removal, or a removal from the wrong bucket, does nothing.
		if (index < 0 || index >= _entries.size() || _entries.get(index) != cacheEntry) {
			return;
		}
		// With [A, B, C], removing A takes C off the end, puts it at 0 and records 0 in C.
		// Removing C just drops the end.
		CacheEntry last = _entries.remove(_entries.size() - 1);
		if (last != cacheEntry) {
			_entries.set(index, last);
			last.set_ExpiresIndex(index);
		}
		// 0xFF and -1 mark the entry as belonging to no bucket and no slot.
		cacheEntry.set_ExpiresBucket_U0((byte) 0xFF);
		cacheEntry.set_ExpiresIndex(-1);
	}

	public synchronized void UtcUpdateCacheEntry(CacheEntry cacheEntry, long utcExpires) {
		// Only the entry's expiry time changes; its bucket and slot are left as they are.
		cacheEntry.set_UtcExpires(utcExpires);
	}

	public void FlushExpiredItems() {
		// The clock is read once per flush, and an entry whose expiry equals that instant counts
		// as expired.
		long now = DateTime.get_UtcNow().get_Ticks();
		ArrayList<CacheEntry> expired = new ArrayList<CacheEntry>();
		synchronized (this) {
			for (CacheEntry entry : _entries) {
				if (entry.get_UtcExpires() <= now) {
					expired.add(entry);
				}
			}
		}
		// Runs outside the bucket lock on the snapshot, so the removal can come back into
		// RemoveCacheEntry while this loop is not iterating the live list.
		for (CacheEntry entry : expired) {
			_cacheExpires.get_CacheInternal().Remove(entry, CacheItemRemovedReason.Expired);
		}
	}
}
