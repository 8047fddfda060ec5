/*
 * Contract that exposes a single method returning a system IEnumerator.
 */
package system.Runtime.InteropServices;

import system.Collections.IEnumerator;

public interface UCOMIEnumerable {
	
	static final String AN_iNET = "mscorlib";
	// methods
	IEnumerator GetEnumerator_UCOMIEnumerable();
}
