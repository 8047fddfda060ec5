/*
 * Tracks whether cached data has gone stale because a file was written or a watched cache entry
 * changed or vanished. Init, shared by the constructors, merges files and entries from an optional
 * parent dependency with the new arguments. It registers this dependency with each watched
 * CacheEntry and marks CHANGED if anything is already stale. Later, file notices, polling through
 * get_HasChanged and removal of a watched entry all lead to OnChanged. OnChanged sets CHANGED
 * once, tells the single entry stored by AddCacheEntryNotify, and detaches from the watched
 * entries. Flags other than the initial SENSITIVE are raised through SetBit, whose lock lets each
 * one be set only once.
 */
package system.Web.Caching;

import system.ArgumentNullException;
import system.DateTime;
import system.EventArgs;
import system.IDisposable;
import system.Objectpeer;
import system.Web.FileAction;
import system.Web.FileChangeEvent;
import system.Web.HttpRuntime;
import system.Web.Util.FileUtil;
import system.exception;

public class CacheDependency extends Objectpeer implements IDisposable {
    public static final String AN_iNET = "system.web"; 
    private static  int READY         =  1; // depencency set up successfully
    private static  int USED          =  2; // Web cache object has taken ownership
    private static  int CHANGED       =  4; // dependency has changed
    private static  int DISPOSED      =  8; // entries detached, entryNotify disabled
    private static  int SENSITIVE     = 16; // Change in last-write time of file is sensitive property of dependency
    /**
     * Shared empty arrays stand in for absent file or key lists, so the merge loops in Init need
     * no null checks.
     */
    public static String[] s_stringsEmpty = new String[0];
    public static CacheEntry[] s_entriesEmpty = new CacheEntry[0];
    /**
     * Built by the private constructor with no flags set. Init substitutes it for a missing
     * parent, so its final CHANGED check can read dependency._bits without a null test.
     */
    public static CacheDependency  s_dependencyEmpty = new CacheDependency();

    /**
     * Holds a single String when the merged list has one name, otherwise a String[], so readers
     * must handle both shapes.
     */
    public  Object       _filenames;
    /**
     * Has the same single-or-array shape for CacheEntry objects. The array may end in nulls when
     * Init stopped early on a stale key.
     */
    public  Object       _entries;
    public  CacheEntry   _entryNotify; // Notify when they change
    public  int          _bits;            // READY, USED, CHANGED, DISPOSED, SENSITIVE
    /**
     * Change and FileChange compare file write times against this value, not against the caller's
     * start time.
     */
    public  long         _utcInitTime;     // when this dependency was created

    private CacheDependency() {
    }

    // constructors

    public CacheDependency(String filename) {
        this(filename, DateTime.MaxValue);
    }

    /**
     * A null filename skips Init and leaves no files, entries or flags, so nothing is watched.
     * Otherwise the start date is converted to universal time before its ticks are taken.
     */
    public CacheDependency(String filename, DateTime start) {
        if (filename == null)
            return;
        Init(true, false, new String[] {filename}, null, null, start.ToUniversalTime().get_Ticks());
    }

    /**
     * Without a start date a fixed tick constant is passed as utcStart. A file then counts as
     * stale at setup only if its write time exceeds that value.
     */
    public CacheDependency(String[] filenames) {
        Init(true, false, filenames, null, null, 3155378975999999999L);
    }

    public CacheDependency(String[] filenames, DateTime start) {
        Init(true, false, filenames, null, null, start.ToUniversalTime().get_Ticks());
    }

    public CacheDependency(String[] filenames, String[] cachekeys) {
        Init(true, false, filenames, cachekeys, null, 3155378975999999999L);
    }

    public CacheDependency(String[] filenames, String[] cachekeys, DateTime start) {
        Init(true, false, filenames, cachekeys, null, start.ToUniversalTime().get_Ticks());
    }

    public CacheDependency(String[] filenames, String[] cachekeys, CacheDependency dependency) {
        Init(true, false, filenames, cachekeys, dependency, 3155378975999999999L);
    }

    public CacheDependency(String[] filenames, String[] cachekeys, CacheDependency dependency, DateTime start) {
        Init(true, false, filenames, cachekeys, dependency, start.ToUniversalTime().get_Ticks());
    }

    /**
     * Constructors taking isSensitive pass isPublic false, so cache keys are looked up as
     * non-public entries. They treat the start value as already UTC and take its ticks without
     * conversion.
     */
    public CacheDependency(boolean isSensitive, String filename) {
        this(isSensitive, filename, DateTime.MaxValue);
    }

    public CacheDependency(boolean isSensitive, String filename, DateTime utcStart) {
        if (filename == null)
            return;
        Init(false, isSensitive, new String[] {filename}, null, null, utcStart.get_Ticks());
    }
    
    public CacheDependency(boolean isSensitive, String[] filenames) {
        Init(false, isSensitive, filenames, null, null, 3155378975999999999L);
    }
    
    public CacheDependency(boolean isSensitive, String[] filenames, DateTime utcStart) {
        Init(false, isSensitive, filenames, null, null, utcStart.get_Ticks());
    }
    
    public CacheDependency(boolean isSensitive, String[] filenames, String[] cachekeys) {
        Init(false, isSensitive, filenames, cachekeys, null, 3155378975999999999L);
    }
    
    public CacheDependency(boolean isSensitive, String[] filenames, String[] cachekeys, DateTime utcStart) {
        Init(false, isSensitive, filenames, cachekeys, null, utcStart.get_Ticks());
    }
    
    public CacheDependency(boolean isSensitive, String[] filenames, String[] cachekeys, CacheDependency dependency) {
        Init(false, isSensitive, filenames, cachekeys, dependency, 3155378975999999999L);
    }
    
    public CacheDependency(boolean isSensitive, String[] filenames, String[] cachekeys, CacheDependency dependency, DateTime utcStart) {
        Init(false, isSensitive, filenames, cachekeys, dependency, utcStart.get_Ticks());
    }

    // this is a common routine used by all the constructors above
    public void Init(boolean isPublic, boolean isSensitive, String [] filenamesArg, 
                  String [] cachekeysArg, CacheDependency dependency, long utcStart) {
        String[] fnames = s_stringsEmpty;
        CacheEntry[] entries = s_entriesEmpty;

        // Direct assignment: when a constructor calls Init, no other flag has been set yet.
        if (isSensitive)
           _bits = SENSITIVE;

        String[] fnarg = null;
        // The argument arrays are cloned, so later edits by the caller to its arrays do not change
        // what is validated or stored.
        if (filenamesArg != null)
           fnarg = filenamesArg.clone();
           
        String[] ckarg = null;
        if (cachekeysArg != null)
           ckarg = cachekeysArg.clone();
        
        // This is recorded before any file is checked, so a write landing during setup is later
        // seen by Change as newer.
        _utcInitTime = DateTime.get_UtcNow().get_Ticks();
        
        try {
            int i, len;
            
            //
            // Validate the arguments
            //
            
            if (fnarg != null) {
                 // Any null element rejects the whole call. The catch below then runs
                 // DisposeInternal before rethrowing.
                 for (i = 0; i < fnarg.length; i++) {
                     if (fnarg[i] == null)
                        throw new ArgumentNullException("filenames");
                 }
            }
            else {
                fnarg = s_stringsEmpty;
            }
            
            if (ckarg != null) {
                for (i = 0; i < ckarg.length; i++) {
                    if (ckarg[i] == null)
                        throw new ArgumentNullException("cachekeys");
                 }
            }
            else {
                ckarg = s_stringsEmpty;
            }
            
            //
            // Pick up things from the dependency parameter
            //
            
            if (dependency != null) {
                // A parent that has already changed makes this dependency changed at once.
                // Returning here skips READY and registers with no entry.
                if ((dependency._bits & CHANGED) != 0) {
                    SetBit(CHANGED);
                    return;
                }
    
                // Inherited files and entries come first, in the parent's order. Their write times
                // and states are not rechecked.
                if (dependency._filenames != null) {
                    Object obj = dependency._filenames;
                    if (obj instanceof String)
                        fnames = new String[] {(String)obj};
                    else
                        fnames = (String[])obj;
                }

                if (dependency._entries != null) {
                    Object obj = dependency._entries;
                    if (obj instanceof CacheEntry)
                        entries = new CacheEntry[] {(CacheEntry)obj};
                    else
                        entries = (CacheEntry[])obj;
                }
            }
            else {
               dependency = s_dependencyEmpty;
            }
            
            //
            // Add filenames from fnarg
            //
            
            len = fnames.length + fnarg.length;

            if (len > 0) {
                int ind = 0;
                String[] newfn = new String[len];

                for (i = 0; i < fnames.length; i++) {
                    newfn[ind++] = fnames[i];
                }

                for (i = 0; i < fnarg.length; i++) {
                    newfn[ind++] = fnarg[i];
                    // Only newly passed files are tested against utcStart. For example, a file
                    // written at tick 500 with utcStart 400 sets CHANGED, yet the loop goes on so
                    // every name is still stored.
                    if (FileUtil.GetFileUtcLastModified(fnarg[i]) > utcStart)
                        SetBit(CHANGED);
                }

                if (newfn.length == 1)
                    _filenames = newfn[0];
                else
                    _filenames = newfn;
            }
            
            //
            // Add cachekeys from ckarg
            //
            
            len = entries.length + ckarg.length;

            // Entries are gathered only while nothing is stale, because a CHANGED dependency is
            // disposed at the end anyway.
            if (len > 0 && (_bits & CHANGED) == 0) {
                int ind = 0;

                CacheEntry[] newce = new CacheEntry[len];
                
                for (i = 0; i < entries.length; i++) {
                    CacheEntry entry = entries[i];
     
                    // Each inherited entry gets this dependency registered for notification, and
                    // DisposeInternal later undoes each registration.
                    entry.AddCacheDependencyNotify(this);
                    newce[ind++] = entry;
                }

                CacheInternal cache = HttpRuntime.get_CacheInternal();
                
                for (i = 0; i < ckarg.length; i++) {
                    // ReturnCacheEntry makes the lookup return the CacheEntry itself, as the cast
                    // requires, so it can be watched.
                    CacheEntry entry = (CacheEntry) cache.DoGet(isPublic, ckarg[i],
                        CacheGetOptions.ReturnCacheEntry);

                    // A missing key counts as a change, and the break leaves the remaining slots
                    // of newce null.
                    if (entry == null) {
                       SetBit(CHANGED);
                       break;
                    }

                    entry.AddCacheDependencyNotify(this);
                    newce[ind++] = entry;

                    // The entry is registered before this test so DisposeInternal can detach it.
                    // Any state other than 2, or creation after utcStart, marks CHANGED and stops
                    // the lookups.
                    if (entry.get_State() != 2 || 
                        entry.get_UtcCreated() > utcStart) { 
                        SetBit(CHANGED);
                        break;
                    }
                }

                // The test is on array length, not on how many slots were filled, so a one-key
                // lookup that found nothing stores null.
                if (newce.length == 1)
                    _entries = newce[0];
                else
                    _entries = newce;
            }
            
            // READY is raised before the final check, so from here on OnChanged also disposes the
            // dependency when a change arrives.
            SetBit(READY);
            
            if ((_bits & CHANGED) != 0 || (dependency._bits & CHANGED) != 0) {
                SetBit(CHANGED);
                DisposeInternal();
            }
            
        }
        catch (Exception ex) {
            // A failure detaches the entries already stored in _entries, then rethrows the result
            // of exception.GetException without declaring a checked type.
            DisposeInternal();
            throw rethrow$(exception.GetException(ex));
        }
    }

    public final void Dispose() {
        // Use succeeds only for the first caller to set USED. After Use has been called once,
        // whether by an owner or by an earlier Dispose, this does nothing.
        if (Use()) {
            DisposeInternal();
        }
    }

    public final void Dispose_IDisposable() {
    	Dispose();
    }

    public void DisposeInternal() {
        // SetBit makes detaching run once; any later call returns here.
        if (!SetBit(DISPOSED))
            return;

        if (_entries != null) {
            if (_entries instanceof CacheEntry) {
                ((CacheEntry)_entries).RemoveCacheDependencyNotify(this);
            }
            else {
                CacheEntry[] entries = (CacheEntry[])_entries;
                for (int i = 0; i < entries.length; i++) {
                    CacheEntry entry = entries[i];
                    // Nulls occur where Init stopped its key lookups early.
                    if (entry != null) {
                        entry.RemoveCacheDependencyNotify(this);
                    }
                }
            }
        }

        // With DISPOSED already set, AddCacheEntryNotify no longer stores an entry and OnChanged
        // no longer forwards to one.
        _entryNotify = null;
    }
    
    public boolean Use() {
        // Returns true only for the first caller.
        return SetBit(USED);
    }

    /**
     * Also polls file write times, so a change can show here before any notification arrives; a
     * change found so is handed on as OnChanged would hand on a notification.
     */
    public boolean get_HasChanged() {
        Change();
        return (_bits & CHANGED) != 0;
    }

    void Change() {
        // The field is read once into a local, and that object also serves as the lock, so
        // concurrent polls of one dependency check files one at a time.
        Object obj = _filenames;
        if (obj == null)
            return;
        boolean changed = false;
        synchronized(obj) {
            if (obj instanceof String) {
                String fn = (String)obj;
                long lw = FileUtil.GetFileUtcLastModified(fn);
                // A write after setup counts as a change. For example, a file written at tick 900
                // against an init time of 800 sets changed.
                if(lw>_utcInitTime) {
                    changed = true;
                }
            }
            else {
                String[] fns = (String[])obj;
                long lw;
                // The first newer file is enough, so the loop stops there.
                for(int i=0; i<fns.length; i++) {
                    lw = FileUtil.GetFileUtcLastModified(fns[i]);
                    if(lw>_utcInitTime) { 
                        changed = true;
                        break;
                    }
                }
            }
        }
        // Outside the lock, as the entry's removal takes the cache's lock.
        if (changed)
            OnChanged(this, EventArgs.Empty);
    }

    // A file based dependency can specify whether the change in last write
    // time of the file would constitute a change for purposes of dependency
    public boolean SetSensitive() {
        // Returns false if the flag was already set, including when Init set it.
        return SetBit(SENSITIVE);
    }
    
    public void AddCacheEntryNotify(CacheEntry entry) {
       // Handle race with dispose
        if ((_bits & DISPOSED) == 0)
            _entryNotify = entry;
    }

    /**
     * A single entry is wrapped in a new array, but a stored array is returned as is, so callers
     * share it and may see trailing nulls.
     */
    public CacheEntry[] get_CacheEntries() {
        if (_entries == null)
            return null;
        if (_entries instanceof CacheEntry) {
            return new CacheEntry[] {(CacheEntry)_entries};
        }
        else {
            return (CacheEntry[])_entries;
        }
    }

    public void OnChanged(Object sender, EventArgs e) {
        // Only the first change goes on; repeats from files, polling or entry removal return here.
        if (!SetBit(CHANGED))
            return;
        
        // Read into a local so a concurrent DisposeInternal clearing the field cannot turn the
        // forwarded call into a null call.
        CacheEntry entry = _entryNotify;
        
        if (entry != null && (_bits & DISPOSED) == 0)
            entry.OnChanged(sender, e);
        
        // If we're done setting up a dependency and it changes, 
        // immediately detach it from its entries
        if ((_bits & READY) != 0)
            DisposeInternal();
    }

    public void ItemRemoved() {
        // Removal of a watched entry is treated like any other change.
        OnChanged(this, EventArgs.Empty);
    }

    // Handles a file change notification
    public void FileChange(Object sender, FileChangeEvent e) {
        // If a change notification comes in directly after the dependency was
        // constructed and the write time of the file is older than the dependency,
        // ignore the change
        try {
            // Only non-sensitive dependencies filter, and only for Modified and Added actions.
            if ((_bits & SENSITIVE) == 0 && 
                (e.Action.value__ == FileAction.Modified.value__ || e.Action.value__ == FileAction.Added.value__)) {
                // For example, with setup at time T, a notice at T plus 3 seconds gives a cutoff
                // of T minus 2 seconds. That cutoff is not after T, so the file's write time is
                // checked. A notice at T plus 10 seconds skips that check.
                DateTime utcFiveSecondsAgo = DateTime.get_UtcNow().AddSeconds(-5.0);
                if (utcFiveSecondsAgo.get_Ticks() <= _utcInitTime) { 
                    // The notification arrived within five seconds of construction,
                    // so check whether the file was actually written afterwards.
                    long lw = FileUtil.GetFileUtcLastModified(e.FileName);
                    if (lw <= _utcInitTime) { 
                        return;
                    }
                }
            }   
        }
        catch (Exception ignored) {
            // Ignore errors and assume that a change
            // has occured.
        }
        
        // Reached for sensitive dependencies, for other file actions, for late notices and for
        // files written after setup.
        OnChanged(sender, e);
    }
    
    public boolean SetBit(int bit) {
        // Test and set happen under the object's lock, so when threads race for one flag only one
        // of them sees true.
        synchronized(this) {
            if ((_bits & bit) != 0)
                return false;
    
            _bits |= bit;
    
            return true;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged. The declared
        // return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
