/*
 * Base dictionary for message properties. A subclass supplies the reserved key array and answers
 * GetMessageValue for each position, and SetSpecialKey for the writable ones. Lookups, writes,
 * removals and counts all check a key against the reserved list first and fall back to the
 * ordinary dictionary, which is made on the first write of a non-reserved key. Enumeration, keys
 * and values list the reserved entries first, in array order, then the ordinary ones.
 */
package system.Runtime.Remoting.Messaging;

import system.ArgumentException;
import system.NotSupportedException;
import system.Objectpeer;
import system.array;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Runtime.Remoting.Channels.Http.DictionaryEnumeratorByKeys;

/**
 * The properties of a message: the reserved keys in _keys are read from (and partly written to)
 * the message itself; any other key lives in an ordinary dictionary made on first use.
 */
public abstract class MessageDictionary extends Objectpeer implements IDictionary
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Reserved keys; a key's position here is the index passed to GetMessageValue.
     */
    public String[] _keys;
    /**
     * Ordinary entries; may be null until the first write of a key that is not reserved.
     */
    public IDictionary _dict;

    public MessageDictionary(String[] keys, IDictionary idict)
    {
        _keys = keys;
        _dict = idict;
    }

    public MessageDictionary(IDictionary idict)
    {
        _dict = idict;
    }

    public abstract Object GetMessageValue(int i);

    public abstract void SetSpecialKey(int keyNum, Object value);

    /**
     * A linear, case-sensitive match on strings only; a key that is not a String is never
     * reserved.
     */
    private int KeyIndex(Object key)
    {
        if (key instanceof String)
        {
            for (int i = 0; i < _keys.length; i++)
            {
                if (_keys[i].equals(key))
                    return i;
            }
        }
        return -1;
    }

    public Object get_Item_IDictionary(Object key)
    {
        int i = KeyIndex(key);
        // Reserved values are read from the message on every access, not stored.
        if (i >= 0)
            return GetMessageValue(i);
        return _dict == null ? null : _dict.get_Item_IDictionary(key);
    }

    /** Of the reserved keys only __Uri and __CallContext can be set. */
    public void set_Item_IDictionary(Object key, Object value)
    {
        if (KeyIndex(key) >= 0)
        {
            // Mapped to SetSpecialKey 0 and 1, the numbers the subclasses read as __Uri and
            // __CallContext.
            if (Message.UriKey.equals(key))
                SetSpecialKey(0, value);
            else if (Message.CallContextKey.equals(key))
                SetSpecialKey(1, value);
            else
                throw new ArgumentException("Argument_InvalidKey");
            return;
        }
        // Created on the first ordinary write, so a message with no extra properties has no
        // dictionary.
        if (_dict == null)
            _dict = new hashtable();
        _dict.set_Item_IDictionary(key, value);
    }

    public ICollection get_Keys_IDictionary()
    {
        arrayList keys = new arrayList();
        // Reserved keys come first, in array order, so key and value positions line up with
        // get_Values_IDictionary.
        for (int i = 0; i < _keys.length; i++)
            keys.Add(_keys[i]);
        if (_dict != null)
        {
            IEnumerator e = _dict.get_Keys_IDictionary().GetEnumerator_IEnumerable();
            while (e.MoveNext_IEnumerator())
                keys.Add(e.get_Current_IEnumerator());
        }
        return keys;
    }

    public ICollection get_Values_IDictionary()
    {
        arrayList values = new arrayList();
        // Calls GetMessageValue for every reserved key, reading each from the message again.
        for (int i = 0; i < _keys.length; i++)
            values.Add(GetMessageValue(i));
        if (_dict != null)
        {
            IEnumerator e = _dict.get_Values_IDictionary().GetEnumerator_IEnumerable();
            while (e.MoveNext_IEnumerator())
                values.Add(e.get_Current_IEnumerator());
        }
        return values;
    }

    public boolean get_IsReadOnly_IDictionary()
    {
        return false;
    }

    public boolean get_IsFixedSize_IDictionary()
    {
        return false;
    }

    public void Add_IDictionary(Object key, Object value)
    {
        // Reserved keys cannot be added, even though they are always present; adding an ordinary
        // key that already exists is left to the underlying dictionary's rules.
        if (KeyIndex(key) >= 0)
            throw new ArgumentException("Argument_InvalidKey");
        if (_dict == null)
            _dict = new hashtable();
        _dict.Add_IDictionary(key, value);
    }

    public void Clear_IDictionary()
    {
        // Only ordinary entries are cleared; the reserved keys stay, so the count falls to
        // _keys.length.
        if (_dict != null)
            _dict.Clear_IDictionary();
    }

    public boolean Contains_IDictionary(Object key)
    {
        return KeyIndex(key) >= 0 || (_dict != null && _dict.Contains_IDictionary(key));
    }

    public IDictionaryEnumerator GetEnumerator_IDictionary()
    {
        return new DictionaryEnumeratorByKeys(this);
    }

    public IEnumerator GetEnumerator_IEnumerable()
    {
        return GetEnumerator_IDictionary();
    }

    public void Remove_IDictionary(Object key)
    {
        // Reserved keys cannot be removed.
        if (KeyIndex(key) >= 0)
            throw new ArgumentException("Argument_InvalidKey");
        if (_dict != null)
            _dict.Remove_IDictionary(key);
    }

    public int get_Count_ICollection()
    {
        // Every reserved key counts, whatever its value; for example, 11 construction-call keys
        // plus 2 extras give 13.
        return _keys.length + (_dict == null ? 0 : _dict.get_Count_ICollection());
    }

    public boolean get_IsSynchronized_ICollection()
    {
        return false;
    }

    public Object get_SyncRoot_ICollection()
    {
        // The dictionary itself serves as the lock object for callers who synchronize on it.
        return this;
    }

    public void CopyTo_ICollection(array arr, int index)
    {
        throw new NotSupportedException();
    }
}
