/*
 * Exposes a caller-supplied arrayList of DataGridItem rows as a non-synchronized ICollection.
 * Count, indexed lookup, enumeration and copying all read straight from that list, and each
 * *_ICollection or *_IEnumerable method forwards to its plain counterpart. No add or remove
 * methods exist, so rows change only through the wrapped list.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;

public  class DataGridItemCollection extends Objectpeer implements ICollection,IEnumerable
{

	 public arrayList itemsList;
	 public static final String AN_iNET="system.web";

	public DataGridItemCollection(){}

	public DataGridItemCollection(arrayList itemsList)
	{
	this.itemsList=itemsList;
	}


 public final int get_Count()
  {
	return itemsList.get_Count();
	}

 public final int get_Count_ICollection()
  {
   return get_Count();
	}

 public boolean get_IsReadOnly()
  {
   return false;
	}

 public final boolean get_IsSynchronized()
  {
   return false;
	}

 public final boolean get_IsSynchronized_ICollection()
  {
   return get_IsSynchronized();
	}

 public final Object get_SyncRoot()
  {
   return this;
	}

 public final Object get_SyncRoot_ICollection()
  {
   return get_SyncRoot();
	}

 public DataGridItem get_Item(int index)
 {
    // The cast throws if the list holds something other than a DataGridItem at that index.
    return (DataGridItem)itemsList.get_Item(index);
   }

 public final void CopyTo(array array1,int index)
  {
   IEnumerator iEnum=GetEnumerator();
   while(iEnum.MoveNext_IEnumerator()){
       array1.SetValue(iEnum.get_Current_IEnumerator(),index);
		index++;
      }
   }

 public final void CopyTo_ICollection(array array,int index)
 {
    CopyTo(array,index);
   }

 public final IEnumerator GetEnumerator()
 {
   return itemsList.GetEnumerator();
   }


 public final IEnumerator GetEnumerator_IEnumerable()
 {
   return GetEnumerator();
   }

}
