/*
 * Stores string-keyed values, each wrapped in a StateItem inside a HybridDictionary, and records
 * which entries changed once tracking has begun. Before TrackViewState is called, setting a null
 * value removes the key and new entries start clean. After it, every set marks its entry dirty,
 * and a null value stays as an entry. SaveViewState collects only dirty entries into a Pair of
 * parallel key and value lists. LoadViewState replays such a Pair through Add, so loaded values
 * become dirty only if tracking is already on.
 */
package system.Web.UI;

import system.ArgumentException;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.Specialized.HybridDictionary;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;

public final class StateBag extends Objectpeer implements IStateManager, IDictionary, ICollection, IEnumerable
{
	public static final String AN_iNET="system.web";
	/**
	 * Holds StateItem wrappers rather than raw values. Key case sensitivity is chosen by
	 * myIgnoreCase when CreateBag builds the dictionary.
	 */
	private IDictionary myBag;
	private boolean myIgnoreCase;
	/**
	 * Set only by TrackViewState and never cleared in this class. It decides both dirty marking
	 * and how null values are handled in Add.
	 */
	private boolean myMarked = false;

	public StateBag(boolean ignoreCase)
	{
		super();
		this.myIgnoreCase = ignoreCase;
		// CreateBag reads myIgnoreCase, so that field must be assigned before this call.
		this.myBag = CreateBag();
	}

	public StateBag()
	{
		this(false);
	}

	/**
	 * Returns the entry for the key, or null when nothing is stored. Untracked, Add("a", null)
	 * with no entry stores nothing and returns null. Tracked, the same call stores a StateItem
	 * holding null and marks it dirty.
	 */
	public StateItem Add(String key, Object value)
	{
		StateItem item = null;
		if (key != null)
		{
			// An empty key is rejected with the same message as a null key.
			if (key.length() == 0)
			{
				throw new ArgumentException("Key_Cannot_Be_Null");
			}
			Object o = this.myBag.get_Item_IDictionary(key);
			// A stored object that is not a StateItem is treated as absent.
			item = ((o instanceof StateItem) ? ((StateItem) o) : null);
			if (item == null)
			{
				if (value == null)
				{
					if (this.myMarked)
					{
						item = new StateItem(value);
						this.myBag.Add_IDictionary(key, item);
					}
				}
				else
				{
					item = new StateItem(value);
					this.myBag.Add_IDictionary(key, item);
				}
			}
			else if (value == null)
			{
				// Untracked, a null value drops the entry, and the detached item is still
				// returned, not dirty.
				if (!this.myMarked)
				{
					this.myBag.Remove_IDictionary(key);
				}
				else
				{
					item.set_Value(value);
				}
			}
			else
			{
				item.set_Value(value);
			}
			// Dirty marking happens only while tracking, so values set before tracking are never
			// saved by SaveViewState.
			if ((item != null) && this.myMarked)
			{
				item.set_IsDirty( true );
			}
			return item;
		}
		throw new ArgumentException("Key_Cannot_Be_Null");
	}

	public final void Add_IDictionary(Object key, Object value)
	{
		// The cast throws ClassCastException for non-String keys.
		this.Add((String) key, value);
	}

	public final void Clear()
	{
		this.myBag.Clear_IDictionary();
	}

	public final void Clear_IDictionary()
	{
		this.Clear();
	}

	public final IDictionaryEnumerator GetEnumerator()
	{
		return this.myBag.GetEnumerator_IDictionary();
	}

	public final IDictionaryEnumerator GetEnumerator_IDictionary()
	{
		return this.GetEnumerator();
	}

	public final IEnumerator GetEnumerator_IEnumerable()
	{
		return this.myBag.GetEnumerator_IDictionary();
	}

	/**
	 * Returns false for a key with no entry.
	 */
	public boolean IsItemDirty(String key)
	{
		StateItem item = null;
		Object o = this.myBag.get_Item_IDictionary(key);
		item = ((o instanceof StateItem) ? ((StateItem) o) : null);
		if (item != null)
		{
			return item.get_IsDirty();
		}
		return false;
	}

	/**
	 * Expects the Pair made by SaveViewState, with keys and values of equal length. A null state
	 * is ignored.
	 */
	public void LoadViewState(Object state)
	{
		if (state != null)
		{
			Pair pair = (Pair) state;
			arrayList keys = (arrayList) pair.First;
			arrayList values = (arrayList) pair.Second;
			int count = keys.get_Count();
			for (int i = 0; i < count; i++)
			{
				this.Add((String) keys.get_Item(i), values.get_Item(i));
			}
		}
	}

	public void LoadViewState_IStateManager(Object state)
	{
		this.LoadViewState(state);
	}

	/**
	 * Removal is not recorded as a change, so a removed key simply does not appear in the next
	 * SaveViewState.
	 */
	public void Remove(String key)
	{
		this.myBag.Remove_IDictionary(key);
	}

	public final void Remove_IDictionary(Object key)
	{
		this.Remove((String) key);
	}

	/**
	 * Returns null when the bag is empty or no entry is dirty. With a dirty entry a=1 and a clean
	 * entry b=2, the result is Pair([a], [1]). The lists are created on the first dirty entry.
	 */
	public Object SaveViewState()
	{
		arrayList keys = null;
		arrayList values = null;
		if (this.myBag.get_Count_ICollection() != 0)
		{
			IDictionaryEnumerator enumerator = (IDictionaryEnumerator) ((IEnumerable) this.myBag).GetEnumerator_IEnumerable();
			while (enumerator.MoveNext_IEnumerator())
			{
				StateItem item = (StateItem) enumerator.get_Value_IDictionaryEnumerator();
				if (item.get_IsDirty())
				{
					if (keys == null)
					{
						keys = new arrayList(5);
						values = new arrayList(5);
					}
					keys.Add(enumerator.get_Key_IDictionaryEnumerator());
					values.Add(item.get_Value());
				}
			}
			if (keys != null)
			{
				return new Pair(keys, values);
			}
		}
		return null;
	}

	public Object SaveViewState_IStateManager()
	{
		return this.SaveViewState();
	}

	/**
	 * A missing key is ignored. Passing false clears an entry's dirty flag so it is left out of
	 * SaveViewState.
	 */
	public void SetItemDirty(String key, boolean dirty)
	{
		StateItem item = null;
		Object o = this.myBag.get_Item_IDictionary(key);
		item = ((o instanceof StateItem) ? ((StateItem) o) : null);
		if (item != null)
		{
			item.set_IsDirty( dirty );
		}
	}

	public final int get_Count()
	{
		return this.myBag.get_Count_ICollection();
	}

	public final int get_Count_ICollection()
	{
		return this.get_Count();
	}

	/**
	 * Returns null both for a missing key and for a stored null value. Null and empty keys throw,
	 * as in Add.
	 */
	public Object get_Item(String key)
	{
		StateItem item = null;
		if (key != null)
		{
			if (key.length() == 0)
			{
				throw new ArgumentException("Key_Cannot_Be_Null");
			}
			Object o = this.myBag.get_Item_IDictionary(key);
			item = ((o instanceof StateItem) ? ((StateItem) o) : null);
			if (item != null)
			{
				return item.get_Value();
			}
			return null;
		}
		throw new ArgumentException("Key_Cannot_Be_Null");
	}

	public final Object get_Item_IDictionary(Object key)
	{
		return this.get_Item((String) key);
	}

	public final ICollection get_Keys()
	{
		return this.myBag.get_Keys_IDictionary();
	}

	public final ICollection get_Keys_IDictionary()
	{
		return this.get_Keys();
	}

	public final ICollection get_Values()
	{
		return this.myBag.get_Values_IDictionary();
	}

	public final ICollection get_Values_IDictionary()
	{
		return this.get_Values();
	}

	/**
	 * Goes through Add, so all of its tracking and null rules apply.
	 */
	public void set_Item(String key, Object iValue)
	{
		this.Add(key, iValue);
	}

	public final void set_Item_IDictionary(Object key, Object value)
	{
		this.set_Item((String) key, value);
	}

	public void TrackViewState()
	{
		this.myMarked = true;
	}

	public void TrackViewState_IStateManager()
	{
		this.TrackViewState();
	}

	/**
	 * Copies the dictionary's values, which are StateItem wrappers, not the unwrapped values.
	 */
	public final void CopyTo_ICollection(array array, int index)
	{
		this.get_Values().CopyTo_ICollection(array, index);
	}

	public final void CopyTo(Object target, int index)
	{
		this.get_Values().CopyTo_ICollection((array) target, index);
	}

	public final boolean get_IsSynchronized_ICollection()
	{
		return false;
	}

	public final Object get_SyncRoot_ICollection()
	{
		return this;
	}

	/**
	 * Unlike get_Item, this performs no empty-key check. A tracked key holding null still counts
	 * as contained.
	 */
	public final boolean Contains_IDictionary(Object key)
	{
		return this.myBag.Contains_IDictionary((String) key);
	}

	public final boolean get_IsFixedSize_IDictionary()
	{
		return false;
	}

	public final boolean get_IsReadOnly_IDictionary()
	{
		return false;
	}

	public boolean get_IsTrackingViewState()
	{
		return this.myMarked;
	}

	public boolean get_IsTrackingViewState_IStateManager()
	{
		return this.get_IsTrackingViewState();
	}

	private IDictionary CreateBag()
	{
		return new HybridDictionary( myIgnoreCase );
	}

	public String toString()
	{
		return "system.Web.UI.StateBag";
	}
}
