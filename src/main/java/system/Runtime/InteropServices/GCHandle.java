/*
 * Wraps an int handle that NativeClass issues for a Java object, with 0 meaning "no handle". Alloc
 * asks NativeClass for a handle of a given GCHandleType, and Normal is used when no type is given.
 * get_Target, set_Target and AddrOfPinnedObject all resolve the object through that handle. Free
 * releases it and resets the field to 0, so get_IsAllocated turns false.
 */
package system.Runtime.InteropServices;

import Caldetra.PInvoke.NativeClass;

import system.IntPtr;
import system.InvalidOperationException;
import system.Objectpeer;

public class GCHandle extends Objectpeer {
    public static final String AN_iNET = "mscorlib";
	    private int handle;

	    public GCHandle() {
	        this.handle = 0;
	    }

	    private GCHandle(IntPtr h) {
	        // The handle is narrowed to an int through IntPtr's Int32 conversion, so only values
	        // that fit in an int round-trip through op_Explicit_IntPtr.
	        this.handle = IntPtr.op_Explicit_Int32(h);
	    }

	    private GCHandle(Object obj) {
	        this(obj, GCHandleType.Normal);
	    }

	    private GCHandle(Object value, GCHandleType type) {
	        // Passes 0 as the existing handle, which requests a new one, and passes the enum's raw
	        // value__ narrowed to int, for example 3 for Pinned.
	        handle = NativeClass.getTargetHandle(value, 0, (int) type.value__);
	    }

	    public IntPtr AddrOfPinnedObject() {
	        long tmp = NativeClass.getAddrOfPinnedObject(handle);
	        IntPtr res = new IntPtr(tmp);
	        // A zero address from native code is treated as "not pinned", and it throws even
	        // though res has already been built.
	        if (tmp == 0)
	            throw new InvalidOperationException("The handle is not of Pinned type");
	        return res;
	    }

	    public static GCHandle Alloc(Object value) {
	        return new GCHandle(value);
	    }

	    public static GCHandle Alloc(Object value, GCHandleType type) {
	        return new GCHandle(value, type);
	    }

	    public void Free() {
	        NativeClass.freeHandle(handle);
	        // Resetting to 0 keeps get_IsAllocated in step with the native side after the release.
	        this.handle = 0;
	    }

	    public boolean get_IsAllocated() {
	        return handle != 0;
	    }

	    public static GCHandle op_Explicit_GCHandle(IntPtr value) {
	        return new GCHandle(value);
	    }

	    public static IntPtr op_Explicit_IntPtr(GCHandle value) {
	        return IntPtr.op_Explicit_IntPtr(value.handle);
	    }

	    public Object get_Target() {
	        return NativeClass.getTarget(this.handle);
	    }

	    public void set_Target(Object value) {
	    	// Passes the current handle with type -1 and stores whatever handle comes back, so the
	    	// field may change value after a retarget.
	    	this.handle = NativeClass.getTargetHandle(value, this.handle, -1);
	    }
}
