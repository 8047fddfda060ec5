/*
 * Enumerator contract over CONNECTDATA entries. Next and Skip return int, Reset returns void, and
 * Clone uses ByrefPtr.
 */
package system.Runtime.InteropServices;

import utils.ByrefPtr;

public interface UCOMIEnumConnections {
	
	static final String AN_iNET = "mscorlib";
	
	// methods
	int Next_UCOMIEnumConnections(int any, CONNECTDATA[] connects, int any2, ByrefPtr result);
	
	int Skip_UCOMIEnumConnections(int any);
	
	void Reset_UCOMIEnumConnections();
	
	void Clone_UCOMIEnumConnections(UCOMIEnumConnections any, ByrefPtr result);
}
