/*
 * Calls a native library function by name through NativeClass.BeginInvoken while making
 * by-reference arguments work. Before the call each ByrefPtr in the argument array is replaced in
 * place by a RefPtr, and its position is recorded; after the call each RefPtr's value is copied
 * back into the original ByrefPtr. The caller's argument array is left holding RefPtr objects.
 */
package Caldetra.PInvoke;

import utils.ByrefPtr;

/**
 * Class that invokes native methods
 */
public class TypeLib
{
	/**
	 * Invoke native method
	 *
	 * @param assemblyName	the library holding the function
	 * @param methodName	the function name
	 * @param cls			Arguments of native function
	 * @param returntype	The type of return value of native function
	 * @param flags			Invocation flags
	 *
	 * @return The return value of native function that defined by return value type
	 */
	public static Object invoke(String assemblyName, String methodName,
								Object[] cls, String returntype, int flags){
		Object retVal = null;
		short[] refArray = null;
		int index = 0;
		ByrefPtr[] objStub = null;

		if (cls != null) {
			// refArray and objStub are filled from index 0 with no gaps. For args {5, p, "x", q},
			// where p and q are ByrefPtr, objStub = {p, q}, refArray = {1, 3} and index ends at 2.
			refArray = new short[cls.length];
			objStub = new ByrefPtr[cls.length];
			
			for(int i = 0; i < cls.length; ++i){
				if(cls[i] instanceof ByrefPtr){
					objStub[index] = (ByrefPtr)cls[i];
					cls[i] = new RefPtr(objStub[index]);
					refArray[index] = (short)i;
					++index;
				}
			}
		}

		retVal = NativeClass.BeginInvoken(methodName, assemblyName, cls, returntype, flags);
		
		// copy the by-reference results back into the caller's ByrefPtr objects
		while (index != 0) {
			try {
				RefPtr ref = (RefPtr)cls[refArray[--index]];
				if (ref.type >= 7) {
					objStub[index].obj = ref.obj;
				} else {
					objStub[index].value = ref.getPrimitiveValue();
				}
			} catch (ClassCastException e) {}
		}

		return retVal;
	}
}
