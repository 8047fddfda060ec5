/*
 * Holds the ListItems of a list control in order, backed by an arrayList. It exposes typed methods
 * along with IList and ICollection adapters that forward to them. View state is saved in one of
 * two shapes. If the list was structurally changed while tracking, or restored from a snapshot, it
 * saves a full snapshot of every text and value. Otherwise it saves a Pair listing only the
 * indices and states of items that report changes. isMarked turns on after TrackViewState, and
 * edits set item dirty flags or isAllSaved only after that. LoadViewState accepts either shape and
 * either rebuilds or patches the items to match.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Objectpeer;
import system.OverflowException;
import system.Web.UI.IStateManager;
import system.Web.UI.Pair;
import system.Web.UI.Triplet;
import system.array;

public class ListItemCollection extends Objectpeer implements ICollection, IList, IEnumerable, IStateManager
{
    public arrayList itemsList = new arrayList();

    /**
     * True after TrackViewState; edits are recorded only while it is set.
     */
    public boolean isMarked = false;

    /**
     * Set by Clear, Insert and RemoveAt while tracking, and by loading a snapshot. Nothing here
     * resets it, and once set it makes SaveViewState write the full snapshot.
     */
    public boolean isAllSaved = false;

    public static final String AN_iNET = "system.web";

    public  ListItemCollection()
    {
    }

    /**
     * Appends the item and returns its new index. While tracking, the item is marked dirty so its
     * text and value go into the partial state.
     */
    public final int Add_IList(Object item)
    {
        int index;
        ListItem lstItem;
        index = 0;
        lstItem = (ListItem) item;
        index = itemsList.Add(lstItem);
        if (isMarked) {
            lstItem.set_Dirty(true);
        }
        return index;
    }

    public void Add(ListItem item)
    {
        itemsList.Add(item);
        if (isMarked) {
            item.set_Dirty(true);
        }
    }

    /**
     * Goes through Insert at the end, so unlike Add(ListItem) it sets isAllSaved while tracking.
     */
    public void Add(String itemValue)
    {
        Insert(itemsList.get_Count(), itemValue);
    }

    public void AddRange(ListItem[] items)
    {
        int index;
        long len;
        index = 0;
        len = 0;
        ListItem[] lstItemArr = items;
        index = 0;
        len = lstItemArr.length;
        for (; index < len; index++) {
            ListItem lstItem = lstItemArr[index];
            Add(lstItem);
        }
    }

    /**
     * A clear cannot be expressed index by index, so clearing while tracking requests the full
     * snapshot.
     */
    public final void Clear()
    {
        itemsList.Clear();
        if (isMarked) {
            isAllSaved = true;
        }
    }

    public final void Clear_IList()
    {
        Clear();
    }

    public final boolean Contains_IList(Object lstItem)
    {
        return Contains((ListItem) lstItem);
    }

    public boolean Contains(ListItem lstItem)
    {
        return itemsList.Contains(lstItem);
    }

    public final void CopyTo(array arr, int index)
    {
        itemsList.CopyTo(arr, index);
    }

    public final void CopyTo_ICollection(array arr, int index)
    {
        CopyTo(arr, index);
    }

    public ListItem FindByText(String text)
    {
        int index = 0;
        index = FindByTextInternal(text);
        if (index != -1) {
            return (ListItem) itemsList.get_Item(index);
        }
        return null;
    }

    /**
     * A linear scan that compares each item's effective text with equals. The first match wins,
     * and a null argument never matches.
     */
    public int FindByTextInternal(String text)
    {
        int index = 0;
        ListItem lstItem = null;
        IEnumerator iEnum = itemsList.GetEnumerator();
        while (iEnum.MoveNext_IEnumerator()) {
            lstItem = (ListItem) iEnum.get_Current_IEnumerator();
            if (lstItem.get_Text().equals(text)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public ListItem FindByValue(String val)
    {
        int index = 0;
        index = FindByValueInternal(val);
        if (index != -1) {
            return (ListItem) itemsList.get_Item(index);
        }
        return null;
    }

    /**
     * The same scan on the effective value, which falls back to the item's text.
     */
    public int FindByValueInternal(String val)
    {
        int index = 0;
        index = 0;

        ListItem lstItem = null;
        IEnumerator iEnum = itemsList.GetEnumerator();

        while (iEnum.MoveNext_IEnumerator()) {
            lstItem = (ListItem) iEnum.get_Current_IEnumerator();
            if (lstItem.get_Value().equals(val)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public final IEnumerator GetEnumerator()
    {
        return itemsList.GetEnumerator();
    }

    public final IEnumerator GetEnumerator_IEnumerable()
    {
        return GetEnumerator();
    }

    public int IndexOf(ListItem lstItem)
    {
        return itemsList.IndexOf(lstItem);
    }

    /**
     * Looks items up by text, not by value.
     */
    public int IndexOf(String text)
    {
        return FindByTextInternal(text);
    }

    public final int IndexOf_IList(Object lstItem)
    {
        return IndexOf((ListItem) lstItem);
    }

    public final void Insert_IList(int index, Object lstItem)
    {
        Insert(index, (ListItem) lstItem);
    }

    public void Insert(int index, ListItem lstItem)
    {
        itemsList.Insert(index, lstItem);
        if (isMarked) {
            isAllSaved = true;
        }
    }

    public void Insert(int index, String text)
    {
        Insert(index, new ListItem(text));
    }

    /**
     * The Pair form patches by index: each saved index below Count loads into the existing item,
     * and any other index appends a new item. Example: with two items and saved indices [1, 3],
     * item 1 is updated and the state for index 3 becomes a new third item.
     */
    public final void LoadViewState(Object state)
    {
        int index = 0;
        int ind = 0;
        ListItem lstItem = null;
        int counter = 0;
        if (state != null) {
            if (state instanceof Pair) {
                Pair pair = (Pair) state;
                arrayList firstList = (arrayList) pair.First;
                arrayList secondList = (arrayList) pair.Second;
                for (index = 0; index < firstList.get_Count(); index++) {
                    ind = ((Integer) firstList.get_Item(index)).intValue();
                    if (ind < get_Count()) {
                        ((ListItem) get_Item_IList(ind)).LoadViewState(secondList.get_Item(index));
                    } else {
                        lstItem = new ListItem();
                        lstItem.LoadViewState(secondList.get_Item(index));
                        Add(lstItem);
                    }
                }
            } else {
                Triplet triplet = (Triplet) state;
                // The Triplet form replaces the whole list, sized to the saved count. isAllSaved
                // is set so the next save writes a snapshot again.
                itemsList = new arrayList(((Integer) triplet.First).intValue());
                isAllSaved = true;
                // The text and value arrays may arrive as plain String arrays or wrapped in array.
                // SaveViewState writes both with the same length.
                String[] secondStringList = triplet.Second instanceof String[] ? (String[]) triplet.Second
                        : (String[]) ((array) triplet.Second).value;
                String[] thirdStringList = triplet.Third instanceof String[] ? (String[]) triplet.Third
                        : (String[]) ((array) triplet.Third).value;
                for (counter = 0; counter < secondStringList.length; counter++) {
                    // While tracking, Add marks each rebuilt item dirty.
                    Add(new ListItem(secondStringList[counter], thirdStringList[counter]));
                }
            }
        }
    }

    public final void LoadViewState_IStateManager(Object state)
    {
        LoadViewState(state);
    }

    public void Remove(ListItem lstItem)
    {
        int index = IndexOf(lstItem);
        if (index >=0) {
            RemoveAt(index);
        }
    }

    public final void Remove_IList(Object lstItem)
    {
        Remove((ListItem) lstItem);
    }

    /**
     * Tries an exact text match first. Failing that, a case-insensitive scan keeps the last match.
     * Example: with items "apple" and "Apple", removing "APPLE" removes index 1. With no match at
     * all, the list is unchanged.
     */
    public void Remove(String lstItem)
    {
        int index = 0;
        index = IndexOf(lstItem);
        if (index == -1) {
            Object obj = null;
            for (int i = 0; i < itemsList.get_Count(); i++) {
                obj = itemsList.get_Item(i);
                if ((obj instanceof ListItem) && ((ListItem) obj).get_Text().equalsIgnoreCase(lstItem)) {
                    index = i;
                }
            }
        }
        if (index >= 0) {
            RemoveAt(index);
        }
    }

    /**
     * Removal while tracking also requests the full snapshot.
     */
    public final void RemoveAt(int index)
    {
        itemsList.RemoveAt(index);
        if (isMarked) {
            isAllSaved = true;
        }
    }

    public final void RemoveAt_IList(int index)
    {
        RemoveAt(index);
    }

    /**
     * The snapshot path builds a Triplet of count, texts and values from the effective getters, so
     * an item with only text saves that text as its value too.
     */
    public final Object SaveViewState()
    {
        int totalCount = 0;
        int index = 0;
        int counter = 0;
        Object[] textList = null;
        Object[] valueList = null;

        if (isAllSaved) {
            totalCount = get_Count();
            try {
                textList = new String[totalCount];
                valueList = new String[totalCount];
            } catch (OverflowException e) {
			    System.out.println(e);
	
            }
            for (index = 0; index < totalCount; index++) {
                textList[index] = ((ListItem) get_Item_IList(index)).get_Text();
                valueList[index] = ((ListItem) get_Item_IList(index)).get_Value();
            }
            return new Triplet(new Integer(totalCount), textList, valueList);
        }
        // The partial path lets each item's own SaveViewState decide and skips unchanged items. It
        // returns null when no item changed, so nothing is stored.
        arrayList integerList = new arrayList(4);
        arrayList listItemsList = new arrayList(4);
        for (counter = 0; counter < get_Count(); counter++) {
            Object savedState = ((ListItem) get_Item_IList(counter)).SaveViewState();
            if (savedState != null) {
                integerList.Add(new Integer(counter));
                listItemsList.Add(savedState);
            }
        }
        if (integerList.get_Count() > 0) {
            return new Pair(integerList, listItemsList);
        }
        return null;
    }

    public final Object SaveViewState_IStateManager()
    {
        return SaveViewState();
    }

    public final boolean get_IsFixedSize_IList()
    {
        return false;
    }

    public final Object get_Item_IList(int index)
    {
        return get_Item(index);
    }

    public ListItem get_Item(int index)
    {
        return (ListItem) itemsList.get_Item(index);
    }

    public final void set_Item_IList(int index, Object value)
    {
        itemsList.set_Item(index, (ListItem) value);
    }

    public final boolean get_IsTrackingViewState_IStateManager()
    {
        return isMarked;
    }

    /**
     * Marks the collection and each current item. Items added later get dirty flags through Add
     * instead of their own tracking flag.
     */
    public final void TrackViewState()
    {
        int index = 0;
        isMarked = true;
        index = 0;
        int len = get_Count();
        for (; index < len; index++) {
            ((ListItem) get_Item_IList(index)).TrackViewState();
        }
    }

    public final void TrackViewState_IStateManager()
    {
        TrackViewState();
    }

    public int get_Capacity()
    {
        return itemsList.get_Capacity();
    }

    public void set_Capacity(int val)
    {
        itemsList.set_Capacity(val);
    }

    public final int get_Count()
    {
        return itemsList.get_Count();
    }

    public final int get_Count_ICollection()
    {
        return get_Count();
    }

    public final boolean get_IsReadOnly()
    {
        return itemsList.get_IsReadOnly();
    }

    public final boolean get_IsReadOnly_IList()
    {
        return get_IsReadOnly();
    }

    public final boolean get_IsSynchronized()
    {
        return itemsList.get_IsSynchronized();
    }

    public final boolean get_IsSynchronized_ICollection()
    {
        return get_IsSynchronized();
    }

    /**
     * The collection itself serves as the lock object.
     */
    public final Object get_SyncRoot()
    {
        return this;
    }

    public final Object get_SyncRoot_ICollection()
    {
        return get_SyncRoot();
    }

    public String toString(){
        return "system.Web.UI.WebControls.ListItemCollection";
    }

}
