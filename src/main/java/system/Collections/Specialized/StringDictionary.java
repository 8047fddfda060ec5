package system.Collections.Specialized;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.NullReferenceException;
import system.Objectpeer;
import system.array;

/**
* Implements a string dictionary using a hashtable. Keys are stored and
* looked up in a case insensitive way.
*/
public class StringDictionary  extends Objectpeer implements IEnumerable
{

	public static final String AN_iNET = "system";
	private hashtable contents;

	public StringDictionary() {
		super();
		contents = new hashtable();
	}

	/**
	 * Adds an entry to the StringDictionary.  The entry is added using the
	 * lowercase equivalent of key.
	 */

	public void Add(String key, String value) {
		// Keys are lowercased on add, lookup, remove and set so that "Path" and "PATH" reach the
		// same entry. String.toLowerCase() uses the default locale, and a null key throws
		// NullPointerException.
		contents.Add(key.toLowerCase(), value);
	}

	/**
	 * Removes all entries from the StringDictionary.
	 */
	public void Clear() {
		contents.Clear();
	}

	/**
	 * Indicates if key is contained in the StringDictionary.  Matches using
	 * the lowercase equivalent of key.
	 */
	public boolean ContainsKey(String key) {
		return contents.ContainsKey(key.toLowerCase());
	}

	/**
	 * Indicates if value is contained in the StringDictionary.
	 */
	public boolean ContainsValue(String value) {
		// Values are compared exactly as stored, with no case folding.
		return contents.ContainsValue(value);
	}

	public void CopyTo(array arr, int index) {
		contents.CopyTo(arr, index);
	}

	public IEnumerator GetEnumerator() {
		return contents.GetEnumerator();
	}
	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	/**
	 * Removes the entry with the corresponding key from the StringDictionary.  
	 * Locates the entry by the lowercase equivalent of key.
	 */
	public void Remove(String key) {
		contents.Remove(key.toLowerCase());
	}

	public int get_Count(){
		return contents.get_Count();
	}
	public boolean get_IsSynchronized(){
		return contents.get_IsSynchronized();
	}

    /**
     * Retrieves the value corrospoding to key.
     */
 
    public String get_Item(String key) {
    
        // Only this method checks for null and throws NullReferenceException; the others fail
        // inside toLowerCase instead.
        if (key == null) {
            throw new NullReferenceException("Object reference not set to an instance of an object");
        }
        return(String) contents.get_Item(key.toLowerCase());
    }


	/**
	 * Keys come back in their stored lowercase form, not as they were added.
	 */
	public ICollection get_Keys(){
		return contents.get_Keys();
	}
	public Object get_SyncRoot(){
		return contents.get_SyncRoot();
	}
	public ICollection get_Values(){
		return contents.get_Values();
	}

    /**
     * Sets the value corresponding to key.
     */
	public void set_Item(String key, String value) {
		contents.set_Item(key.toLowerCase(), value);
	}



}
