/*
 * Walks a dictionary through its key collection and looks up each value only when asked, so each
 * entry pairs the current key with the value the dictionary holds at the moment of reading.
 * MoveNext and Reset drive the key enumerator directly. get_Key reads that enumerator's current
 * key, and get_Value indexes the dictionary with it. get_Entry and get_Current build a fresh
 * DictionaryEntry from both, and the interface-suffixed methods only forward to these.
 */
package system.Runtime.Remoting.Channels.Http;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Objectpeer;

public class DictionaryEnumeratorByKeys extends Objectpeer implements
		IDictionaryEnumerator,
		IEnumerator {

	public DictionaryEnumeratorByKeys(IDictionary properties) {
		_properties = properties;

		_keyEnum = properties.get_Keys_IDictionary()
				.GetEnumerator_IEnumerable();
	}

	public final boolean MoveNext() {
		return _keyEnum.MoveNext_IEnumerator();
	}

	final public boolean MoveNext_IEnumerator() {
		return this.MoveNext();
	}

	public final void Reset() {
		_keyEnum.Reset_IEnumerator();
	}

	final public void Reset_IEnumerator() {
		this.Reset();
	}

	public final Object get_Current() {
		return this.get_Entry();
	}

	final public Object get_Current_IEnumerator() {
		return this.get_Current();
	}

	public final DictionaryEntry get_Entry() {
		return new DictionaryEntry(this.get_Key(), this.get_Value());
	}

	final public DictionaryEntry get_Entry_IDictionaryEnumerator() {
		return this.get_Entry();
	}

	public final Object get_Key() {
		return _keyEnum.get_Current_IEnumerator();
	}

	final public Object get_Key_IDictionaryEnumerator() {
		return this.get_Key();
	}

	public final Object get_Value() {
		return _properties.get_Item_IDictionary(this.get_Key());
	}

	final public Object get_Value_IDictionaryEnumerator() {
		return this.get_Value();
	}

	private IDictionary _properties;

	private IEnumerator _keyEnum;

	public static final String AN_iNET = "system.runtime.remoting";
}
