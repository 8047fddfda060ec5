/*
 * Enumerator contract over monikers. Next, Skip and Reset return int; Next takes a caller-supplied
 * array; Clone uses ByrefPtr.
 */
package system.Runtime.InteropServices;

import utils.ByrefPtr;

public interface UCOMIEnumMoniker {
	
	static final String AN_iNET = "mscorlib";
	
	// methods
	int Next_UCOMIEnumMoniker(int any, UCOMIMoniker[] monikers, int any2, ByrefPtr result);
	
	int Skip_UCOMIEnumMoniker(int any);
	
	int Reset_UCOMIEnumMoniker();
	
	void Clone_UCOMIEnumMoniker(UCOMIEnumMoniker any, ByrefPtr result);
}
