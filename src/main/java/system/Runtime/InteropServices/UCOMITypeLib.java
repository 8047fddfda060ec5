/*
 * Declares access to a type library: count its type infos, fetch one by index or Guid, read
 * library attributes, documentation and a UCOMITypeComp, and look names up. Outputs mostly travel
 * through ByrefPtr slots.
 */
package system.Runtime.InteropServices;

import system.Guid;
import system.IntPtr;

import utils.ByrefPtr;

public interface UCOMITypeLib {

	static final String AN_iNET = "mscorlib";

	/**
	 * Along with IsName_UCOMITypeLib, this is one of only two methods here that return their
	 * answer directly instead of through a ByrefPtr.
	 */
	int GetTypeInfoCount_UCOMITypeLib();

	void GetTypeInfo_UCOMITypeLib(int index, UCOMITypeInfo ppTInfo, ByrefPtr result);

	void GetTypeInfoType_UCOMITypeLib(int index, TYPEKIND pTKind, ByrefPtr result);

	void GetTypeInfoOfGuid_UCOMITypeLib(Guid guid, ByrefPtr result, UCOMITypeInfo ppTInfo, ByrefPtr result2);

	void GetLibAttr_UCOMITypeLib(IntPtr ppTLibAttr, ByrefPtr result);

	void GetTypeComp_UCOMITypeLib(UCOMITypeComp ppTComp, ByrefPtr result);

	void GetDocumentation_UCOMITypeLib(int index, String strName, ByrefPtr pBstrName, String strDocString, ByrefPtr pBstrDocString, int dwHelpContext, ByrefPtr pBstrHelpFile, String strHelpFile, ByrefPtr result);

	boolean IsName_UCOMITypeLib(String szNameBuf, int lHashVal);

	void FindName_UCOMITypeLib(String szNameBuf, int lHashVal, UCOMITypeInfo[] ppTInfo, int[] rgMemId, short pcFound, ByrefPtr result);

	void ReleaseTLibAttr_UCOMITypeLib(IntPtr pTLibAttr);
}
