/*
 * Declares queries over one type description: its attributes, function and variable descriptors,
 * member names, implemented types, documentation, DLL entries, instance creation and containing
 * type library. Most methods return void and deliver outputs through ByrefPtr slots, and several
 * list a typed parameter next to a ByrefPtr for the same value.
 */
package system.Runtime.InteropServices;

import system.Guid;
import system.IntPtr;

import utils.ByrefPtr;

public interface UCOMITypeInfo {

	static final String AN_iNET = "mscorlib";

	/**
	 * The IntPtr received here has the same type that ReleaseTypeAttr_UCOMITypeInfo takes, and
	 * GetFuncDesc and GetVarDesc line up with their Release methods the same way.
	 */
	void GetTypeAttr_UCOMITypeInfo(IntPtr ppTypeAttr, ByrefPtr result);

	void GetTypeComp_UCOMITypeInfo(UCOMITypeComp ppTComp, ByrefPtr result);

	void GetFuncDesc_UCOMITypeInfo(int index, IntPtr ppFuncDesc, ByrefPtr result);

	void GetVarDesc_UCOMITypeInfo(int index, IntPtr ppVarDesc, ByrefPtr result);

	void GetNames_UCOMITypeInfo(int memid, String[] rgBstrNames, int cMaxNames, int pcNames, ByrefPtr result);

	void GetRefTypeOfImplType_UCOMITypeInfo(int index, int phRefType, ByrefPtr result);

	void GetImplTypeFlags_UCOMITypeInfo(int index, int pImplTypeFlags, ByrefPtr result);

	void GetIDsOfNames_UCOMITypeInfo(String[] rgszNames, int cNames, int[] pMemId);

	/**
	 * Besides pVarResult and puArgErr, this takes two more ByrefPtr result slots, and it takes
	 * exception details both as an Object and as an EXCEPINFO.
	 */
	void Invoke_UCOMITypeInfo(Object pvInstance, int memid, short wFlags, DISPPARAMS pDispParams, ByrefPtr pVarResult, Object pExcepInfo, ByrefPtr puArgErr, EXCEPINFO pExcepInfo2, ByrefPtr result, int cNames, ByrefPtr result2);

	void GetDocumentation_UCOMITypeInfo(int index, String strName, ByrefPtr pBstrName, String strDocString, ByrefPtr pBstrDocString, int dwHelpContext, ByrefPtr pBstrHelpFile, String strHelpFile, ByrefPtr result);

	void GetDllEntry_UCOMITypeInfo(int memid, INVOKEKIND invKind, String pBstrDllName, ByrefPtr pBstrName, String pBstrDllName2, ByrefPtr pBstrName2, short wOrdinal, ByrefPtr result);

	void GetRefTypeInfo_UCOMITypeInfo(int hRefType, UCOMITypeInfo ppTInfo, ByrefPtr result);

	void AddressOfMember_UCOMITypeInfo(int memid, INVOKEKIND invKind, IntPtr ppv, ByrefPtr result);

	void CreateInstance_UCOMITypeInfo(Object pUnkOuter, Guid riid, ByrefPtr ppvObj, Object pUnkOuter2, ByrefPtr result);

	void GetMops_UCOMITypeInfo(int memid, String pBstrMops, ByrefPtr result);

	void GetContainingTypeLib_UCOMITypeInfo(UCOMITypeLib ppTLib, ByrefPtr result, int pIndex, ByrefPtr result2);

	void ReleaseTypeAttr_UCOMITypeInfo(IntPtr pTypeAttr);

	void ReleaseFuncDesc_UCOMITypeInfo(IntPtr pFuncDesc);

	void ReleaseVarDesc_UCOMITypeInfo(IntPtr pVarDesc);
}
