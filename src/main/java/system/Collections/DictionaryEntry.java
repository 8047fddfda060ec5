package system.Collections;

import system.ArgumentNullException;
import system.ValueType;

/**
 * Defines a dictionary key/value pair that can be set or retrieved
 */
public class DictionaryEntry extends ValueType  {
	public static final String AN_iNET = "mscorlib";
	
	//*** Instance Methods
	
	// Properties
	
	/**
	* Key
	*/
	public  Object Key;
	/**
	* Key
	*/
	public  void set_Key(Object value) {
		// Null keys are rejected here as in the two-argument constructor; Value has no such check.
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		Key = value;
	}
	public  Object get_Key() {
		return Key;
	}
	/**
	* Value
	*/
	public  Object Value;
	/**
	* Value
	*/
	public  void set_Value(Object value) {
		Value = value;
	}
	public  Object get_Value() {
		return Value;
	}
	//*** Constructors
	
	/**
	* Constructs an empty Dictionary key/value pair
	*/
	public DictionaryEntry() {
	}

	/**
	* Constructs a Dictionary key/value pair with the given key and value, where
	* the key may not be null
	*/
	public DictionaryEntry(Object key,
	Object value) {
		// Only the key is checked; a null value is stored as given.
		if (key == null) {
			throw new ArgumentNullException("key");
		}
		Key = key;
		Value = value;
	}
}
