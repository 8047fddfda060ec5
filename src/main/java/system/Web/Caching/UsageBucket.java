/*
 * Tracks the cache entries of one bucket in a growable array of UsageEntry slots. Slot 0 heads a
 * circular doubly linked usage list, and free slots form a separate singly linked free list
 * through ref1.next. AddCacheEntry takes a slot from the free list, growing the array through
 * ExpandEntries when it is empty, and appends the entry's two nodes at the list tail.
 * UpdateCacheEntry moves an entry's ref1 node to the front, and RemoveCacheEntry unlinks both
 * nodes and may halve the array. FlushUnderUsedItems walks from the tail under the lock and
 * removes the chosen keys from the cache afterwards.
 */
package system.Web.Caching;

import java.util.ArrayList;

import system.DateTime;
import system.Objectpeer;
import system.math;

public class UsageBucket extends Objectpeer
{
    public static final String AN_iNET = "system.web";

    public CacheUsage _cacheUsage;

    public byte _bucket;

    /**
     * List links name nodes by signed index: a value i >= 0 means _entries[i].ref1 and a negative
     * value -i means _entries[i].ref2. Node 0 is therefore entry 0's ref1 and serves as the list
     * head, so entry 0 never holds a cache entry.
     */
    public UsageEntry[] _entries;
    /**
     * The free list's ends are -1 when it is empty. Slots below half the length are pushed at the
     * head and upper-half slots are appended at the tail, so allocation prefers low indices.
     */
    public int          _freeHead;
    public int          _freeTail;
    public int          _cFree;
    /**
     * Counts free slots in the upper half of the array (index >= length/2); when it equals half
     * the length, the whole upper half is free and the array may shrink.
     */
    public int          _cFreeLast;
    public int          _cInUse;

    public UsageBucket(CacheUsage cacheUsage, byte bucket)
    {
        
        _cacheUsage = cacheUsage;
        _bucket = bucket;
        
        
        // Only the head slot exists at first, so the first AddCacheEntry finds the free list empty
        // and grows the array.
        _entries = new UsageEntry[]{new UsageEntry()};
        _freeHead = -1;
        _freeTail = -1;
    }

    
    
    /**
     * Called only while the free list is empty, so the counters are assigned rather than added to.
     * Growing from 1 slot gives max(2, 8) = 8 slots: slots 1 to 6 each link to the next, slot 7
     * ends the list, _cFree is 7 and _cFreeLast is 4 (slots 4 to 7). Growing from 8 gives 16
     * slots, with free slots 8 to 15, all in the upper half.
     */
    public void ExpandEntries()
    {
        int size = _entries.length;
        int new_size = math.Max(size*2, 8);
        UsageEntry[] newentries = new UsageEntry[new_size];

        // Copy elements from old to new array
        int i = 0;
        while (i < size)
            newentries[i] = _entries[i++];

        int last = new_size - size - 1;

        while (last-- > 0)
        {
            newentries[i] = new UsageEntry();
            // Java evaluates the array index, with its increment, before the right side, so slot i
            // links to i + 1.
            newentries[i++].ref1.next = i;
        }

        newentries[i] = new UsageEntry();

        newentries[i].ref1.next = -1;
        _freeHead = size;
        _freeTail = i;
        _cFreeLast = new_size/2;
        _cFree = new_size - size;

        _entries = newentries;
    }

    public void AddCacheEntry(CacheEntry cacheEntry)
    {
        synchronized (this)
        {
            // Entries in any other state are not added.
            if (cacheEntry.get_State() == 1)
            {
                if (_freeHead == -1)
                    ExpandEntries();

                int index = _freeHead;
                _freeHead = _entries[index].ref1.next;

                if (_freeHead == -1)
                    _freeTail = -1;

                _cFree--;

                // Taking a slot from the upper half lowers the count that allows shrinking.
                if (index >= _entries.length/2)
                    _cFreeLast--;

                cacheEntry.set_UsageIndex(index);

                _entries[index].cacheEntry = cacheEntry;
                _entries[index].utcDate = DateTime.get_UtcNow().get_Ticks();

                // Insert into usage chain
                int next = -index;
                int prev = _entries[0].ref1.prev;

                _entries[index].ref1.prev = prev;
                _entries[index].ref1.next = next;

                _entries[index].ref2.prev = index;
                _entries[index].ref2.next = 0;

                if (prev == 0) {
                    _entries[0].ref1.next = index;
                } else {
                    _entries[-prev].ref2.next = index;
                }

                // The head's prev now names this entry's ref2 node as the tail.
                _entries[0].ref1.prev = next;
                _cInUse++;
            }
        }
    }

    
    
    /**
     * Callers must hold the lock on this bucket, as RemoveCacheEntry does. The method unlinks the
     * entry's ref1 and ref2 nodes, returns the slot to the free list and halves the array when the
     * upper half is entirely free.
     */
    public void RemoveEntryAtIndex(CacheEntry cacheEntry, int index)
    {
        int halfLen = _entries.length/2;

        cacheEntry.set_UsageIndex(-1);
        _cInUse--;

        _entries[index].utcDate = 0;
        _entries[index].cacheEntry = null;

        int prev = _entries[index].ref1.prev;
        int next = _entries[index].ref1.next;

        // Each neighbour is patched through the sign rule: a nonnegative value is a ref1 node, and
        // a negative one is a ref2 node.
        if (prev >= 0)
            _entries[prev].ref1.next = next;
        else
            _entries[-prev].ref2.next = next;

        if (next >= 0)
            _entries[next].ref1.prev = prev;
        else
            _entries[-next].ref2.prev = prev;

        // ref2's links are read only after ref1 is unlinked, so when the two nodes are adjacent,
        // ref2.prev already points past ref1.
        prev = _entries[index].ref2.prev;
        next = _entries[index].ref2.next;

        if (prev >= 0)
            _entries[prev].ref1.next = next;
        else
            _entries[-prev].ref2.next = next;

        if (next >= 0)
            _entries[next].ref1.prev = prev;
        else
            _entries[-next].ref2.prev = prev;

        if (_freeHead == -1)
        {
            // The free list is empty.
            _freeTail = index;
            _freeHead = index;
            _entries[index].ref1.next = -1;
        }
        else
        {
            // Low slots go to the front so they are reused first, while high slots go to the back
            // and stay free, letting the upper half empty out.
            if (index < halfLen) {
                _entries[index].ref1.next = _freeHead;
                _freeHead = index;
            } else {
                _entries[_freeTail].ref1.next = index;
                _entries[index].ref1.next = -1;
                _freeTail = index;
            }
        }

        _cFree++;

        if (index >= halfLen)
            _cFreeLast++;

        // Shrink when the whole upper half is free, at most a quarter of the slots are in use, and
        // the smaller array keeps at least 8 slots. With 16 slots, this needs slots 8 to 15 free
        // and _cInUse at most 4, giving 8 slots.
        if (_cFreeLast == halfLen && _cInUse*2 <= halfLen &&
            8 <= halfLen)
        {
            UsageEntry[] newentries = new UsageEntry[halfLen];
            int i, j;

            _freeHead = -1;
            _freeTail = -1;
            _cFree = 0;

            // Copy the lower half of the entries into the smaller array
            j = 1;
            // The entry objects are carried over rather than copied; links of in-use slots stay
            // valid because every in-use slot lies in the lower half.
            newentries[0] = _entries[0];

            int iEnd = 0;
            // Two passes each cover half of the new array. _cFreeLast is reset at the start of
            // each pass, so after the second pass it counts only free slots in the new upper half.
            // With halfLen 8, pass one copies slots 1 to 3 and pass two copies slots 4 to 7.
            for (i = 1; i <= 2; i++)
            {
                _cFreeLast = 0;

                iEnd += halfLen/2;

                while (j < iEnd)
                {
                    newentries[j] = _entries[j];

                    // Link free entries together
                    if (newentries[j].utcDate == 0)
                    {
                        _cFree++;
                        _cFreeLast++;
                        if(_freeHead == -1)
                            _freeHead = j;
                        else
                            newentries[_freeTail].ref1.next = j;
                        _freeTail = j;
                    }
                    j++;
                }
            }

            // The free list cannot be empty here: the lower half has halfLen - 1 usable slots and
            // at most halfLen/2 are in use, so with halfLen 8 at least 3 are free.
            newentries[_freeTail].ref1.next = -1;
            _entries = newentries;
        }
    }

    public void RemoveCacheEntry(CacheEntry cacheEntry)
    {
        synchronized (this)
        {
            int index = cacheEntry.get_UsageIndex();
            // A negative usage index, such as the -1 left by a removal, makes this a no-op.
            if (index >= 0)
            {
                RemoveEntryAtIndex(cacheEntry, index);
            }
        }
    }

    /**
     * Moves the entry's ref1 node to the front of the list. ref2 is unlinked from its place and
     * put where ref1 was, then ref1 is inserted just after the head. For the list 0, 1, -1, 2, -2,
     * updating entry 2 gives 0, 2, 1, -1, -2.
     */
    public void UpdateCacheEntry(CacheEntry cacheEntry)
    {
        synchronized (this)
        {
            int index = cacheEntry.get_UsageIndex();
            if (index >= 0)
            {
                // Unlink the CacheEntry from the group,
                // then reinsert it at the head.
                int prev = _entries[index].ref2.prev;
                int next = _entries[index].ref2.next;

                if (prev >= 0)
                    _entries[prev].ref1.next = next;
                else
                    _entries[-prev].ref2.next = next;

                if (next >= 0)
                    _entries[next].ref1.prev = prev;
                else
                    _entries[-next].ref2.prev = prev;

                // Put the CacheEntry at the head of the list
                _entries[index].ref2.prev = _entries[index].ref1.prev;
                _entries[index].ref2.next = _entries[index].ref1.next;

                // Insert it into the first chain
                prev = _entries[index].ref2.prev;
                next = _entries[index].ref2.next;

                if (prev >= 0)
                    _entries[prev].ref1.next = -index;
                else
                    _entries[-prev].ref2.next = -index;

                if (next >= 0)
                    _entries[next].ref1.prev = -index;
                else
                    _entries[-next].ref2.prev = -index;

                // Insert it as the top of the first chain
                next = _entries[0].ref1.next;

                _entries[index].ref1.prev = 0;
                _entries[index].ref1.next = next;

                _entries[0].ref1.next = index;

                if (next >= 0) {
                    _entries[next].ref1.prev = index;
                } else {
                    _entries[index].ref2.prev = index;
                }
            }
        }
    }

    
    
    /**
     * Returns how many keys it queued, at most maxFlush. Starting from the tail, each step stands
     * on a ref2 node and follows prev links back over any ref1 nodes until it reaches the next
     * ref2 node or the head. It queues the entry owning the current ref2 node if that entry's
     * utcDate, stamped by AddCacheEntry, is more than 150000000 ticks before now.
     */
    public int FlushUnderUsedItems(int maxFlush)
    {
        if (_cInUse == 0)
            return 0;

        ArrayList al = new ArrayList();
        long now = DateTime.get_UtcNow().get_Ticks();
        int fcc = 0; // Flush candidate count

        synchronized (this)
        {
            int index;
            int next;

            // Go to the end of the list
            int prev = _entries[0].ref1.prev;

            // _cInUse does not change inside the loop, so the walk ends at the head or once
            // maxFlush candidates are found.
            while (prev != 0 && fcc < maxFlush && _cInUse > 0)
            {
                // Find the oldest entry at this link
                for (next = _entries[-prev].ref2.prev; next > 0;
                     next = _entries[next].ref1.prev)
                {}

                index = -prev;

                if (now - _entries[index].utcDate > 150000000)
                {
                    al.add(_entries[index].cacheEntry.get_Key());
                    fcc++;
                }

                prev = next;
            }
        }

        // Keys are removed from the cache only after the walk has finished, outside the lock.
        CacheInternal cache = _cacheUsage.get_CacheInternal();

        int cc = al.size();
        for (int i = 0; i < cc; i++)
        {
            cache.Remove((String) al.get(i), CacheItemRemovedReason.Underused);
        }

        // The count includes every queued key, whatever Remove did with it.
        return fcc;
    }
}
