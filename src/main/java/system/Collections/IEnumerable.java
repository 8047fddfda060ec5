/*
 * Declares one method that yields an IEnumerator over the collection's items.
 */
package system.Collections;

public interface IEnumerable {
	public static final String AN_iNET = "mscorlib";
	
	IEnumerator GetEnumerator_IEnumerable();
 
}
