/*
 * Provides operations on a file given by FilePath, or by a directory and name parts in WriteFile.
 * Create and AddElement each have a final forwarder named for IServerWebConfig. CheckElement,
 * AddGacElement, DeleteElement and WriteFile are non-final and have no twin. No instance fields
 * are declared, so the calls share no state here.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

import utils.ByrefPtr;

  public class ServerWebConfig extends Objectpeer implements IServerWebConfig
  {
	public static final String AN_iNET = "system.enterpriseservices";						// name of .NET assembly

	// each *_IServerWebConfig method forwards to the plain method of the same name
	public final void Create(String FilePath, String FilePrefix, String Error, ByrefPtr ErrorRef) {
	}
	public final void Create_IServerWebConfig(String FilePath, String FilePrefix, String Error, ByrefPtr ErrorRef) {
		Create(FilePath, FilePrefix, Error, ErrorRef);
	}
	/**
	 * Returns false for every input and leaves ErrorRef untouched; since it is not final, a
	 * subclass can override it.
	 */
	public boolean CheckElement(String FilePath, String AssemblyName, String TypeName, String ProgId, String WkoMode, String Error, ByrefPtr ErrorRef) {
		return false;
	}
	public final void AddElement(String FilePath, String AssemblyName, String TypeName, String ProgId, String WkoMode, String Error, ByrefPtr ErrorRef) {
	}
	public final void AddElement_IServerWebConfig(String FilePath, String AssemblyName, String TypeName, String ProgId, String WkoMode, String Error, ByrefPtr ErrorRef) {
		AddElement(FilePath, AssemblyName, TypeName, ProgId, WkoMode, Error, ErrorRef);
	}

	/**
	 * Unlike AddElement, it takes an AssemblyFile argument and no Error or ErrorRef pair.
	 */
	public void AddGacElement(java.lang.String  FilePath, java.lang.String  AssemblyName, java.lang.String  TypeName, java.lang.String  ProgId, java.lang.String  WkoMode, java.lang.String  AssemblyFile) {
	}

	public void DeleteElement(java.lang.String  FilePath, java.lang.String  AssemblyName, java.lang.String  TypeName, java.lang.String  ProgId, java.lang.String  WkoMode, java.lang.String  AssemblyFile) {
	}

	/**
	 * Returns false whatever directory, prefix or suffix is given.
	 */
	public boolean WriteFile(java.lang.String  PhysicalDirectory, java.lang.String  FilePrefix, java.lang.String  FileSuffix) {
		return false;
	}
}
