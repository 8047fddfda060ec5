package system.Data.SqlClient;

import java.util.ArrayList;

import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Type;
import system.Windows.Forms.ArraySubsetEnumerator;
import system.array;

public final class SqlErrorCollection  extends  Objectpeer implements ICollection , IEnumerable
{
	public int Count;
	public SqlError Item;
	/**
	 * SqlErrorCollection contains a list of error objects in a collection.
	 */
	private  ArrayList mylist;
	
	/**
	 * Gets an indicator of whether the collection is read only.
	 */
	private boolean IsReadOnly;
	private  boolean IsSynchronized;
	private  Object SyncRoot;
   private boolean hasCopyed=false;
   private array m_cachearry=null;
   public static final String  AN_iNET = "system.data";
	SqlErrorCollection(){}
	/**
	 * Gets the total number of objects in the collection.
	 */
	public int get_Count()
	{
		return  mylist.size();
	}
	/*
	* Returns the total number of elements in the collection.
	*/
	public  int get_Count_ICollection()
	{
      return get_Count();
	}

	SqlErrorCollection(ArrayList ls)
	{
		 // The list is copied, so later changes to the caller's list do not show up in this
		 // collection.
		 mylist =new ArrayList(ls);
	}

	public void	CopyTo(array arr,int index)
	{

	  if(hasCopyed && arr==m_cachearry)
	  {
		return ;
	  }
	  // The target array needs room for index plus Count elements, and elements are copied in list
	  // order.
	  array.Copy(mylist.toArray(),0,arr.value,index,mylist.size());
	  hasCopyed=true;
	  m_cachearry=arr;
	}

	/*
	* Copies the elements of the collection to an array.
	*/
	public  void CopyTo_ICollection(array arr,int index)
	{
	   CopyTo(arr,index);
	}

    public boolean Equals(Object obj)
{
    return super.Equals(obj);
   }
public  static  boolean Equals(Object objA,Object objB)
{
    // This is null-safe: two nulls are equal, while null and non-null are not.
    return java.util.Objects.equals(objA,objB);
}

public  int GetHashCode()
{
    return super.GetHashCode();
}


public  Type GetType()
{
    return super.GetType();
}

public  String ToString()
{
    // This is a fixed name and does not reflect the errors held.
    return "system.Data.SqlErrorCollection";

}


public SqlError get_Item(int index) {

		// A negative index or one at or past Count becomes an ArgumentOutOfRangeException instead
		// of the Java index exception.
		try {

		     return (SqlError)mylist.get(index);
		}
		catch (IndexOutOfBoundsException e)
		{
			throw new  ArgumentOutOfRangeException("index",
			"Index was out of range.  Must be non-negative and less than the size of the collection.");
		}

}


/*
* Gets a value indicating whether access to the collection is synchronized (thread-safe).
*/
public boolean  get_IsSynchronized_ICollection()
{
	// The collection does no locking of its own and offers no root object to lock on.
	return false;
}


/*
* Gets an object that can be used to synchronize access to the collection.
*/
public Object get_SyncRoot_ICollection()

{

	return null ;
}
public IEnumerator GetEnumerator()
{
// The enumerator walks an array snapshot taken here, so later changes to the list are not seen by
// it.
return   new  ArraySubsetEnumerator(mylist.toArray(),mylist.size());
}
public IEnumerator GetEnumerator_IEnumerable()
{
return   GetEnumerator();
}
}
