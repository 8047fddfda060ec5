/*
 * Declares a keyed collection with get and set by key, key and value views as ICollection,
 * read-only and fixed-size flags, and add, clear, contains and remove. Its enumerator is an
 * IDictionaryEnumerator, which yields DictionaryEntry pairs.
 */
package system.Collections;

import system.ArgumentException;
import system.ArgumentNullException;
import system.NotSupportedException;

/**
 * Represents a generic collection of key/value pairs
 */
public interface IDictionary extends ICollection, IEnumerable {
	public static final String AN_iNET = "mscorlib";

	// Properties

	Object get_Item_IDictionary(Object key);

	void set_Item_IDictionary(Object key, Object value);
	
	ICollection get_Keys_IDictionary();
	
	ICollection get_Values_IDictionary();

	boolean get_IsReadOnly_IDictionary();

	boolean get_IsFixedSize_IDictionary();

	// Methods

	void Add_IDictionary(Object key,
			Object value) throws NotSupportedException,
			ArgumentException;

	void Clear_IDictionary();
	
	/**
	 * Declares ArgumentNullException, so implementations may reject a null key here.
	 */
	boolean Contains_IDictionary(Object key) throws ArgumentNullException;
	 
	
	IDictionaryEnumerator GetEnumerator_IDictionary();
 
	
	void Remove_IDictionary(Object key) throws NotSupportedException,
			ArgumentException;
}
