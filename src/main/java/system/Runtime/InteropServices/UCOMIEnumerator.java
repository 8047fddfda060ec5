/*
 * Enumerator contract with the MoveNext, Current and Reset operations.
 */
package system.Runtime.InteropServices;

public interface UCOMIEnumerator {

	static final String AN_iNET = "mscorlib";
	
	// methods
	boolean MoveNext_UCOMIEnumerator();
	
	Object get_Current_UCOMIEnumerator();
	
	void Reset_UCOMIEnumerator();
	
}
