/*
 * Client-side proxy for one COM dispatch object, identified by the pointer lpDisp and reached
 * through the process-wide adapter from CommBuilder. getProperty, setProperty and invoke all send
 * the same request through the adapter and differ only in the flag they pass (4, 5 and 3). Error
 * codes coming back are turned into exceptions by the static checkError, which the adapters also
 * use. A small key/value store lets callers attach their own data to the proxy.
 */
package Caldetra.comClient;

import java.io.IOException;
import java.util.Properties;

/**
 * COMObject represents the mirror of COM server object, so that the Java
 * client can invoke its methods and properties.
 */
public class COMObject implements IUnknown, IDispatch {

	/**
	 * Shared with every other COMObject and Enumerator, since CommBuilder returns one cached
	 * adapter.
	 */
	private CommClient adapter;
	private String clsID;

	/**
	 * Key/value store of this object, filled through put and read through get.
	 */
	Properties data = null;

	/**
	 * represent the IDispatch interface pointer of server object.
	 */
	public long lpDisp;

	/**
	 * Constructor of COMObject. This constructor with a specific COM name argument.
	 *
	 * @param CLSID "String" The Manifest String of the COM object
	 */
	public COMObject(String CLSID) {
		// Any failure to build the adapter, checked or not, is rethrown as a COMException with
		// only the original message.
		this.clsID = CLSID;
		try {
			adapter = CommBuilder.createComm();
		} catch (IOException e) {
			throw new COMException(e.getMessage());
		} catch (Exception e) {
			throw new COMException(e.getMessage());
		}
		// createInstance may throw a COMException mapped by checkError; on the direct adapter a
		// zero pointer comes back only when the native error code is 0.
		lpDisp = adapter.createInstance(CLSID);
	}

	/**
	 * Wraps a pointer that already exists without creating anything on the server;
	 * CommClient.readRefParam uses it for IDispatch pointers returned by reference.
	 */
	public COMObject(long _lpDisp) {
		this.lpDisp = _lpDisp;
		this.clsID = null;
		try {
			adapter = CommBuilder.createComm();
		} catch (IOException e) {
			throw new COMException(e.getMessage());
		} catch (Exception e) {
			throw new COMException(e.getMessage());
		}
	}
	
	/**
	 * Shares the source's pointer and adapter without going through CommBuilder.
	 */
	public COMObject(COMObject obj) {
		this.lpDisp = obj.lpDisp;
		this.adapter = obj.adapter;
	}

	/**
	 * <code>getProperty</code>, along with setProperty, is a native invocation
	 * method to put and get the property of COM server.
	 * @param dispID           dispatch ID of the property the user want to obtain.
	 *                         
	 * @throws Caldetra.comClient.COMException
	 * @return the value of the property
	 */
	public Object getProperty(int dispID, short[] pInfo, Object[] pVal,
		short retValueType) {
		// pInfo and pVal are read in parallel, one type code per value, so pVal needs at least
		// pInfo.length entries.
		return adapter
			.invoke(lpDisp, dispID, pInfo, pVal, retValueType, (short)4);
	}

	/**
	 * <code>setProperty</code>, along with getProperty, is a native invocation
	 * method to put and get the property of COM server.
	 *
	 * @throws Caldetra.comClient.COMException
	 */
	public void setProperty(int dispID, short[] pInfo, Object[] pVal,
		short retValueType) {
		adapter.invoke(lpDisp, dispID, pInfo, pVal, retValueType, (short)5);
	}

	/**
	 * <code>invoke</code> is the other native invocation method besides getProperty
	 * and setProperty, it is used to call the method of COM server.
	 *
	 * @throws Caldetra.comClient.COMException
	 */
	public Object invoke(int dispID, short[] pInfo, Object[] pVal,
		short retValueType) {
		// DISPID_NEWENUM: fetch the enumerator pointer and wrap it
		if (retValueType == 0x4001 && dispID == -4) {
			// The enumerator pointer is fetched with the property flag 4, and the result must be a
			// Long for the cast that follows.
			Object obj = adapter.invoke(lpDisp, dispID, pInfo, pVal,
				retValueType, (short)4);
			obj = new Enumerator((Long)obj);
			return obj;
		}
		return adapter.invoke(lpDisp, dispID, pInfo, pVal, retValueType, (short)3);
	}

	/**
	 * checkError maps an error number to a COMException.
	 * null return means no error.
	 */
	public static COMException checkError(int errno) {
		// Returns null for 0 and a COMException carrying the code otherwise; for example
		// checkError(1003) gives the return-type message with getError() == 1003, and any code not
		// listed, negative ones included, gives "Unknown error".
		COMException e = null;

		switch (errno) {
			case 0 :
				break;
			case 1 :
				e = new COMException("Invalid user name", errno);
				break;
			case 2 :
				e = new COMException("Invalid password", errno);
				break;
			case 3 :
				e = new COMException(
					"IOException occured at server endpoint",
					errno);
				break;
			case 0x0004 :
				e = new COMException(
					"The class string was improperly formatted",
					errno);
				break;
			case 0x0005 :
				e = new COMException(
					"The CLSID corresponding to the class string was not found in the registry",
					errno);
				break;
			case 0x0006 :
				e = new COMException(
					"A specified class is not registered in the registration database",
					errno);
				break;
			case 0x0007 :
				e = new COMException(
					"This class cannot be created as part of an aggregate",
					errno);
				break;
			case 0x0008 :
				e = new COMException(
					"The specified class does not implement the requested interface",
					errno);
				break;
			case 0x0009 :
				e = new COMException(
					"The number of elements provided by client is different from the number of arguments accepted by the method or property.",
					errno);
				break;
			case 0x000A :
				e = new COMException(
					"One of the arguments is not a valid variant type.",
					errno);
				break;
			case 0x000B :
				e = new COMException(
					"The requested member does not exist, or the call to Invoke tried to set the value of a read-only property.",
					errno);
				break;
			case 0x000C :
				e = new COMException(
					"One of the parameter does not correspond to a parameter on the method",
					errno);
				break;
			case 0x000D :
				e = new COMException(
					"One or more of the arguments could not be coerced",
					errno);
				break;
			case 0x000E :
				e = new COMException(
					"The interface identifier passed in is a unknown interface",
					errno);
				break;
			case 0x000F :
				e = new COMException("A required parameter was omitted.", errno);
				break;
			case 0x0010 :
				e = new COMException(
					"The COM object raise a exception internally",
					errno);
				break;
			case 1000 :
				e = new COMException(
					"The parameter of lpDispatch is not a valid pointer",
					errno);
				break;
			case 1001 :
				e = new COMException("The parameter resolve failed", errno);
				break;
			case 1002 :
				e = new COMException(
					"Out of memory in server endpoint",
					errno);
				break;
			case 1003 :
				e = new COMException(
					"The speicified return type not expected",
					errno);
				break;
			case 1004 :
				e = new COMException(
					"Unsupported manipulation or type, please visit www.vendor.example to report the detailed information for further service",
					errno);
				break;
			case 1005 :
				e = new COMException("Unknown data type", errno);
				break;
			case 1006 :
				e = new COMException(
					"Error occured when initlialize the native server",
					errno);
				break;
			case 1007 :
				e = new COMException(
					"Failed to interact with Jave Native Interface",
					errno);
				break;
			default :
				e = new COMException("Unknown error", errno);
				break;
		}
		return e;
	}

	/**
	 * put a pair of data into the <code>data</code>
	 * @param k key.
	 * @param v value.
	 */
	public boolean put(Object k,Object v){
		// The store is created on the first put, so get returns null until something has been put.
		if(data == null){
			data = new Properties();
		}
		// Properties is a Hashtable, so a null key or value throws NullPointerException; otherwise
		// put always returns true.
		data.put(k,v);
		return true;
	}
	/**
	 * Return the value to which the key is mapped. Returns 
	 * <tt>null</tt> if key is absent.
	 *
	 * @param k key.
	 * @return the value to which the key is mapped. Returns 
	 * <tt>null</tt> if key is absent.
	 */
	public Object get(Object k){
		if(data == null){
			return null;
		}
		return data.get(k);
	}

	/**
	 * Returns IUnknown of current object
	 */
	public IUnknown getIUnknown() {
		return this;
	}

	/**
	 * Returns IDispatch of current object
	 */
	public IDispatch getIDispatch() {
		return this;
	}

	/**
	 * This method is for COM object reference count maintaining,
	 * since JavaVM will automatically maintain the reference count of 
	 * the Java object. This method will not make any sense in common 
	 * cases. Thus we just return 0 in this method.
	 */
	public int AddRef() {
		return 0;
	}

	/**
	 * This method is for COM object reference count maintaining,
	 * since JavaVM will automatically maintain the reference count of 
	 * the Java object. This method will not make any sense in common 
	 * cases. Thus we just return 0 in this method.
	 */
	public int Release() {
		return 0;
	}

	public static COMObject getActiveObject(String ProgID) {
		// Creates a fresh object from an empty class string through the adapter's createInstance,
		// the same path as the CLSID constructor.
		return new COMObject("");
	}

}
