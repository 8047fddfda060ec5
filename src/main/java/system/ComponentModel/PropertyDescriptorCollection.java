/*
 * Keeps an ordered, growable list of PropertyDescriptor entries in a backing array whose first
 * propCount slots are live, and offers both index-based list access and name-based dictionary
 * access over it. Lookups by name go through Find, a linear scan that returns the first match. Add
 * grows the array one slot at a time, while Insert grows it through EnsureSize; removal shifts
 * entries and lowers the count without shrinking the array. The Sort overloads build a new
 * collection whose constructor copies the live entries and sorts that copy. GetEnumerator and
 * CopyTo call EnsurePropsOwned first, so any pending copy and sort has already happened.
 */
package system.ComponentModel;

import system.ArgumentException;
import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.IndexOutOfRangeException;
import system.NotSupportedException;
import system.Objectpeer;
import system.OverflowException;
import system.array;
import system.math;
import system.string;

public class PropertyDescriptorCollection extends Objectpeer implements IList, IDictionary, ICollection, IEnumerable
{
    public final static String AN_iNET = "system";

    /**
     * Shared instance built from a null array, so it starts with a new zero-length array and a
     * count of zero.
     */
    static public final PropertyDescriptorCollection Empty = new PropertyDescriptorCollection((PropertyDescriptor[])null);

    /**
     * Backing store; only indexes below propCount hold live entries, and slots beyond them are
     * spare capacity left by growth or removal.
     */
    private PropertyDescriptor properties[];
    /**
     * propCount=0
     */
    private int propCount = 0;
    /**
     * Names that InternalSort moves to the front in the listed order; null means the sort orders
     * entries by name alone.
     */
    private String namedSort[];
    /**
     * Kept so that the Sort overloads taking no comparer can pass it on to the collection they
     * create.
     */
    private IComparer comparer;
    /**
     * propsOwned=true
     */
    private boolean propsOwned = true;
    /**
     * needSort=false
     */
    private boolean needSort = false;
    /**
     * Flag indicates whether this collection is read-only. This field is
     * protected.
     */
    protected boolean readOnly = false;

    /**
     * Leaves the backing array null and the count zero; EnsureSize, reached through Insert, treats
     * a null array as empty and allocates exactly the size it is asked for.
     */
    public PropertyDescriptorCollection()
    {
    }

    /**
     * Delegates to the array constructor, then sets the flag that makes Add, Insert and Clear
     * throw NotSupportedException.
     */
    public PropertyDescriptorCollection(PropertyDescriptor properties[], boolean rOnly)
    {
        this(properties);
        readOnly = rOnly;
    }

    /**
     * Stores the caller's array itself rather than a copy, so its full length becomes the count
     * and later writes through this collection land in that array; null gives a new empty array
     * instead.
     */
    public PropertyDescriptorCollection(PropertyDescriptor prop[])
    {
        properties = prop;
        if (prop==null)
        {
            properties = new PropertyDescriptor[0];
            propCount  = 0;
        }
        else
            propCount = prop.length;
        propsOwned = true;
    }

    /**
     * Sorting constructor: it takes the caller's array as not owned, and EnsurePropsOwned then
     * sorts a private copy, so the source collection keeps its order.
     */
    public PropertyDescriptorCollection(PropertyDescriptor prop[], int pCount, String nSort[], IComparer comp)
    {
        propsOwned = false;
        // A null name list leaves namedSort null, and EnsurePropsOwned then sorts by name alone.
        if (nSort!=null)
            namedSort = nSort;
        comparer = comp;
        properties = prop;
        // pCount may be smaller than prop.length; only the first pCount entries are copied into
        // the new collection.
        propCount = pCount;
        needSort = true;
        // Must run last: it needs propsOwned false and needSort true, both set above, to make the
        // copy and then sort it.
        EnsurePropsOwned();
    }

    public int get_Count()
    {
        return propCount;
    }

    public int get_Count_ICollection()
    {
        return get_Count();
    }

    public Object get_Item_IList(int index)
    {
        return get_Item(index);
    }

    /**
     * Only indexes at or past propCount are rejected, even when the array has spare slots there.
     */
    public PropertyDescriptor get_Item(int index)
    {
        if (index>=propCount)
            throw new IndexOutOfRangeException();
        return properties[index];
    }

    /**
     * Overwrites a live slot in place; a value that is not a PropertyDescriptor fails the cast
     * with ClassCastException.
     */
    public final void set_Item_IList(int index, Object value)
    {
        if (index>=propCount)
            throw new IndexOutOfRangeException();
        properties[index] = (PropertyDescriptor) value;
    }

    /**
     * Case-sensitive lookup; returns null when no entry has that name.
     */
    public PropertyDescriptor get_Item(String name)
    {
        return Find(name, false);
    }

    /**
     * When the array is full, it is replaced by one exactly one slot longer, so n adds to a full
     * array copy it n times, unlike Insert, which at least doubles through EnsureSize. Returns the
     * index of the new entry, e.g. 3 when three entries were present.
     */
    public int Add(PropertyDescriptor value)
    {
        int i;
        PropertyDescriptor prDescArray[];

        if (readOnly)
            throw new NotSupportedException();

        if (propCount>=properties.length)
        {
            prDescArray = new PropertyDescriptor[propCount+1];
            for (i=0; i<propCount; i++)
                prDescArray[i] = properties[i];
            properties = prDescArray;
        }

        properties[propCount] = value;
        propCount ++;

        return propCount -1;
    }

    /**
     * Only resets the count; the old references stay in the array until later adds overwrite them.
     */
    public void Clear()
    {
        if (readOnly)
            throw new NotSupportedException();
        propCount = 0;
    }

    public void Clear_IList()
    {
        Clear();
    }

    public void Clear_IDictionary()
    {
        Clear();
    }

    public boolean Contains(PropertyDescriptor value)
    {
        return IndexOf(value)>=0;
    }

    /**
     * Compares by reference identity, not equals, so a distinct descriptor with the same name
     * gives -1.
     */
    public int IndexOf(PropertyDescriptor value)
    {
        int i;

        for (i=0; i<propCount; i++)
        {
            if (properties[i]==value)
                return i;
        }

        return -1;
    }

    /**
     * After EnsureSize makes room for one more entry, entries from index to the end move right by
     * one, walking from the end so nothing is overwritten before it moves. With four entries and
     * index 1, slots 3, 2 and 1 move to 4, 3 and 2, then the value goes into slot 1; an index
     * equal to the count appends.
     */
    public void Insert(int index, PropertyDescriptor value)
    {
        int i;

        if (readOnly)
            throw new NotSupportedException();

        EnsureSize(propCount+1);

        if (index<propCount)
        {
            for (i=propCount-index-1; i>=0; i--)
                properties[i+index+1] = properties[i+index];
        }
        properties[index] = value;
        propCount ++;
    }

    /**
     * Removes the first entry identical to value and does nothing when there is none.
     */
    public void Remove(PropertyDescriptor value)
    {
        int index = 0;

        index = IndexOf(value);
        if (index!=-1)
            RemoveAt(index);
    }

    /**
     * Moves later entries left by one, front to back, then lowers the count; with four entries and
     * index 1, slots 2 and 3 move to 1 and 2, and slot 3 keeps its old reference.
     */
    public void RemoveAt(int index)
    {
        int i;

        if (index<propCount)
        {
            for (i=0; i<(propCount-index-1); i++)
                properties[i+index] = properties[i+index+1];
        }
        propCount --;
    }

    public void RemoveAt_IList(int index)
    {
        RemoveAt(index);
    }

    /**
     * Each Sort overload returns a new collection that sorts a copy of this array.
     */
    public PropertyDescriptorCollection Sort()
    {
        return new PropertyDescriptorCollection(properties, propCount, namedSort, comparer);
    }

    /**
     * A null names array makes the new collection sort by name alone; this collection's comparer
     * is passed on unchanged.
     */
    public PropertyDescriptorCollection Sort(String names[])
    {
        return new PropertyDescriptorCollection(properties, propCount, names, comparer);
    }

    public PropertyDescriptorCollection Sort(String names[], IComparer comparer)
    {
        return new PropertyDescriptorCollection(properties, propCount, names, comparer);
    }

    public PropertyDescriptorCollection Sort(IComparer comparer)
    {
        return new PropertyDescriptorCollection(properties, propCount, namedSort, comparer);
    }

    /**
     * Sorts in place over the full array length rather than propCount; in the sorting constructor
     * the array has just been trimmed to the count, so only live entries are touched. The first
     * pass takes each name in order and swaps every entry carrying it into the next front slot,
     * skipping names no entry has; the second pass orders the remaining entries by
     * String.compareTo on their names. For names {"B"} and entries C, A, B, the first pass gives
     * B, A, C and the second leaves A, C as they are.
     */
    public void InternalSort(String names[])
    {
        int i, j;
        int count =0;
        PropertyDescriptor temp;

        if (properties!= null) {
            for (i = 0; i < names.length; i++) {
                for (j = count; j < properties.length; j ++) {
                    if (names[i].compareTo(properties[j].get_Name()) == 0) {
                        temp = properties[j];
                        properties[j] = properties[count];
                        properties[count] = temp;
                        count ++;
                    }
                }
            }

            for (i=count; i<properties.length; i++) {
                for (j=i; j<properties.length; j++) {
                    // Each later entry that sorts below slot i is swapped in, so after the inner
                    // loop slot i holds the smallest remaining name.
                    if (properties[i].get_Name().compareTo(properties[j].get_Name()) > 0) {
                        temp = properties[j];
                        properties[j] = properties[i];
                        properties[i] = temp;
                    }
                }
            }
        }
    }

    /**
     * Sorts the full backing array, including any slots past propCount, with the given comparer
     * through array.Sort.
     */
    public void InternalSort(IComparer sorter)
    {
        array.Sort(properties, sorter);
    }

    public final int Add_IList(Object value)
    {
        return Add((PropertyDescriptor) value);
    }

    /**
     * Performs two one-time jobs, each guarded by a flag cleared before the work. It first
     * replaces a borrowed array with a copy of exactly propCount entries. Then, if a sort is
     * pending, it sorts by namedSort, or by an empty name list when that is null, so that only
     * name order applies. With both flags cleared, later calls do nothing.
     */
    public void EnsurePropsOwned()
    {
        int i;
        PropertyDescriptor propDescArray[] = null;

        if (!propsOwned)
        {
            propsOwned = true;
            if (properties != null)
            {
                try
                {
                    propDescArray = new PropertyDescriptor[propCount];
                }
                catch (OverflowException e)
                {}
                for (i=0; i<propCount; i++)
                    propDescArray[i] = properties[i];
                properties = propDescArray;
            }
        }
        if (needSort)
        {
            needSort = false;
            InternalSort(namedSort != null ? namedSort : new String[0]);
        }
    }


    /**
     * Returns at once if the array already has sizeNeeded slots. A null or empty array is replaced
     * by one of exactly sizeNeeded slots; otherwise, after any pending copy and sort, the new
     * length is the larger of sizeNeeded and twice the current length, e.g. need 5 with length 4
     * gives 8, and the live entries are copied across.
     */
    public void EnsureSize(int sizeNeeded)
    {
        int i, size = 0;
        PropertyDescriptor propDescArray[] = null;

        if (properties!=null && sizeNeeded<=properties.length)
            return;
        if (properties==null || properties.length==0)
        {
            propCount = 0;
            properties = new PropertyDescriptor[sizeNeeded];
            return;
        }
        EnsurePropsOwned();
        try
        {
            size = math.Max(sizeNeeded, properties.length*2);
        }
        catch (OverflowException e)
        {}
        try
        {
            propDescArray = new PropertyDescriptor[size];
        }
        catch (OverflowException e)
        {}
        for (i=0; i<propCount; i++)
            propDescArray[i] = properties[i];
        properties = propDescArray;
    }

    /**
     * Scans only the live entries and returns the first whose name matches, using
     * compareToIgnoreCase when ignoreCase is set; returns null when none match.
     */
    public PropertyDescriptor Find(String name, boolean ignoreCase)
    {
        int i;

        if (!ignoreCase)
        {
            for (i=0; i<propCount; i++)
            {
                if (name.compareTo(properties[i].get_Name())==0)
                    return properties[i];
            }
        }
        else
        {
            for (i=0; i<propCount; i++)
            {
                if (name.compareToIgnoreCase(properties[i].get_Name())==0)
                    return properties[i];
            }
        }

        return null;
    }

    /**
     * When the array has spare slots, enumerates a count-sized copy so trailing unused slots are
     * never visited; when it is exactly full, the backing array itself is handed to array for
     * enumeration.
     */
    public IEnumerator GetEnumerator()
    {
        int i;
        PropertyDescriptor propDescArray[] = null;

        EnsurePropsOwned();
        if (properties.length!=propCount)
        {
            try
            {
                propDescArray = new PropertyDescriptor[propCount];
            }
            catch (OverflowException e)
            {}
            for (i=0; i<propCount; i++)
                propDescArray[i] = properties[i];
            return (new array(propDescArray)).GetEnumerator();
        }
        return (new array(properties)).GetEnumerator();
    }

    public IEnumerator GetEnumerator_IEnumerable()
    {
        return GetEnumerator();
    }

    /**
     * The key is not consulted; the value must be a non-null PropertyDescriptor or
     * ArgumentException is thrown, and it is appended even when an entry with the same name
     * exists.
     */
    public final void Add_IDictionary(Object key, Object value)
    {
        PropertyDescriptor propDesc = null;

        propDesc = (value instanceof PropertyDescriptor ? (PropertyDescriptor)value : null);
        if (propDesc==null)
            throw new ArgumentException();

        Add(propDesc);
    }

    /**
     * Treats the argument as a name, not a descriptor: a Java String is looked up through Find
     * case-sensitively, a system.string is turned into text with toString and looked up the same
     * way, and any other type gives false.
     */
    public final boolean Contains_IList(Object key)
    {
        if (key instanceof String)
            return get_Item((String)key) != null;
        else if (key instanceof string)
            return get_Item_IDictionary((string)key) != null;

        return false;
    }

    public final boolean Contains_IDictionary(Object key)
    {
        return Contains_IList(key);
    }

    public final boolean get_IsFixedSize_IList()
    {
        return false;
    }

    public final boolean get_IsFixedSize_IDictionary()
    {
        return get_IsFixedSize_IList();
    }

    public final boolean get_IsReadOnly_IList()
    {
        return false;
    }

    public final boolean get_IsReadOnly_IDictionary()
    {
        return get_IsReadOnly_IList();
    }

    /**
     * Returns null for keys of other types as well as for names with no entry.
     */
    public final Object get_Item_IDictionary(Object key)
    {
        if (key instanceof String)
            return get_Item((String)key);
        else if (key instanceof string)
            return get_Item(key.toString());

        return null;
    }

    /**
     * Appends the value through Add rather than replacing any entry under the key; null passes the
     * type check.
     */
    public final void set_Item_IDictionary(Object key, Object value)
    {
        if (value!=null && !(value instanceof PropertyDescriptor))
            throw new ArgumentException("value");
        Add((PropertyDescriptor)value);
    }

    /**
     * Lists the names of the live entries in collection order, so duplicate names appear more than
     * once.
     */
    public final ICollection get_Keys_IDictionary()
    {
        int count;
        String strArray[] = null;

        try
        {
            strArray = new String[propCount];
        }
        catch (OverflowException e)
        {}
        for (count=0; count<propCount; count++)
            strArray[count] = properties[count].get_Name();

        return new array(strArray);
    }

    /**
     * Like GetEnumerator, returns a count-sized copy when there are spare slots, and otherwise the
     * result of Clone on a wrapper of the backing array; it does not call EnsurePropsOwned first.
     */
    public final ICollection get_Values_IDictionary()
    {
        int i;
        PropertyDescriptor propDescArray[] = null;

        if (properties.length!=propCount)
        {
            try
            {
                propDescArray = new PropertyDescriptor[propCount];
            }
            catch (OverflowException e)
            {}
            for (i=0; i<propCount; i++)
                propDescArray[i] = properties[i];
            return new array(propDescArray);
        }
        return (ICollection) (new array(properties)).Clone();
    }

    /**
     * Removes by name: finds the first descriptor with that name and removes that same reference;
     * unknown names and keys of other types are ignored.
     */
    public final void Remove_IList(Object key)
    {
        PropertyDescriptor propDesc = null;

        if (key instanceof String)
            propDesc = get_Item((String)key);
        else if (key instanceof string)
            propDesc = (PropertyDescriptor)get_Item_IDictionary((string)key);
        if (propDesc!=null)
            Remove(propDesc);
    }

    public final void Remove_IDictionary(Object key)
    {
        Remove_IList(key);
    }

    public final int IndexOf_IList(Object value)
    {
        return IndexOf((PropertyDescriptor)value);
    }

    public final void Insert_IList(int index, Object value)
    {
        Insert(index, (PropertyDescriptor)value);
    }

    public final boolean get_IsSynchronized_ICollection()
    {
        return false;
    }

    public final Object get_SyncRoot_ICollection()
    {
        return null;
    }

    /**
     * Runs any pending copy and sort, then writes each live entry to array at index plus its
     * position, e.g. index 2 with three entries fills slots 2 to 4.
     */
    public final void CopyTo(array array, int index)
    {
        int i;

        EnsurePropsOwned();
        for (i=0; i<get_Count(); i++)
            array.SetValue(properties[i], i+index);
    }

    public final void CopyTo_ICollection(array array, int index)
    {
        CopyTo(array, index);
    }

    public IDictionaryEnumerator GetEnumerator_IDictionary()
    {
        return null;
    }

    public String ToString()
    {
        return (new StringBuffer("System.ComponentModel.PropertyDescriptorCollection")).toString();
    }
}
