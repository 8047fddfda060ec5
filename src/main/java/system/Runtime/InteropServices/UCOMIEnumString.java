/*
 * Enumerator contract over strings. Next takes a caller-supplied String array, and Clone hands
 * back through ByrefPtr.
 */
package system.Runtime.InteropServices;

import utils.ByrefPtr;

public interface UCOMIEnumString {
	
	static final String AN_iNET = "mscorlib";
	
	// methods
	int Next_UCOMIEnumString(int any, String[] names, int any3, ByrefPtr result);
	
	int Skip_UCOMIEnumString(int any);
	
	int Reset_UCOMIEnumString();
	
	void Clone_UCOMIEnumString(UCOMIEnumString any, ByrefPtr result);
}
