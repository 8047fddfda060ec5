package system.Web.Caching;

import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.EventArgs;
import system.InvalidOperationException;
import system.TimeSpan;
import system.Web.HttpRuntime;

/**
 * A cache item with its expiration, usage-bucket placement, dependency and removal targets. Its
 * state lives in the low five bits of the inherited _bits byte, beside the public flag 0x20.
 */
public class CacheEntry extends CacheKey 
{

    /**
     * Each state is a distinct bit inside EntryStateMask (0x1F), so set_State never touches the
     * public flag 0x20 in _bits.
     */
    public static class EntryState 
    {
        public static final String AN_iNET = "system.web"; 

        public static byte  NotInCache       = 0x00;
        public static byte  AddingToCache    = 0x01;
        public static byte  AddedToCache     = 0x02;
        public static byte  RemovingFromCache= 0x04;
        public static byte  RemovedFromCache = 0x08;
        public static byte  Closed           = 0x10;
    
    }


    public static final String AN_iNET = "system.web";

    public Object _value;               // the value stored in the cache
    public long _utcCreated;           // creation time, UTC, in ticks
    public long _utcExpires;           // absolute expiration time, UTC, in ticks (either sliding or hard absolute or max value (unbounded))
    public long _slidingExpiration;    // sliding expiration, in ticks (or zero)

    public byte _expiresBucket;            // Expires hash bucket
    public int _expiresIndex;              // Expires hash index
    
    /**
     * Covers the state bits 0x01..0x10 only; bit 0x20 is CacheKey's public flag and must stay
     * outside this mask.
     */
    public static byte EntryStateMask = (byte)0x1F;       

    public byte _usageBucket;              // Usage hash bucket (or 0xff for no usage updates)
    public int _usageIndex;                // Usage hash index

    public long _utcLastUpdate;        // amount to discount from utcExpires calc caused by usage bucket updates

    public CacheDependency _dependency;    // dependency on external item
    public Object _onRemovedTargets;       // Callbacks, can be single or multiple.

    public static TimeSpan OneYear = new TimeSpan(365,0,0,0);

    public CacheEntry(String key, Object value, CacheDependency dependency, CacheItemRemovedCallback onRemovedHandler,
        DateTime utcAbsoluteExpiration, TimeSpan slidingExpiration, CacheItemPriority priority, 
        boolean isPublic)
	{
                super(key, isPublic);
       
        if (value == null)
            throw new ArgumentNullException("value");

        // Sliding expiration must lie in [0, 365 days]; zero means no sliding expiration.
        if (TimeSpan.op_LessThan_Boolean(slidingExpiration, TimeSpan.Zero) || 
            TimeSpan.op_LessThan_Boolean(CacheEntry.OneYear, slidingExpiration))
            throw new ArgumentOutOfRangeException("slidingExpiration");


        // Absolute and sliding expiration are mutually exclusive; at most one may differ from its
        // "none" value.
        if (DateTime.op_Inequality_Boolean(utcAbsoluteExpiration, Cache.NoAbsoluteExpiration) 
            && TimeSpan.op_Inequality_Boolean(slidingExpiration, Cache.NoSlidingExpiration))
            throw new ArgumentException(
                         HttpRuntime.FormatResourceString(
                         "Invalid_expiration_combination"));

        if (priority.value__ < CacheItemPriority.Low.value__ || priority.value__ > CacheItemPriority.NotRemovable.value__)
            throw new ArgumentOutOfRangeException("priority");

        _value = value;
        _dependency = dependency;
        _onRemovedTargets = onRemovedHandler;

        _utcCreated = DateTime.get_UtcNow().get_Ticks();

        // A positive slide makes the first expiry relative to creation. For example, a 10 minute
        // slide gives created + 6,000,000,000 ticks. Otherwise the absolute time is used as given.
        if ((_slidingExpiration=slidingExpiration.get_Ticks())>0)
        {
            _utcExpires = _utcCreated + _slidingExpiration;
        }
        else
            _utcExpires = utcAbsoluteExpiration.get_Ticks();


        // Index -1 and bucket 0xFF mean the entry is in no expiration bucket yet; InExpires and
        // CacheExpires.Remove test these values.
        _expiresIndex = -1;
        _expiresBucket = (byte) 0xFF;

        _usageIndex = -1;

        // Items with not removable priority will be put in the special bucket 0xFF out of the normal 
        // usage buckets and their usage bucket will be set to 0xFF instead of their usage 
        // priority which will be 1 .. 5.
        if (priority.value__==CacheItemPriority.NotRemovable.value__)
        {
            // Here Low..High (1..5) land in buckets 0..4, e.g. Normal (3) goes to bucket 2; 0xFF
            // makes HasUsage return false.
            _usageBucket = (byte) 0xFF;
        }
        else
        {
            // subtracting 1 here because priorities are 1-6 and buckets are 0-5
            _usageBucket = (byte) (priority.value__-1);
        }
    }

    public CacheEntry()
    {
    }

    /*
     * Object that is stored in the cache
     */
    public Object get_Value()
    {
        return _value;
    }

    /*
     * The time when the item was put in the cache, in UTC.
     */
    public long get_UtcCreated()
    {
        return _utcCreated;
    }
    
    /*
     * Current state of the cache entry
     */
    public byte get_State()
    {
        // Masking drops the public flag, so state comparisons see only the state bits.
        return (byte)(_bits & EntryStateMask & 0xFF);    
    }
    public void set_State(byte value)
    {
        // Clears the state bits, then ORs in value; value must fit in 0x1F or it would alter the
        // public flag.
        _bits = (byte)((_bits & (~EntryStateMask)) | value);
    }

    /*
     * The time when the item should expire from the cache, in UTC
     */
    public long get_UtcExpires()
    {
        return _utcExpires;
    }
    public void set_UtcExpires(long value)
    {
        _utcExpires = value;
    }

    /*
     * Sliding expiration value
     */
    public long get_SlidingExpiration()
    {
        return _slidingExpiration;
    }

    /*
     * Expiration hash bucket index
     */
    public byte get_ExpiresBucket()
    {
        return _expiresBucket;
    }
    public void set_ExpiresBucket_U0(byte value)
    {
        _expiresBucket = value;
    }

    /*
     * Index in the expiration bucket array
     */
    public int get_ExpiresIndex()
    {
        return _expiresIndex;
    }
    public void set_ExpiresIndex(int value)
    {
        _expiresIndex = value;
    }

    /*
     * Whether the item has an expiration period set
     */
    public boolean HasExpiration()
    {
        // An expiry equal to DateTime.MaxValue counts as never expiring.
        return (_utcExpires < DateTime.MaxValue.get_Ticks());
    }

    public boolean InExpires()
    {
        return (_expiresIndex!=-1);       
    }

    /*
     * Usage hash bucket index
     */
    public byte get_UsageBucket()
    {
        return _usageBucket;
    }
    public void set_UsageBucket_inet(byte value)
    {
        _usageBucket = value;
    }

    /*
     * Index in the usage bucket array
     */
    public int get_UsageIndex()
    {    
        return _usageIndex;
    }
    public void set_UsageIndex(int value)
    {
        _usageIndex = value;
    }

    /*
     * Delta between UTC creation time and the last update time or time from last update.
     */
    public long get_UtcLastUsageUpdate()
    {
        return _utcLastUpdate;
    }
    public void set_UtcLastUsageUpdate(long value)
    {
        _utcLastUpdate = value;
    }

    /*
     * Whether the item has a usage period set
     */
    public boolean HasUsage()
    {
        return (_usageBucket!=(byte) 0xFF);
    }

    public boolean InUsage()
    {
        return (_usageIndex!=-1);
    }

    /*
     * Dependency object
     */
    public CacheDependency get_Dependency()
    {
        return _dependency;
    }

    
    // Monitor the dependency for changes
    public void MonitorDependencyChanges()
    {
        // Only entries already added to the cache subscribe. A dependency serves one entry, and a
        // second Use() returning false throws.
        if ( _dependency!=null && get_State()==CacheEntry.EntryState.AddedToCache)
        {
            if (!_dependency.Use())
            {
                throw new InvalidOperationException("Cache_dependency_used_more_that_once");
            }

            _dependency.AddCacheEntryNotify(this);                                      
        }
    }

    // Event handler for the dependency
    public void OnChanged(Object sender, EventArgs e)
    {
        // Changes arriving in any other state, such as while removing or after Close, are ignored.
        if (get_State()==CacheEntry.EntryState.AddedToCache)
            (HttpRuntime.get_CacheInternal()).Remove(this, CacheItemRemovedReason.DependencyChanged);                
    }

    // Calls the CacheItemRemovedCallback
    // Catches the exception and ignores user errors.
    public void CallCacheItemRemovedCallback(CacheItemRemovedCallback callback, CacheItemRemovedReason reason)
    {
        // User exceptions are swallowed so one failing callback cannot stop Close from notifying
        // the remaining targets or disposing the dependency.
        try
        {
            (callback).Invoke(_key,_value, reason);
        }
        catch (Exception e)
        {
            // Ignore user error
        }
    }

    // Closes the cache entry
    public void Close(CacheItemRemovedReason reason)
    {
        // Closed is set before notifying, so a dependency change arriving from now on no longer
        // triggers removal in OnChanged.
        set_State(CacheEntry.EntryState.Closed);

        Object obj = null;
        Object[] adelCount = null;

        // Targets are copied under the lock and notified outside it. Callbacks then run without
        // this entry's monitor, and concurrent add/remove calls cannot alter the array being
        // walked.
        synchronized (this)
        {
            if (_onRemovedTargets != null)
            {
                obj = _onRemovedTargets;

                if (_onRemovedTargets instanceof Hashtable) 
                {
                   adelCount = ((Hashtable)_onRemovedTargets).keySet().toArray();
                }
            }
        }

        if (obj != null)
        {

            if (adelCount != null)
            {
                // Table keys are either dependencies or a removal callback; each is notified once.
                for (int i = 0; i < adelCount.length; i++)
                {
                     Object k = adelCount[i];

                    if (k instanceof CacheDependency)
                    {
                        ((CacheDependency) k).ItemRemoved();
                    }
                    else
                    {
                        
                        // Catches the exception and ignores user errors.
                        CallCacheItemRemovedCallback((CacheItemRemovedCallback) k, reason);
                    }
                }
            }

            else if (obj instanceof CacheItemRemovedCallback)
            {
                // Catches the exception and ignores user errors.
                CallCacheItemRemovedCallback((CacheItemRemovedCallback) obj, reason);
            }
            else
            {
                ((CacheDependency) obj).ItemRemoved();   
            }
        }

        // The entry's own dependency is disposed only after all removal targets have been
        // notified.
        if (_dependency!=null)
        {
            _dependency.DisposeInternal();
        }
    }

    /**
     * _onRemovedTargets grows from null to a single target to a Hashtable keyed by the target
     * itself. Adding the same dependency to a table again just overwrites it.
     */
    public void AddCacheDependencyNotify(CacheDependency dependency)
    {
        synchronized (this)
        {
            if (_onRemovedTargets == null)
            {
                _onRemovedTargets = dependency;
            }
            else if (_onRemovedTargets instanceof Hashtable)
            {
                 Hashtable targs = (Hashtable) _onRemovedTargets;
                 targs.put(dependency, dependency);
            }
            else
            {
                // The existing single target, callback or dependency, is kept alongside the new
                // one.
                Hashtable targs = new Hashtable(2);

                targs.put(_onRemovedTargets, _onRemovedTargets);
                targs.put(dependency, dependency);

                _onRemovedTargets = targs;
            }
        }
    }

    /**
     * Once the last target is gone the field returns to null, so Close skips notification.
     */
    public void RemoveCacheDependencyNotify(CacheDependency dependency)
    {
        synchronized (this)
        {
            if (_onRemovedTargets != null)
            {
                if (_onRemovedTargets == dependency)
                {
                    _onRemovedTargets = null;
                }
                else
                {
                    Hashtable targs = (Hashtable) _onRemovedTargets;

                    targs.remove(dependency);

                    if (targs.size() == 0)
                    {
                        _onRemovedTargets = null;
                    }
                }
            }
        }
    }

}
