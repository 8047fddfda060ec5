/*
 * Declares the contract for a resource writer. Named entries are added as an object, a string or a
 * byte array, and separate methods generate the output and close the writer. The interface extends
 * IDisposable.
 */
package system.Resources;

import system.IDisposable;

/**********************************************
*编码接口系统类型public型,接口
**********************************************/
public interface IResourceWriter extends IDisposable
{
	/**
	 * A constant string shared by the types in this package; no member of the interface reads it.
	 */
	public static final String AN_iNET ="mscorlib";
	/**********************************************
	*方法AddResource
	**********************************************/
	void AddResource_IResourceWriter(String name, Object value);

	/**********************************************
	*方法AddResource
	**********************************************/
	void AddResource_IResourceWriter(String name, String value);

	/**********************************************
	*方法AddResource
	**********************************************/
	void AddResource_IResourceWriter_U1(String name, byte[] value);

	/**********************************************
	*方法Close
	**********************************************/
	void Close_IResourceWriter();

	/**********************************************
	*方法Generate
	**********************************************/
	void Generate_IResourceWriter();
}
