/*
 * Enumerator contract whose Next, Skip, Reset and Clone take only int parameters.
 */
package system.Runtime.InteropServices;

public interface UCOMIEnumVARIANT {
	
	static final String AN_iNET = "mscorlib";
	
	// methods
	int Next_UCOMIEnumVARIANT(int any, int any2, int any3);
	
	int Skip_UCOMIEnumVARIANT(int any);
	
	int Reset_UCOMIEnumVARIANT();
	
	void Clone_UCOMIEnumVARIANT(int any);
}
