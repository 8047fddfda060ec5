/*
 * Typed list of MimeParameter built on CollectionBase that also carries the writer type used for
 * the parameters. MimeFormImporter fills the writer type after the import context has produced the
 * collection.
 */
package system.Web.Services.Description;

import system.Collections.CollectionBase;
import system.Type;
import system.array;

//
//Represents a collection of MIME parameters.
//
public class MimeParameterCollection extends CollectionBase 
{
	public static final String AN_iNET = "system.web.services";

	/**
	 * Null until set_WriterType is called.
	 */
	private Type writerType;

	public MimeParameterCollection() 
	{
	}

	public int Add(MimeParameter parameter) 
	{
		// Returns the index the parameter was stored at, as the IList add method does.
		return super.Add_IList(parameter);
	}

	public boolean Contains(MimeParameter parameter) 
	{
		return super.Contains_IList(parameter);
	}

	public void CopyTo(MimeParameter[] arr, int index) 
	{
		// Wraps the target in the library's array type so the base copy can fill it, with index as
		// the first target slot.
		super.CopyTo_ICollection(new array(arr), index);
	}

	public int IndexOf(MimeParameter parameter) 
	{
		return super.IndexOf_IList(parameter);
	}

	public void Insert(int index, MimeParameter parameter) 
	{
		super.Insert_IList(index, parameter);
	}

	public void Remove(MimeParameter parameter) 
	{
		super.Remove_IList(parameter);
	}

	public MimeParameter get_Item(int index) 
	{
		return (MimeParameter) super.get_Item_IList(index);
	}

	public Type get_WriterType() 
	{
		return writerType;
	}

	public void set_Item(int index, MimeParameter value) 
	{
		super.set_Item_IList(index, value);
	}

	public void set_WriterType(Type value) 
	{
		writerType = value;
	}

}
