/*
 * Enumerator contract over connection points. Next, Skip and Reset return int; Next takes a
 * caller-supplied array; Clone hands back through ByrefPtr.
 */
package system.Runtime.InteropServices;

import utils.ByrefPtr;

public interface UCOMIEnumConnectionPoints {
	
	static final String AN_iNET = "mscorlib";
	
	// methods
	int Next_UCOMIEnumConnectionPoints(int any, UCOMIConnectionPoint[] any1, int any2, ByrefPtr result);
	
	int Skip_UCOMIEnumConnectionPoints(int any);
	
	int Reset_UCOMIEnumConnectionPoints();
	
	void Clone_UCOMIEnumConnectionPoints(UCOMIEnumConnectionPoints any, ByrefPtr result);
}
