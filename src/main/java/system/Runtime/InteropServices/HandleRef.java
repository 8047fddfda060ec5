/*
 * Value type that pairs an arbitrary wrapper object with an IntPtr handle, both fixed at
 * construction because there are no setters.
 */
package system.Runtime.InteropServices;

import system.IntPtr;
import system.ValueType;

public class HandleRef extends ValueType {
	 public static final String AN_iNET = "mscorlib";
	 	/**
	 	 * The fields are package-private, and the no-argument constructor leaves both of them
	 	 * null.
	 	 */
	 	Object wrapper;
	    IntPtr handle;
	    
	    public HandleRef()
	    {
	    	
	    }

	    public HandleRef(Object wrapper, IntPtr handle) {
	        this.wrapper = wrapper;
	        this.handle = handle;
	    }

	    public Object get_Wrapper() {
	        return wrapper;
	    }

	    public IntPtr get_Handle() {
	        return handle;
	    }

	    /**
	     * Returns the handle field only, dropping the wrapper; a null value argument throws
	     * NullPointerException.
	     */
	    public static IntPtr op_Explicit_IntPtr(HandleRef value) {
	        return value.handle;
	    }
}
