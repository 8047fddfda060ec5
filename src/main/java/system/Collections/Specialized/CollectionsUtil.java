/*
 * Static factories for a hashtable or SortedList whose keys compare without regard to case. They
 * use the default case-insensitive comparer and, for hashtables, the default case-insensitive hash
 * code provider as well.
 */
package system.Collections.Specialized;

import system.Collections.CaseInsensitiveComparer;
import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.IDictionary;
import system.Collections.SortedList;
import system.Collections.hashtable;
import system.Objectpeer;

public class CollectionsUtil extends Objectpeer {

	public static final String AN_iNET = "system";

	public CollectionsUtil() 
	{
		super();
	}

	/**
	 * The hash provider and comparer are passed as a pair, so keys that compare equal ignoring
	 * case also hash alike.
	 */
	public static hashtable CreateCaseInsensitiveHashtable() {
		return new hashtable(CaseInsensitiveHashCodeProvider.get_Default(),
				CaseInsensitiveComparer.get_Default());
	}

	public static hashtable CreateCaseInsensitiveHashtable(IDictionary d) {
		return new hashtable(d, CaseInsensitiveHashCodeProvider.get_Default(),
				CaseInsensitiveComparer.get_Default());
	}

	public static hashtable CreateCaseInsensitiveHashtable(int capacity) {
		return new hashtable(capacity,
				CaseInsensitiveHashCodeProvider.get_Default(),
				CaseInsensitiveComparer.get_Default());
	}

	public static SortedList CreateCaseInsensitiveSortedList() {
		return new SortedList(CaseInsensitiveComparer.get_Default());
	}

}
