/*
 * Gives channel objects a dictionary view of their properties that is built on get_Keys and
 * get_Item, which subclasses supply. The base versions return null keys and a null item. Values,
 * Contains, Count and the enumerator all walk the key collection, so a null key collection reads
 * as an empty dictionary. The dictionary is fixed-size: Add, Clear, Remove and CopyTo throw
 * NotSupportedException, and set_Item throws NotImplementedException unless it is overridden. Each
 * method with an interface suffix forwards to its plain-named counterpart, so overriding the plain
 * method changes both.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Globalization.CultureInfo;
import system.IDisposable;
import system.NotImplementedException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.Http.DictionaryEnumeratorByKeys;
import system.array;
import system.string;

public abstract class BaseChannelObjectWithProperties extends Objectpeer implements IDictionary, ICollection, IEnumerable {
    public static final String AN_iNET = "mscorlib";
    
    public BaseChannelObjectWithProperties() {
    }
    
    /**
     * Returns this object itself, so property lookups go through the dictionary members below;
     * BaseChannelWithProperties overrides this to add its sinks' properties.
     */
    public IDictionary get_Properties(){
        return (IDictionary )this;
    }
    
    public Object get_Item(Object key){
        return null;
    }
    
    public Object get_Item_IDictionary(Object key){
        return get_Item(key);
    }
    
    public void set_Item(Object key, Object value){
        throw new NotImplementedException();
    }
    
    public void set_Item_IDictionary(Object key, Object value){
        set_Item(key, value);
    }
    
    public ICollection get_Keys(){
        return null;
    }
    
    public ICollection get_Keys_IDictionary(){
        return get_Keys();
    }
    
    public IEnumerator GetEnumerator_IEnumerable(){
        return GetEnumerator();
    }
    
    /**
     * Looks up get_Item for every key in key order, so the list matches get_Keys position for
     * position; with null keys it returns null rather than an empty list.
     */
    public ICollection get_Values(){
        ICollection collect = null;
        arrayList alist = null;
        Object obj = null;
        IEnumerator enums = null;
        IDisposable disp = null;
        
        collect = this.get_Keys();
        if (collect == null)
        {
            return null;
        }
        alist = new arrayList();
        enums = collect.GetEnumerator_IEnumerable();
        // The finally block disposes the enumerator if it implements IDisposable, whether the loop
        // ends normally or get_Item throws.
        try
        {
        while (enums.MoveNext_IEnumerator())
        {
        obj = enums.get_Current_IEnumerator();
        alist.Add(this.get_Item(obj));
        }
        return alist;
        } finally
        {
            disp = enums instanceof IDisposable ? (IDisposable) enums : null;
                if (disp != null)
            disp.Dispose_IDisposable();
        }
    }
    
    public ICollection get_Values_IDictionary(){
        return get_Values();
    }
    
    public boolean Contains(Object key){
        ICollection collect = null;
        String keystr = "";
        String keyTemp = "";
        Object obj = null;
        boolean fg = false;
        IEnumerator enums = null;
        IDisposable disp = null;
        // A null key, or a null key collection, gives false without enumerating anything.
        if (key == null)
        {
            return false;
        }
        collect = this.get_Keys();
        if (collect == null)
        {
            return false;
        }
        // Only a String key takes the case-insensitive path; keys of any other type are tested
        // with Objectpeer.Equals alone.
        keystr = key instanceof String ? (String)key : null;
        enums = collect.GetEnumerator_IEnumerable();

                try
                {
                    while (enums.MoveNext_IEnumerator())
                    {
                        obj = enums.get_Current_IEnumerator();
                        if (keystr != null)
                        {
                            // A String key meeting a non-String entry leaves keyTemp null and
                            // falls through to Equals; for example, key "Port" matches entry
                            // "port" because the invariant-culture compare that ignores case
                            // returns 0.
                            keyTemp = obj instanceof String ? (String)obj : null;
                            if (keyTemp != null)
                            {
                                // string keys are compared case-insensitively and never by Equals
                                if (string.Compare(keystr, keyTemp, true, CultureInfo.get_InvariantCulture()) != 0)
                                {
                                    continue;
                                }
                                fg = true;
                                return fg;
                            }
                        }
                        if (Objectpeer.Equals(key, obj))
                        {
                            fg = true;
                            return fg;
                        }
                    }
                return false;
                }
                finally
                {
                    disp = enums instanceof IDisposable ? (IDisposable) enums : null;
                if (disp != null)
                    disp.Dispose_IDisposable();
                }
    }
    
    public boolean Contains_IDictionary(Object key){
        return Contains(key);
    }
  
    /**
     * The dictionary reports itself as writable but fixed-size, which agrees with Add and Remove
     * throwing while set_Item can be overridden.
     */
    public boolean get_IsReadOnly(){
        return false;
    }
    
    public boolean get_IsReadOnly_IDictionary(){
        return get_IsReadOnly();
    }
    
    public boolean get_IsFixedSize(){
        return true;
    }
    
    public boolean get_IsFixedSize_IDictionary(){
        return get_IsFixedSize();
    }
    
    public void Add(Object key, Object value){
        throw new NotSupportedException();
        
    }
    
    public void Add_IDictionary(Object key, Object value){
        Add(key, value);
    }
    
    public void Clear(){
        throw new NotSupportedException();
    }
    
    public void Clear_IDictionary(){
        Clear();
    }
    
    public void Remove(Object key){
        throw new NotSupportedException();
    }
    
    public void Remove_IDictionary(Object key){
        Remove(key);
    }
    
    /**
     * Enumeration walks the keys through DictionaryEnumeratorByKeys, which is given this object to
     * read values from.
     */
    public IDictionaryEnumerator GetEnumerator(){
        return new DictionaryEnumeratorByKeys(this);
    }
    
    public IDictionaryEnumerator GetEnumerator_IDictionary(){
        return GetEnumerator();
    }
    
    public void CopyTo(array array, int index){
        throw new NotSupportedException();
    }
    
    public void CopyTo_ICollection(array array, int index){
        CopyTo(array, index);
    }
    
    /**
     * Count is the size of the key collection, or 0 when get_Keys returns null.
     */
    public int get_Count(){
        ICollection coll = null;
        coll = this.get_Keys();
        if (coll != null)
            return coll.get_Count_ICollection();
        return 0;
    }
    
    public int get_Count_ICollection(){
        return get_Count();
    }
    
    /**
     * The lock object is this instance; IsSynchronized stays false, and no member here takes that
     * lock.
     */
    public Object get_SyncRoot(){
        return this;
    }
    
    public Object get_SyncRoot_ICollection(){
        return get_SyncRoot();
    }
    
    public boolean get_IsSynchronized(){
        return false;
    }
    
    public boolean get_IsSynchronized_ICollection(){
        return get_IsSynchronized();
    }
    
}
