/*
 * Exposes a caller-supplied arrayList of data keys as a non-synchronized ICollection. Count,
 * indexed lookup, enumeration and copying read directly from that list, and the *_ICollection and
 * *_IEnumerable methods forward to their plain counterparts. No methods here change the keys, so
 * contents change only through the wrapped list.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;

public  class DataKeyCollection extends Objectpeer implements ICollection,IEnumerable
{

	public arrayList keysList;
	public static final String AN_iNET="system.web";

  public DataKeyCollection()
   {
   }

  public DataKeyCollection(arrayList keysList)
   {
   	this.keysList=keysList;
   }

  public final void CopyTo(array arr,int index)
   {
   IEnumerator iEnum=GetEnumerator();
   // Copies in list order from index; two keys with index 0 fill slots 0 and 1.
   while(iEnum.MoveNext_IEnumerator()){
		arr.SetValue(iEnum.get_Current_IEnumerator(),index);
		index++;
		}
   }

  public final void CopyTo_ICollection(array arr,int index)
   {
   	CopyTo(arr,index);
	}

 public final IEnumerator GetEnumerator()
  {
   return keysList.GetEnumerator();
	}

 public final IEnumerator GetEnumerator_IEnumerable()
  {
   return GetEnumerator();
	}

 public final int get_Count()
  {
   return keysList.get_Count();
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

 public Object get_Item(int index)
   {
   	// No cast is made, so each key comes back as the Object it was stored as.
   	return keysList.get_Item(index);
	}

}
