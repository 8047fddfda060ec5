/*
 * Holds the results of a directory search as a collection of SearchResult objects built from LDAP
 * attribute sets. A ResultsEnumerator walks the collection's arraylist of javax.naming Attributes
 * by index. It converts each entry into a SearchResult on first read, using the root entry's user
 * name, password and authentication type. Count, indexing, Contains, IndexOf and CopyTo all go
 * through one list that is filled once by draining such an enumerator. So the first of these calls
 * converts every entry, and later calls reuse the same objects.
 */
package system.DirectoryServices;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.GC;
import system.IDisposable;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Net.NetworkCredential;
import system.ObjectDisposedException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.array;

public class SearchResultCollection extends MarshalByRefObject implements ICollection, IEnumerable, IDisposable
{
    public static final String AN_iNET = "system.directoryservices";
    private String filter;
    private boolean disposed;
    private int handle;
    /**
     * Cache filled by get_InnerList; stays null until a member that needs the whole list runs.
     */
    private arrayList innerList;
    private String[] properties;
    protected DirectoryEntry rootEntry;
    protected NamingEnumeration nEnum;
    /**
     * One Attributes object per result, read by position by ResultsEnumerator.
     */
    protected arrayList arraylist;

    public SearchResultCollection() {}

    public SearchResultCollection(TransparentProxy rp) {
		super(rp);
    }

    protected SearchResultCollection(DirectoryEntry root, int searchHandle, String[] propertiesLoaded, String filter) {
		rootEntry = root;
		handle = searchHandle;
		properties = propertiesLoaded;
		this.filter = filter;
    }

    /**
     * Keeps the given list by reference; each enumerator compares its index against the list's
     * count at every MoveNext.
     */
    protected SearchResultCollection(DirectoryEntry root, arrayList arraylist, String[] propertiesLoaded, String filter) {
		rootEntry = root;
		this.arraylist = arraylist;
		properties = propertiesLoaded;
		this.filter = filter;
    }

    /**
     * Builds the whole result list on the first call; e.g. with three attribute sets, three
     * SearchResult objects are created here and kept.
     */
    public int get_Count() {
		return get_InnerList().get_Count();
    }

    public int get_Count_ICollection() {
		return get_Count();
    }

    // Builds the result list lazily on first access by walking a fresh enumerator.
    private arrayList get_InnerList() {
		if (innerList != null)
			return innerList;
		innerList = new arrayList();
		// Uses the same credentials as GetEnumerator, but the SearchResult objects kept here are
		// separate from those any other enumerator returns.
		IEnumerator enumerator = new ResultsEnumerator(this, rootEntry.get_Username(), rootEntry.get_Password(),
				rootEntry.get_AuthenticationType());
		while (enumerator.MoveNext_IEnumerator())
			innerList.Add(enumerator.get_Current_IEnumerator());
		return innerList;
    }

    public int get_Handle() {
		if (disposed)
			throw new ObjectDisposedException(super.GetType().get_Name());
		return handle;
    }

    public SearchResult get_Item(int index) {
		return (SearchResult) get_InnerList().get_Item(index);
    }

    public String[] get_PropertiesLoaded() {
		return properties;
    }

    public boolean Contains(SearchResult result) {
		return get_InnerList().Contains(result);
    }

    /**
     * Wraps the typed array so the list's array-based CopyTo can fill it starting at index.
     */
    public void CopyTo(SearchResult[] results, int index) {
		get_InnerList().CopyTo(new array(results), index);
    }

    public void Dispose() {
		Dispose(true);
		GC.SuppressFinalize(this);
    }

    public void Dispose_IDisposable() {
		Dispose();
    }

    protected void Dispose(boolean disposing) {
    }

    public void Finalize() {
    }

    /**
     * Each call starts a new enumerator before the first entry that converts entries again,
     * independent of the cached list.
     */
    public IEnumerator GetEnumerator() {
		return new ResultsEnumerator(this, rootEntry.get_Username(), rootEntry.get_Password(),
				rootEntry.get_AuthenticationType());
    }

    public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
    }

    public void CopyTo_ICollection(array arr, int index) {
		get_InnerList().CopyTo(arr, index);
    }

    public int IndexOf(SearchResult result) {
		return get_InnerList().IndexOf(result);
    }

    public boolean get_IsSynchronized_ICollection() {
		return false;
    }

    /**
     * The collection itself serves as the lock object; IsSynchronized reports false, so callers
     * must lock it themselves.
     */
    public Object get_SyncRoot_ICollection() {
		return this;
    }

    /**
     * Reads the owner's arraylist by index: MoveNext advances, and get_Current converts the entry
     * at the current index once and caches it until the next move.
     */
    public static class ResultsEnumerator extends Objectpeer implements IEnumerator
    {
		public static final String AN_iNET = "system.directoryservices";
		private SearchResult currentResult;
		private boolean eof;
		private boolean initialize;
		private SearchResultCollection results;
		private NetworkCredential parentCredentials;
		private AuthenticationTypes parentAuthenticationType = new AuthenticationTypes();
		/**
		 * Is -1 before the first MoveNext and equals the list count once the end is passed.
		 */
		private int currentindx;

		public ResultsEnumerator() {}

		public ResultsEnumerator(SearchResultCollection results, String parentUserName, String parentPassword,
				AuthenticationTypes parentAuthenticationType) {
			// Credentials are only built when both user name and password are present; otherwise
			// parentCredentials stays null and is passed as such to each SearchResult.
			if (parentUserName != null && parentPassword != null)
				parentCredentials = new NetworkCredential(parentUserName, parentPassword);
			this.parentAuthenticationType = parentAuthenticationType;
			this.results = results;
			initialize = false;
			currentindx = -1;
		}

		// Converts the LDAP attributes at the current position into a SearchResult.
		public SearchResult GetCurrentResult() {
			SearchResult cResult = new SearchResult(parentCredentials, parentAuthenticationType);
			try {
				Attributes attrs = (Attributes) results.arraylist.get_Item(currentindx);
				NamingEnumeration enums = attrs.getAll();
				new arrayList();
				// Each attribute becomes one property keyed by its ID, with its values copied in
				// order; e.g. an attribute with two values yields a two-element array.
				while (enums.hasMoreElements()) {
					Attribute attr = (Attribute) enums.next();
					Object[] objs = new Object[attr.size()];
					for (int t = 0; t < attr.size(); t++)
						objs[t] = attr.get(t);
					cResult.get_Properties().Add(attr.getID(), new ResultPropertyValueCollection(objs));
				}
				return cResult;
			} catch (Exception e) {
				throw new SystemException(e.getMessage());
			}
		}

		public boolean MoveNext() {
			// Once the end has been reached this returns false on every call until Reset.
			if (eof)
				return false;
			currentindx++;
			// Dropping the cached result makes get_Current convert the entry at the new position.
			currentResult = null;
			if (currentindx < results.arraylist.get_Count()) {
				initialize = true;
				return true;
			}
			eof = true;
			return false;
		}

		public boolean MoveNext_IEnumerator() {
			return MoveNext();
		}

		/**
		 * Returns to the state before the first MoveNext, so get_Current throws until MoveNext
		 * succeeds again.
		 */
		public void Reset() {
			eof = false;
			initialize = false;
			currentindx = -1;
		}

		public void Reset_IEnumerator() {
			Reset();
		}

		public Object get_Current_IEnumerator() {
			return get_Current();
		}

		public SearchResult get_Current() {
			// Valid only between a successful MoveNext and the end; before the first move or after
			// the last it throws.
			if (initialize && !eof) {
				if (currentResult != null)
					return currentResult;
				currentResult = GetCurrentResult();
				return currentResult;
			}
			throw new InvalidOperationException("DSNoCurrentEntry");
		}
    }
}
