/*
 * Declares one method that maps an object to an int hash code.
 */
package system.Collections;

public interface IHashCodeProvider {
	public static final String AN_iNET = "mscorlib";
	
	int GetHashCode_IHashCodeProvider(Object obj);

}
