/*
 * Declares a table of running objects identified by UCOMIMoniker: register, revoke, check, fetch,
 * record and read change times, and enumerate. Register, Revoke and NoteChangeTime share the int
 * dwRegister parameter, and outputs are written through ByrefPtr slots.
 */
package system.Runtime.InteropServices;

import utils.ByrefPtr;

public interface UCOMIRunningObjectTable {

	static final String AN_iNET = "mscorlib";

	void Register_UCOMIRunningObjectTable(int grfFlags, Object punkObject, UCOMIMoniker pmkObjectName, int dwRegister, ByrefPtr result);

	void Revoke_UCOMIRunningObjectTable(int dwRegister);

	void IsRunning_UCOMIRunningObjectTable(UCOMIMoniker pmkObjectName);

	void GetObject_UCOMIRunningObjectTable(UCOMIMoniker pmkObjectName, Object punkObject, ByrefPtr result);

	void NoteChangeTime_UCOMIRunningObjectTable(int dwRegister, FILETIME pfiletime, ByrefPtr result);

	void GetTimeOfLastChange_UCOMIRunningObjectTable(UCOMIMoniker pmkObjectName, FILETIME pfiletime, ByrefPtr result);

	void EnumRunning_UCOMIRunningObjectTable(UCOMIEnumMoniker ppenumMoniker, ByrefPtr result);
}
