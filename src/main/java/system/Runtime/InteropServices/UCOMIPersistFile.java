/*
 * Persist-file contract that reports the class ID and dirty state, loads, saves, completes a save,
 * and gives the current file. GetClassID and GetCurFile return through ByrefPtr.
 */
package system.Runtime.InteropServices;

import system.Guid;

import utils.ByrefPtr;

public interface UCOMIPersistFile {

	static final String AN_iNET = "mscorlib";
	
	// methods
	void GetClassID_UCOMIPersistFile(Guid any, ByrefPtr result);
	
	int IsDirty_UCOMIPersistFile();
	
	void Load_UCOMIPersistFile(String any, int any2);
	
	void Save_UCOMIPersistFile(String any, boolean any2);
	
	void SaveCompleted_UCOMIPersistFile(String any);
	
	void GetCurFile_UCOMIPersistFile(String any, ByrefPtr result);
}
