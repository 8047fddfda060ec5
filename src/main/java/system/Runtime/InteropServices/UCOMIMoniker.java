/*
 * Moniker contract covering class ID and dirty state, loading and saving through a UCOMIStream,
 * binding to objects or storage, reduction, composition, enumeration, comparison and hashing,
 * running state and change time, inverse, common prefix, relative path, and display names. Most
 * operations return void and pass results back through ByrefPtr parameters; only IsDirty returns a
 * value, as an int.
 */
package system.Runtime.InteropServices;

import system.Guid;

import utils.ByrefPtr;

public interface UCOMIMoniker {
	
	static final String AN_iNET = "mscorlib";
		
	// methods
	void GetClassID_UCOMIMoniker(Guid any, ByrefPtr result);
	
	int IsDirty_UCOMIMoniker();
	
	void Load_UCOMIMoniker(UCOMIStream any);
	
	void Save_UCOMIMoniker(UCOMIStream any, boolean any2);
	
	void GetSizeMax_UCOMIMoniker(long any, ByrefPtr result);
	
	/**
	 * Takes a bind context, a second moniker and a Guid, with ByrefPtr out-parameters placed among
	 * the inputs. The parameter order must be kept exactly when implementing it.
	 */
	void BindToObject_UCOMIMoniker(UCOMIBindCtx any, UCOMIMoniker any2, Guid any3, ByrefPtr result, Object any4, ByrefPtr any5);
	
	void BindToStorage_UCOMIMoniker(UCOMIBindCtx any, UCOMIMoniker any2, Guid any3, ByrefPtr result, Object any4, ByrefPtr any5);
	
	void Reduce_UCOMIMoniker(UCOMIBindCtx any, int any2, UCOMIMoniker any3, ByrefPtr result, UCOMIMoniker any4, ByrefPtr any5);
	
	void ComposeWith_UCOMIMoniker(UCOMIMoniker any, boolean any2, UCOMIMoniker any3, ByrefPtr any4);
	
	void Enum_UCOMIMoniker(boolean any, UCOMIEnumMoniker any2, ByrefPtr result);
	
	void IsEqual_UCOMIMoniker(UCOMIMoniker any);
	
	void Hash_UCOMIMoniker(int any, ByrefPtr result);
	
	void IsRunning_UCOMIMoniker(UCOMIBindCtx any, UCOMIMoniker any2, UCOMIMoniker any3);
	
	void GetTimeOfLastChange_UCOMIMoniker(UCOMIBindCtx any, UCOMIMoniker any2, FILETIME any3, ByrefPtr result);
	
	void Inverse_UCOMIMoniker(UCOMIMoniker any, ByrefPtr result);
	
	void CommonPrefixWith_UCOMIMoniker(UCOMIMoniker any, UCOMIMoniker any2, ByrefPtr prefix);
	
	void RelativePathTo_UCOMIMoniker(UCOMIMoniker any, UCOMIMoniker any2, ByrefPtr result);
	
	void GetDisplayName_UCOMIMoniker(UCOMIBindCtx any, UCOMIMoniker any2, String any3, ByrefPtr result);
	
	/**
	 * Has two ByrefPtr out-parameters: prefix comes before the last moniker argument, and result
	 * comes last.
	 */
	void ParseDisplayName_UCOMIMoniker(UCOMIBindCtx any, UCOMIMoniker any2, String any3, int any4, ByrefPtr prefix, UCOMIMoniker any5, ByrefPtr result);
	
	void IsSystemMoniker_UCOMIMoniker(int any, ByrefPtr result);
}
