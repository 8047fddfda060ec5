/*
 * Connection-point contract for querying its interface Guid and container, advising, unadvising by
 * int, and enumerating connections. Every method returns void, and outputs use ByrefPtr
 * parameters.
 */
package system.Runtime.InteropServices;

import system.Guid;

import utils.ByrefPtr;

public interface UCOMIConnectionPoint {
	
	static final String AN_iNET = "mscorlib";
	
	// methods
	void GetConnectionInterface_UCOMIConnectionPoint(Guid any, ByrefPtr result);
	
	void GetConnectionPointContainer_UCOMIConnectionPoint(UCOMIConnectionPointContainer any, ByrefPtr result);
	
	void Advise_UCOMIConnectionPoint(Object any, int any1, ByrefPtr result);
	
	void Unadvise_UCOMIConnectionPoint(int any);
	
	void EnumConnections_UCOMIConnectionPoint(UCOMIEnumConnections any, ByrefPtr result);
}
