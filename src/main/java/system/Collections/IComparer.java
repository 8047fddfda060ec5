/*
 * Declares a single comparison of two objects that yields an int.
 */
package system.Collections;

public interface IComparer {
	public static final String AN_iNET = "mscorlib";
	
	int Compare_IComparer(Object x,
			Object y);

}
