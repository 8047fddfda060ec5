package Caldetra.comClient;

import Caldetra.comm.RefObject;
import Caldetra.comm.Variant;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import utils.ByrefPtr;

/**
 * Adapter between Java and COM
 */
public abstract class CommClient {
	protected ObjectOutputStream oos = null;

	protected ObjectInputStream ois = null;

	/**
	 * Base for the bridge adapters: invoke and skipAll serialize a request onto the object output
	 * stream and decode the reply from the input stream. A request is the flag byte, the dispatch
	 * pointer, dispID, the argument count, each argument as a Variant and the return type; the
	 * reply is an error code, the by-reference results in request order and the return value.
	 * Subclasses must open oos and ois. Each adapter registers a shutdown hook that runs
	 * disconnect.
	 */
	ServerInfo svrInfo;
	public CommClient(ServerInfo svrInfo) {
		this.svrInfo = svrInfo;
		// Every adapter instance adds its own hook; because disconnect is virtual, subclasses
		// change what runs at shutdown.
		Thread t = new finallyThread(this);
		Runtime.getRuntime().addShutdownHook(t);
	}

	public abstract long createInstance(String clsID);

	/**
	 * Throws COMException if no streams were opened, which is always the case for an adapter that
	 * does not set them up or that has already been disconnected.
	 */
	public Object invoke(long lpDisp, int dispID, short pInfo[], Object pVal[], short retValueType, short flag){
		if (oos == null || ois == null) {
			throw new COMException("Internal error, adatper is null");
		}

		Vector refObjs = new Vector();
		Object ret;
		// write
		try {
			// writeByte keeps only the low 8 bits of flag.
			oos.writeByte(flag);
			oos.writeLong(lpDisp);
			oos.writeInt(dispID);
			if(pInfo == null){
				oos.writeInt(0);
			} else {
				oos.writeInt(pInfo.length);
				for(int i = 0; i < pInfo.length; i++){
					// Variant.writeObject adds to refObjs the arguments whose results the server
					// will return, and their order here is the order the reply uses.
					Variant.writeObject(pInfo[i], pVal[i], oos, refObjs);
				}
			}
			oos.writeShort(retValueType);
			oos.flush();
			ret = null;
		} catch(java.io.IOException e){
			throw new COMException("Internal error: " + e.getMessage());
		}
		
		// read
		try {
			int errno = ois.readInt();
			COMException e = COMObject.checkError(errno);
			if(e != null){
				throw e;
			} else {
				int size = ois.readInt();
				// A reply whose by-reference count differs from what was sent is treated as a
				// broken stream rather than read further.
				if(size != refObjs.size()){
					throw new COMException("Internal error: communication error");
				}
				RefObject ref;
				for(int i = 0; i < size; i++){
					ref = (RefObject)refObjs.elementAt(i);
					readRefParam(ref, ois);
				}
				ret = Variant.readObject(null, ois);
			}
		} catch(java.io.IOException e){
			throw new COMException("Internal error: " + e.getMessage());
		}

		return ret;
	}

	public Vector skipAll(long lpUnk){
		if(oos == null || ois == null){
			throw new COMException("Internal error, adatper is null");
		}

		Vector v;
		// write
		try {
			// Request type 7 carries only the enumerator pointer; the reply is an error code
			// followed by a serialized Vector holding every element at once.
			oos.writeByte(7);
			oos.writeLong(lpUnk);
			oos.flush();
			v = null;
		} catch(java.io.IOException e){
			throw new COMException("Internal error: " + e.getMessage());
		}
		
		// read
		try {
			int errno = ois.readInt();
			COMException e = COMObject.checkError(errno);
			if(e != null){
				throw e;
			} else {
				v = (Vector)ois.readObject();
				if(v == null){
					throw new COMException("Unknown error occured");
				}
			}
		} catch(java.io.IOException e){
			throw new COMException("Internal error: " + e.getMessage());
		} catch(java.lang.ClassNotFoundException e){
			throw new COMException("Vector class not found");
		}

		return v;
	}

	/**
	 * The server echoes each argument's type first; a mismatch or an unknown type throws
	 * IllegalArgumentException and leaves the rest of the reply unread.
	 */
	protected void readRefParam(RefObject ref, ObjectInputStream ois) throws IOException {
		short type = ois.readShort();
		if(type != ref.type){
			throw new IllegalArgumentException("The client by-referenced type is differnt with server");
		}

		switch(type){
			// by-reference numeric and boolean types
			case 16386:
			case 16387:
			case 16388:
			case 16389:
			case 16395:
			case 16400:
			case 16401:
			case 16402:
			case 16403:
			case 16404:
			case 16405:
			{
				// All listed numeric and boolean types come back as one double and are written
				// into the caller's ByrefPtr.value.
				double v = ois.readDouble();
				ByrefPtr refObj = ref.refObj;
				refObj.value = v;
			}
				break;

			// by-reference IDispatch pointer
			case 16393:
			{
				// An IDispatch result comes back as a raw pointer and is wrapped in a new
				// COMObject proxy, not in an existing one.
				long lpDisp = ois.readLong();
				COMObject proxy = new COMObject(lpDisp);
				ByrefPtr refObj = ref.refObj;
				refObj.obj = proxy;
			}
				break;

			default:
				throw new IllegalArgumentException("Unsupport by-referenced type");
		}
	}
	
	/**
	 * Close errors are ignored, and the streams are cleared either way, so later calls fail with
	 * COMException.
	 */
	protected void disconnect() {
		try {
			if (oos != null) {
				oos.close();
			}
			if (ois != null) {
				ois.close();
			}
		} catch (Exception e) {
		}
		this.oos = null;
		this.ois = null;
	}

	static class finallyThread extends Thread {
		private final CommClient owner;

		finallyThread(CommClient owner) {
			this.owner = owner;
		}

		public void run() {
			owner.disconnect();
		}
	}
}
