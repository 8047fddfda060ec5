/*
 * Bind-context contract with operations to register and revoke bound objects, set and read bind
 * options, reach the running object table, and keep string-keyed object parameters. Every method
 * returns void; those that produce a value take a ByrefPtr parameter named result.
 */
package system.Runtime.InteropServices;

import utils.ByrefPtr;

public interface UCOMIBindCtx {

	static final String AN_iNET = "mscorlib";
	
	// methods
	void RegisterObjectBound_UCOMIBindCtx(Object any);
	
	void RevokeObjectBound_UCOMIBindCtx(Object any);
	
	void ReleaseBoundObjects_UCOMIBindCtx();
	
	void SetBindOptions_UCOMIBindCtx(BIND_OPTS any, ByrefPtr result);
	
	void GetBindOptions_UCOMIBindCtx(BIND_OPTS any, ByrefPtr result);
	
	void GetRunningObjectTable_UCOMIBindCtx(UCOMIRunningObjectTable any, ByrefPtr result);
	
	void RegisterObjectParam_UCOMIBindCtx(String any, Object any1);
	
	void GetObjectParam_UCOMIBindCtx(String any, Object any1, ByrefPtr result);
	
	void EnumObjectParam_UCOMIBindCtx(UCOMIEnumString any, ByrefPtr result);
	
	void RevokeObjectParam_UCOMIBindCtx(String any);
}
