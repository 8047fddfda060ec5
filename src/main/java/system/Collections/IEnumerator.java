/*
 * Declares a cursor that reads the current item, advances and resets; all three declare
 * InvalidOperationException.
 */
package system.Collections;

import system.InvalidOperationException;

public interface IEnumerator {
	public static final String AN_iNET = "mscorlib";
	
	Object get_Current_IEnumerator() throws InvalidOperationException;
	
	boolean MoveNext_IEnumerator() throws InvalidOperationException;

	void Reset_IEnumerator() throws InvalidOperationException;
}
