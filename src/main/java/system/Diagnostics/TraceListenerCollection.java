/*
 * Listener list behind TraceInternal that swaps out its backing arrayList instead of changing it
 * for additions, insertions and removals. Each such change copies the current list under a lock on
 * the collection, edits the copy and then replaces the field. Enumerators already taken from the
 * old list therefore keep walking an unchanged snapshot while another thread adds or removes
 * listeners. The typed Add, Insert and set_Item first give the listener TraceInternal's current
 * indent size and level; the IList variants store the object as is.
 */
package system.Diagnostics;

import system.ArgumentNullException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;
import system.string;

public class TraceListenerCollection extends Objectpeer implements IList, ICollection, IEnumerable
{
    public static final String AN_iNET = "system";
    
    /**
     * Replaced as a whole by every copy-then-swap method and by Clear; read without the lock by
     * lookups and enumeration.
     */
    public arrayList list;

    public TraceListenerCollection()
    {
        list = new arrayList(1);
    }

    private void InitializeListener(TraceListener listener)
    {
        // Reading get_IndentSize may load TraceInternal's configuration first.
        listener.set_IndentSize(TraceInternal.get_IndentSize());
        listener.set_IndentLevel(TraceInternal.get_IndentLevel());
    }

    public int get_Count()
    {
        return list.get_Count();
    }

    public TraceListener get_Item(String name)
    {
        TraceListener listener = null;
        // Linear scan that returns the first listener whose name matches, or null; an unnamed
        // listener compares as the empty string through get_Name.
        for (IEnumerator i = GetEnumerator(); i.MoveNext_IEnumerator();)
        {
            listener = ((TraceListener)(i.get_Current_IEnumerator()));
            if (string.op_Equality_Boolean(listener.get_Name(), name))
                return listener;
        }

        return null;
    }

    public void set_Item(int i, TraceListener listener)
    {
        InitializeListener(listener);
        // Unlike the other changes, this writes into the current arrayList in place rather than
        // into a copy.
        list.set_Item(i, listener);
    }

    public TraceListener get_Item(int i)
    {
        return ((TraceListener)(list.get_Item(i)));
    }

    public final boolean get_IsReadOnly_IList()
    {
        return false;
    }

    public final boolean get_IsFixedSize_IList()
    {
        return false;
    }

    public int get_Count_ICollection()
    {
        return get_Count();
    }

    public void set_Item_IList(int i, Object listener)
    {
        list.set_Item(i, listener);
    }

    public Object get_Item_IList(int i)
    {
        return list.get_Item(i);
    }

    public boolean get_IsSynchronized_ICollection()
    {
        // Reports itself as synchronized, and SyncRoot is this object, the same monitor that the
        // copy-then-swap methods lock.
        return true;
    }

    public Object get_SyncRoot_ICollection()
    {
        return this;
    }

    public int Add(TraceListener listener)
    {
        InitializeListener(listener);
        return Add_IList(listener);
    }

    public void AddRange(TraceListener value[])
    {
        if (value == null)
            throw new ArgumentNullException("value");
        // Listeners are added one at a time so that each gets the global indent settings; a null
        // element fails in InitializeListener.
        for (int i = 0; i < value.length; i++)
            Add(value[i]);

    }

    public void AddRange(TraceListenerCollection value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        int i = 0;
        for (int j = value.get_Count(); i < j; i++)
            Add(value.get_Item(i));

    }

    public void Clear()
    {
        // Installs a new empty list; enumerators over the old one are unaffected.
        list = new arrayList();
    }

    public boolean Contains(TraceListener listener)
    {
        return Contains_IList(listener);
    }

    public void CopyTo(TraceListener listeners[], int index)
    {
        CopyTo_ICollection(new array(listeners), index);
    }

    public IEnumerator GetEnumerator()
    {
        return list.GetEnumerator();
    }

    public int IndexOf(TraceListener listener)
    {
        return IndexOf_IList(listener);
    }

    public void Insert(int index, TraceListener listener)
    {
        InitializeListener(listener);
        Insert_IList(index, listener);
    }

    public void Remove(String name)
    {
        TraceListener listener = get_Item(name);
        // Only the first listener with that name is removed; an unknown name does nothing.
        if (listener != null)
            Remove(listener);
    }

    public void Remove(TraceListener listener)
    {
        Remove_IList(listener);
    }

    public void RemoveAt(int index)
    {
        arrayList arr = new arrayList(list.get_Count());
        synchronized(this)
        {
            arr.AddRange(list);
            arr.RemoveAt(index);
            list = arr;
        }
    }

    public void Clear_IList()
    {
        Clear();
    }

    public IEnumerator GetEnumerator_IEnumerable()
    {
        return GetEnumerator();
    }

    public void CopyTo_ICollection(array _array, int index)
    {
        arrayList arr = new arrayList(list.get_Count() + _array.get_Length());
        synchronized(this)
        {
            arr.AddRange(list);
            arr.CopyTo(_array, index);
            list = arr;
        }
    }

    public int Add_IList(Object value)
    {
        // The capacity is one more than the current count, so the copy needs no growth; the index
        // returned by arrayList.Add is passed back to the caller.
        arrayList arr = new arrayList(list.get_Count() + 1);
        synchronized(this)
        {
            arr.AddRange(list);
            int cc = arr.Add(value);
            list = arr;
            return cc;
        }
    }

    public boolean Contains_IList(Object value)
    {
        return list.Contains(value);
    }

    public int IndexOf_IList(Object value)
    {
        return list.IndexOf(value);
    }

    public void Insert_IList(int index, Object value)
    {
        arrayList arr = new arrayList(list.get_Count() + 1);
        synchronized(this)
        {
            arr.AddRange(list);
            arr.Insert(index, value);
            list = arr;
        }
    }

    public void Remove_IList(Object value)
    {
        arrayList arr = new arrayList(list.get_Count());
        synchronized(this)
        {
            arr.AddRange(list);
            arr.Remove(value);
            list = arr;
        }
    }

    public void RemoveAt_IList(int index)
    {
        RemoveAt(index);
    }
}
