/*
 * Exposes the attributes of one directory entry as a read-only dictionary keyed by attribute name.
 * The constructor reads the entry's attribute set once from its JNDI DirContext, and Count and
 * Contains answer from that set. get_Item builds a fresh PropertyValueCollection for each name
 * asked for. The nested collections supply keys and values: their enumerators copy names or first
 * values into arrays up front. GetEnumerator pairs each name with its values through
 * PropertyEnumerator, which walks a browsable clone of the entry and disposes it; Add, Clear and
 * item assignment throw NotSupportedException.
 */
package system.DirectoryServices;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.GC;
import system.IDisposable;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.SystemException;
import system.array;

public class PropertyCollection extends Objectpeer implements IDictionary,
		ICollection, IEnumerable {
	public static final String AN_iNET = ("system.directoryservices");

	/**
	 * Owner whose JNDI context supplies the attributes; PropertyValueCollections built here are
	 * bound to it.
	 */
	DirectoryEntry entry;

	Attributes attrs;

	private int _count;

	public PropertyCollection() {
	}

	/**
	 * Reads the attributes of the context's own object (empty name) once; a NamingException
	 * surfaces as a SystemException carrying the same message.
	 */
	public PropertyCollection(DirectoryEntry dentry) {
		this.entry = dentry;

		DirContext context = (DirContext) this.entry.get_JavaContext();
		try {
			this.attrs = context.getAttributes("");
		} catch (NamingException e) {
			throw new SystemException(e.getMessage());
		}
	}

	/**
	 * Size of the attrs set read in the constructor; the directory is not queried again here.
	 */
	public int get_Count() {
		return this.attrs.size();
	}

	public int get_Count_ICollection() {
		return this.get_Count();
	}

	/**
	 * Each call returns a new collection that queries the directory again; a name the entry lacks
	 * gives an empty collection rather than null, so Contains is the way to test presence.
	 */
	public PropertyValueCollection get_Item(String propertyName) {
		return new PropertyValueCollection(this.entry, propertyName);
	}

	public Object get_Item_IDictionary(Object propertyName) {
		// The key must be a String, otherwise the cast throws ClassCastException.
		return this.get_Item((String) propertyName);
	}

	public void set_Item_IDictionary(Object key, Object value) {
		throw new NotSupportedException("DSPropertySetSupported");
	}

	public ICollection get_Keys_IDictionary() {
		return new KeysCollection(this);
	}

	// IDictionary
	public boolean get_IsReadOnly_IDictionary() {
		return true;
	}

	// IDictionary
	public boolean get_IsFixedSize_IDictionary() {
		return true;
	}

	public ICollection get_Values() {
		return new ValuesCollection(this);
	}

	public ICollection get_Values_IDictionary() {
		return this.get_Values();
	}

	public ICollection get_PropertyNames() {
		return new KeysCollection(this);
	}

	public boolean get_IsSynchronized_ICollection() {
		return false;
	}

	// ICollection
	public Object get_SyncRoot_ICollection() {
		return this;
	}

	/**
	 * Enumerates a CloneBrowsable copy of the entry flagged propertiesAlreadyEnumerated, while
	 * each value is built against the original entry; the returned enumerator owns the clone and
	 * disposes it, so callers should Dispose it when done.
	 */
	public IDictionaryEnumerator GetEnumerator() {
		DirectoryEntry tmpentry = this.entry.CloneBrowsable();
		tmpentry.propertiesAlreadyEnumerated = true;
		return new PropertyEnumerator(this.entry, tmpentry);
	}

	public IDictionaryEnumerator GetEnumerator_IDictionary() {
		return this.GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return this.GetEnumerator();
	}

	public void CopyTo(PropertyValueCollection[] arr, int index) {
		this.CopyTo_ICollection(new array(arr), index);
	}

	/**
	 * Writes each property's PropertyValueCollection in enumeration order from index onward, so
	 * three properties with index 2 fill slots 2, 3 and 4; the finally block disposes the
	 * enumerator, releasing its cloned entry even when SetValue throws.
	 */
	public void CopyTo_ICollection(array arr, int index) {
		PropertyValueCollection value = null;
		IDictionaryEnumerator idict = this.GetEnumerator();
		try {
			while (idict.MoveNext_IEnumerator() == true) {
				value = (PropertyValueCollection) idict.get_Current_IEnumerator();
				arr.SetValue(value, index);
				index++;
			}
		} finally {
			if (idict instanceof IDisposable) {
				((IDisposable) idict).Dispose_IDisposable();
			}
		}
	}

	public void Add_IDictionary(Object key, Object value) {
		throw new NotSupportedException("DSAddNotSupported");
	}

	public void Clear_IDictionary() {
		throw new NotSupportedException("DSClearNotSupported");
	}

	/**
	 * Tests presence by attribute name in the set read at construction.
	 */
	public boolean Contains(String propertyName) {
		Attribute att = this.attrs.get(propertyName);
		if (att != null) {
			return true;
		} else {
			return false;
		}
	}

	public boolean Contains_IDictionary(Object value) {
		return this.Contains((String) value);
	}

	// IDictionary
	public void Remove_IDictionary(Object key) {
	}

	/**
	 * Values view over a PropertyCollection; Count and SyncRoot delegate to the owner, and
	 * KeysCollection reuses it with a name enumerator.
	 */
	public static class ValuesCollection extends Objectpeer implements
			ICollection, IEnumerable {
		public static final String AN_iNET = ("system.directoryservices");
		protected PropertyCollection props;

		public int get_Count() {
			return this.props.get_Count();
		}

		// ICollection
		public int get_Count_ICollection() {
			return this.get_Count();
		}

		public boolean get_IsReadOnly() {
			return true;
		}

		// ICollection
		public boolean get_IsSynchronized_ICollection() {
			return false;
		}

		// ICollection
		public Object get_SyncRoot_ICollection() {
			return this.props.get_SyncRoot_ICollection();
		}

		public ValuesCollection() {
		}

		public ValuesCollection(PropertyCollection prop) {
			this.props = prop;
		}

		/**
		 * Copies from index onward in enumeration order; the enumerator is disposed in the finally
		 * block when it implements IDisposable.
		 */
		public void CopyTo(array arr, int index) {
			IEnumerator ie = this.GetEnumerator();
			try {
				while (ie.MoveNext_IEnumerator() == true) {
					Object obj = ie.get_Current_IEnumerator();
					arr.SetValue(obj, index);
					index++;
				}
			} finally {
				if (ie instanceof IDisposable) {
					((IDisposable) ie).Dispose_IDisposable();
				}
			}
		}

		// ICollection
		public void CopyTo_ICollection(array arr, int index) {
			this.CopyTo(arr, index);
		}

		public IEnumerator GetEnumerator() {
			return new ValuesEnumerator(this.props);
		}

		public IEnumerator GetEnumerator_IEnumerable() {
			return this.GetEnumerator();
		}
	}

	/**
	 * Copies, at construction, the first value of each attribute (Attribute.get()) into objs,
	 * sized by the owner's Count, so a multi-valued attribute contributes only its first value;
	 * currentIndex is -1 before the first MoveNext and after the end.
	 */
	public static class ValuesEnumerator extends Objectpeer implements
			IEnumerator {
		public static final String AN_iNET = ("system.directoryservices");
		protected PropertyCollection propCollection;

		private int currentIndex;

		private Object[] objs;

		public ValuesEnumerator() {
		}

		/**
		 * Guards every read of Current: an unpositioned enumerator throws
		 * InvalidOperationException.
		 */
		public int get_CurrentIndex() {
			if (this.currentIndex == -1) {
				throw new InvalidOperationException("DSNoCurrentValue");
			}
			return this.currentIndex;
		}

		public ValuesEnumerator(PropertyCollection collection) {
			this.currentIndex = -1;
			this.propCollection = collection;
			NamingEnumeration nEnum = this.propCollection.attrs.getAll();
			this.objs = new Object[collection.get_Count()];
			int i = 0;
			// A NamingException from hasMore, next or get becomes a SystemException.
			try {
				while (nEnum.hasMore()) {
					Attribute attr = (Attribute) nEnum.next();
					this.objs[i] = attr.get();
					i++;
				}
			} catch (NamingException e) {
				throw new SystemException(e.getMessage());
			}
		}

		public Object get_Current() {
			return this.objs[this.get_CurrentIndex()];
		}

		public Object get_Current_IEnumerator() {
			return this.get_Current();
		}

		/**
		 * With Count 2 the index goes -1 to 0 (true), 0 to 1 (true), then 1 to 2 (false) and back
		 * to -1, so Current then throws and a further MoveNext starts again at 0.
		 */
		public boolean MoveNext() {
			this.currentIndex++;
			if (this.currentIndex < this.propCollection.get_Count()) {
				return true;
			}
			this.currentIndex = -1;
			return false;
		}

		public boolean MoveNext_IEnumerator() {
			return this.MoveNext();
		}

		public void Reset() {
			this.currentIndex = -1;
		}

		public void Reset_IEnumerator() {
			this.Reset();
		}
	}

	public static class KeysCollection extends ValuesCollection {
		public static final String AN_iNET = ("system.directoryservices");

		public KeysCollection() {
		}

		public KeysCollection(PropertyCollection props) {
			super(props);
		}

		/**
		 * Calls FillCache on the owning entry before the name enumerator copies attribute IDs from
		 * the owner's attrs.
		 */
		public IEnumerator GetEnumerator() {
			this.props.entry.FillCache("");
			return new KeysEnumerator(this.props);
		}
	}

	/**
	 * Reuses ValuesEnumerator's index and MoveNext but keeps its own objs array of attribute IDs,
	 * which the overridden get_Current reads.
	 */
	public static class KeysEnumerator extends ValuesEnumerator {
		public static final String AN_iNET = ("system.directoryservices");

		private Object[] objs;

		public KeysEnumerator() {
		}

		public KeysEnumerator(PropertyCollection collection) {
			super(collection);

			NamingEnumeration nEnum = this.propCollection.attrs.getAll();
			this.objs = new Object[collection.get_Count()];
			int i = 0;
			try {
				while (nEnum.hasMore()) {
					Attribute attr = (Attribute) nEnum.next();
					this.objs[i] = attr.getID();
					i++;
				}
			} catch (NamingException e) {
				throw new SystemException(e.getMessage());
			}
		}

		public Object get_Current() {
			return this.objs[super.get_CurrentIndex()];
		}
	}

	/**
	 * Walks the attribute names of the cloned entry lazily through a NamingEnumeration; each
	 * Current, Key, Value or Entry call builds a new DictionaryEntry whose value is a fresh
	 * PropertyValueCollection for the current name on the parent entry.
	 */
	public static class PropertyEnumerator extends Objectpeer implements
			IDictionaryEnumerator, IEnumerator, IDisposable {
		public static final String AN_iNET = ("system.directoryservices");
		Attributes attributes;

		private NamingEnumeration nEnum;

		private String currentPropName;

		private DirectoryEntry entry;

		private DirectoryEntry parentEntry;

		public Object get_Current() {
			return this.get_Entry().get_Value();
		}

		// IEnumerator
		public Object get_Current_IEnumerator() {
			return this.get_Current();
		}

		public PropertyEnumerator() {
		}

		/**
		 * Attributes come from the clone's context, read once here; a NamingException becomes a
		 * SystemException.
		 */
		public PropertyEnumerator(DirectoryEntry parent, DirectoryEntry clone) {
			this.currentPropName = null;
			this.parentEntry = parent;
			this.entry = clone;
			try {
				this.attributes = ((DirContext) clone.get_JavaContext())
						.getAttributes("");
				nEnum = this.attributes.getAll();
			} catch (NamingException e) {
				throw new SystemException(e.getMessage());
			}
		}

		/**
		 * Throws until a MoveNext has returned true, since currentPropName starts null.
		 */
		public DictionaryEntry get_Entry() {
			if (this.currentPropName == null) {
				throw new InvalidOperationException("DSNoCurrentProperty");
			}
			return new DictionaryEntry(this.currentPropName,
					new PropertyValueCollection(this.parentEntry,
							this.currentPropName));
		}

		// IDictionaryEnumerator
		public DictionaryEntry get_Entry_IDictionaryEnumerator() {
			return this.get_Entry();
		}

		public Object get_Key() {
			return this.get_Entry().get_Key();
		}

		// IDictionaryEnumerator
		public Object get_Key_IDictionaryEnumerator() {
			return this.get_Key();
		}

		public Object get_Value() {
			return this.get_Entry().get_Value();
		}

		// IDictionaryEnumerator
		public Object get_Value_IDictionaryEnumerator() {
			return this.get_Value();
		}

		/**
		 * Restarts by asking attributes for a new enumeration; currentPropName keeps its last name
		 * until MoveNext succeeds again.
		 */
		public void Reset() {
			this.nEnum = this.attributes.getAll();
		}

		public void Reset_IEnumerator() {
			this.Reset();
		}

		/**
		 * currentPropName changes only when another attribute exists; a false result leaves the
		 * last name in place.
		 */
		public boolean MoveNext() {
			try {
				boolean rtnbol;
				rtnbol = this.nEnum.hasMore();
				if (rtnbol == true) {
					Attribute attr = (Attribute) this.nEnum.next();
					this.currentPropName = attr.getID();
				}
				return rtnbol;
			} catch (NamingException e) {
				throw new SystemException(e.getMessage());
			}
		}

		// IEnumerator
		public boolean MoveNext_IEnumerator() {
			return this.MoveNext();
		}

		/**
		 * Disposes the cloned entry when Dispose was never called; Dispose suppresses finalization
		 * so the clone is not disposed twice.
		 */
		public void Finalize() {
			try {
				this.Dispose(true);
			} finally {
				super.Finalize();
			}
		}

		/**
		 * Only the true branch releases the cloned entry; false does nothing.
		 */
		protected void Dispose(boolean value) {
			if (value == true) {
				this.entry.Dispose();
			}
		}

		public void Dispose() {
			this.Dispose(true);
			GC.SuppressFinalize(this);
		}

		public void Dispose_IDisposable() {
			this.Dispose();
		}
	}
}
