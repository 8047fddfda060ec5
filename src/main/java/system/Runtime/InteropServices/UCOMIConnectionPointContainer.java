/*
 * Container contract that enumerates its connection points or finds one by Guid. Each method
 * returns void and takes ByrefPtr out-parameters.
 */
package system.Runtime.InteropServices;

import system.Guid;

import utils.ByrefPtr;

public interface UCOMIConnectionPointContainer {
	static final String AN_iNET = "mscorlib";
	
	// methods
	void EnumConnectionPoints_UCOMIConnectionPointContainer(UCOMIEnumConnectionPoints any, ByrefPtr result);
	
	void FindConnectionPoint_UCOMIConnectionPointContainer(Guid any, ByrefPtr ppCpOut, UCOMIConnectionPoint cp, ByrefPtr result);
}
