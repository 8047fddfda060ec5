/*
 * Declares name binding against type information: each call takes a name with its int hash value
 * and hands outputs back through ByrefPtr parameters that sit beside typed ones.
 */
package system.Runtime.InteropServices;

import utils.ByrefPtr;

public interface UCOMITypeComp {

	static final String AN_iNET = "mscorlib";

	void Bind_UCOMITypeComp(String szName, int lHashVal, short wFlags, UCOMITypeInfo ppTInfo, ByrefPtr pDescKind, DESCKIND pDescKind2, ByrefPtr pBindPtr, BINDPTR pBindPtr2, ByrefPtr result);

	void BindType_UCOMITypeComp(String szName, int lHashVal, UCOMITypeInfo ppTInfo, ByrefPtr ppTComp, UCOMITypeComp pTComp, ByrefPtr result);
}
