/*
 * Holds OleDbError entries in a java.util.ArrayList for callers of the ICollection interface.
 * Entries come in through set_Item, which ignores null. get_Item returns null for an index outside
 * the list instead of throwing. CopyTo writes every entry into a system array from a given start
 * position. The _ICollection and _IEnumerable methods delegate to the plain ones.
 */
package system.Data.OleDb;

import java.util.ArrayList;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Type;
import system.array;

public final class OleDbErrorCollection extends Objectpeer implements ICollection , IEnumerable{
    public int Count = 0;
    public OleDbError Item;
   public final static String AN_iNET = "system.data";

     private ArrayList mylist = new ArrayList();

    public OleDbError get_Item(int index)
    {

        // Valid indexes run from 0 to size-1; with one entry, index 1 yields null.
        if(index >= 0 && index < mylist.size()){
            return (OleDbError)mylist.get(index);
        }
        else
            return null;
    }

    /**
     * Appends rather than replaces; being protected, it is also reachable within this package,
     * where OleDbException adds its single error.
     */
    protected void set_Item(OleDbError errorObject)
    {
        if(errorObject != null)
           mylist.add(errorObject);
    }

    public int get_Count()
    {
        return mylist.size();
    }

    public int get_Count_ICollection()
    {
        return get_Count();
    }

    public void CopyTo(array ary , int index)throws ArgumentOutOfRangeException ,ArgumentNullException
    {
		if(ary==null)
		{
			throw new ArgumentNullException("The array is a null reference");	
		}
		// The check uses the length of the destination array.
		if (index < 0 || index > ary.get_Length())
		{
			throw new ArgumentOutOfRangeException("The index is not valid for the array.");
		}

        int i;
        // Copies each list element into the array, starting at array position index.
        for(i=0; i<mylist.size(); i++)
        {
            ary.SetValue(mylist.get(i), index + i);
        }

    }

    public void CopyTo_ICollection(array ary , int index)throws ArgumentOutOfRangeException ,ArgumentNullException
    {
       CopyTo(ary , index);
    }

    public IEnumerator GetEnumerator()
    {
        return null;
    }
    public IEnumerator GetEnumerator_IEnumerable()
    {
        return this.GetEnumerator();
    }

    public int GetHashCode()
    {
        return hashCode();
    }

    public boolean Equals(Object obj)
    {
		return super.Equals(obj);
    }

    public Type GetType()
    {
        return super.GetType();
    }

	public String ToString()
	{
		return "system.Data.OleDb.OleDbErrorCollection";
	}
    public Object get_SyncRoot_ICollection()
    {
       // The collection itself serves as the lock object and IsSynchronized reports false, so
       // callers sharing it need to lock it themselves.
       return this;
    }
    public boolean get_IsSynchronized_ICollection()
    {
        return false;
    }
}
