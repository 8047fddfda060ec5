/*
 * Adapter that reaches COM objects in-process through NativeClz calls instead of streams,
 * overriding the stream-based invoke and skipAll. Each native call signals failure by returning
 * null, 0 or false, and then NativeClz.getLastError is passed through checkError; a last error of
 * 0 means no exception and the raw result is returned.
 */
package Caldetra.comClient;

import Caldetra.comm.NativeClz;

import java.util.Vector;

/**
 * Adapter that reaches the COM objects in-process through native calls
 */
public class DirectAdapter extends CommClient {
	public DirectAdapter(ServerInfo svrInfo) {
		super(svrInfo);
		// The shutdown hook added by super already points at this object, and it will call this
		// class's disconnect.
		boolean ret = NativeClz.initialize(true);
		if (!ret) {
			COMException e = COMObject.checkError(NativeClz.getLastError());
			if (e != null) {
				throw e;
			}
		}
	}

	protected void disconnect() {
		// Replaces stream closing with releasing the native layer; it is what the shutdown hook
		// runs for this adapter.
		NativeClz.uninitialize();
	}

	public long createInstance(String clsID) {
		long dispPtr = 0;
		int errno = 0;

		if (clsID != null) {
			// This adapter's hashCode is passed with the class string on every getObject call.
			dispPtr = NativeClz.getObject(hashCode(), clsID);
			if(dispPtr == 0){
				COMException e = COMObject.checkError(NativeClz.getLastError());
				if (e != null) {
					throw e;
				}
			}
		} else {
			throw new COMException("clsID is null");
		}
		return dispPtr;
	}

	public Object invoke(long lpDisp, int dispID, short[] pInfo, Object[] pVal, short retValueType, short flag) {
		int errno = 0;
		Object ret = null;

		// Flag 3 calls a method, 4 reads a property, and 5 or 6 set one; any other flag returns
		// null without a native call.
		switch (flag) {
			case 3 : {
				ret = NativeClz.invokeMethod(lpDisp, dispID, pInfo, pVal, retValueType);
				if(ret == null){
					COMException e = COMObject.checkError(NativeClz.getLastError());
					if (e != null) {
						throw e;
					}
				}
			}
			break;
			
			case 4 : {
				ret = NativeClz.getProperty(lpDisp, dispID, pInfo, pVal, retValueType);
				if(ret == null){
					COMException e = COMObject.checkError(NativeClz.getLastError());
					if (e != null) {
						throw e;
					}
				}
			}
			break;
			
			case 5 :
			case 6 : {
				if (retValueType != 0) {
					errno = 1003;
				}
				// Only the first type code and value are sent, so pInfo and pVal must each hold at
				// least one entry.
				boolean bSucessful = NativeClz.setProperty(lpDisp, dispID, pInfo[0], pVal[0]);
				if (!bSucessful) {
					COMException e = COMObject.checkError(NativeClz.getLastError());
					if (e != null) {
						throw e;
					}
				}
			}
			break;
		}
		return ret;
	}
	
	public Vector skipAll(long lpUnk){
		// The whole collection comes back in one native call.
		Vector objs = NativeClz.skipAll(lpUnk);
		if(objs == null){
			COMException e = COMObject.checkError(NativeClz.getLastError());
			if (e != null) {
				throw e;
			}
		}
		return objs;
	}
}
