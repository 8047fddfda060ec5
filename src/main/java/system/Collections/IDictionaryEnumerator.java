/*
 * Extends IEnumerator with accessors for the current entry, key and value, each declaring
 * InvalidOperationException.
 */
package system.Collections;

import system.InvalidOperationException;

public interface IDictionaryEnumerator extends IEnumerator {
	public static final String AN_iNET = "mscorlib";
	
	DictionaryEntry get_Entry_IDictionaryEnumerator()
			throws InvalidOperationException;
	
	Object get_Key_IDictionaryEnumerator() throws InvalidOperationException;
	
	Object get_Value_IDictionaryEnumerator() throws InvalidOperationException;
}
